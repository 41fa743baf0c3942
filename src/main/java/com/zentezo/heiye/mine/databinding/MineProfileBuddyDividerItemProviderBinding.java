/*
 * Presents a FrameLayout as a ViewBinding root. dividerLayout is public and never set here, so
 * getRoot returns null until a caller assigns it.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class MineProfileBuddyDividerItemProviderBinding implements ViewBinding {
    public FrameLayout dividerLayout;

    public FrameLayout getDividerLayout() {
        return dividerLayout;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(29021);
        FrameLayout dividerLayout2 = getDividerLayout();
        MethodTracer.o(29021);
        return dividerLayout2;
    }
}
