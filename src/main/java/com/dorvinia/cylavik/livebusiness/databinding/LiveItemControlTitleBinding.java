/*
 * Exposes a TextView held in a public field as the ViewBinding root. getRoot forwards to the typed
 * getRootView, so both return the same instance, or null while the field is unassigned.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveItemControlTitleBinding implements ViewBinding {

    public TextView rootView;

    public TextView getRootView() {
        return rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        MethodTracer.i(17923);
        TextView root = getRootView();
        MethodTracer.o(17923);
        return root;
    }
}
