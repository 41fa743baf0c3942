/*
 * Wraps the LinearLayout held in the public rootView field as this binding's root, available
 * either at its own type or as a View.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseMultiselectListDialogBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    /**
     * Returns the same object as getRootLayout, and both tracer calls pass one shared id.
     */
    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(51801);
        LinearLayout root = getRootLayout();
        MethodTracer.o(51801);
        return root;
    }
}
