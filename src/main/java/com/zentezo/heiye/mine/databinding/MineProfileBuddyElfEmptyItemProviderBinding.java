/*
 * Presents a LinearLayoutCompat as a ViewBinding root. emptyLayout is a public field not set here,
 * so getRoot returns null until a caller assigns it.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class MineProfileBuddyElfEmptyItemProviderBinding implements ViewBinding {
    public LinearLayoutCompat emptyLayout;

    public LinearLayoutCompat getEmptyLayout() {
        return emptyLayout;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(29025);
        LinearLayoutCompat emptyLayout2 = getEmptyLayout();
        MethodTracer.o(29025);
        return emptyLayout2;
    }
}
