/*
 * Wraps the HorizontalScrollView held in the public rootView field as this binding's root,
 * available at its own scrolling type or as a plain View.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseViewGlobalFloatBinding implements ViewBinding {
    @NonNull
    public HorizontalScrollView rootView;

    @NonNull
    public HorizontalScrollView getRootScrollView() {
        return rootView;
    }

    /**
     * Returns the same object as getRootScrollView, and both tracer calls pass one shared id.
     */
    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(51877);
        HorizontalScrollView root = getRootScrollView();
        MethodTracer.o(51877);
        return root;
    }
}
