/*
 * Wraps the ShadowLayout held in the public rootView field as this binding's root, available
 * either at its own type or as a View.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.ShadowLayout;

public final class BaseViewCirclePlayerBinding implements ViewBinding {
    @NonNull
    public ShadowLayout rootView;

    @NonNull
    public ShadowLayout getRootLayout() {
        return rootView;
    }

    /**
     * Returns the same object as getRootLayout, and both tracer calls pass one shared id.
     */
    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(51851);
        ShadowLayout root = getRootLayout();
        MethodTracer.o(51851);
        return root;
    }
}
