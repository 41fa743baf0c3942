/*
 * Wraps a layout whose root is a LinearLayoutCompat. getRootLayout returns that root as its own
 * type, and getRoot returns it as a plain View with tracing around the lookup.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserItemviewGiftWallMoreBinding implements ViewBinding {
    /**
     * Named rootView but returned by getRootLayout; it is assigned directly by whoever creates the
     * binding.
     */
    @NonNull
    public LinearLayoutCompat rootView;

    @NonNull
    public LinearLayoutCompat getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.start(112445);
        LinearLayoutCompat compat = getRootLayout();
        MethodTracer.end(112445);
        return compat;
    }
}
