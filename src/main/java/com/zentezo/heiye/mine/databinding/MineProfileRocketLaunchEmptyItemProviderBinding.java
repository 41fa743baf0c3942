/*
 * Exposes a LinearLayoutCompat as the ViewBinding root. That view is held in a public field that
 * can be reassigned. Nothing in this class creates or assigns it, so root and getRoot return null
 * until a caller sets the field.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class MineProfileRocketLaunchEmptyItemProviderBinding implements ViewBinding {
    public LinearLayoutCompat root;

    @NonNull
    public LinearLayoutCompat getRootLayout() {
        return this.root;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.i(29235);
        LinearLayoutCompat rootLayout = getRootLayout();
        MethodTracer.o(29235);
        return rootLayout;
    }
}
