/*
 * Exposes a RelativeLayout held in a public field as the ViewBinding root. getRoot forwards to the
 * typed getRootView and returns the same instance as a View, or null while unassigned.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveItemGiftUserBinding implements ViewBinding {

    public RelativeLayout rootView;

    public RelativeLayout getRootView() {
        return rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        MethodTracer.i(17951);
        RelativeLayout root = getRootView();
        MethodTracer.o(17951);
        return root;
    }
}
