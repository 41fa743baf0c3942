/*
 * Wraps the RelativeLayout held in the public rootView field as this binding's root, available
 * either at its own type or as a View.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseSingleButtonDialogFooterBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    /**
     * Returns the same object as getRootLayout, and both tracer calls pass one shared id.
     */
    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(51823);
        RelativeLayout root = getRootLayout();
        MethodTracer.o(51823);
        return root;
    }
}
