/*
 * Wraps the TextView held in the public rootView field as this binding's root, available at its
 * own type or as a View.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseViewDatePickListItemBinding implements ViewBinding {
    @NonNull
    public TextView rootView;

    @NonNull
    public TextView getRootTextView() {
        return rootView;
    }

    /**
     * Returns the same object as getRootTextView, and both tracer calls pass one shared id.
     */
    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(51859);
        TextView root = getRootTextView();
        MethodTracer.o(51859);
        return root;
    }
}
