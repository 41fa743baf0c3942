/*
 * Implements ViewBinding over a LinearLayoutCompat root; getRoot returns whatever the public,
 * non-final rootLayout field holds when called, widened to View, between paired MethodTracer calls
 * that share one number.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeViewLiveHomeSearchContentBinding implements ViewBinding {
    @NonNull
    public LinearLayoutCompat rootLayout;

    @NonNull
    public LinearLayoutCompat getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(33280);
        LinearLayoutCompat linearLayoutCompat = getRootLayout();
        MethodTracer.o(33280);
        return linearLayoutCompat;
    }
}
