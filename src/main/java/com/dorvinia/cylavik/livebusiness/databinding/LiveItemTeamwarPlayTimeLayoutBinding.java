/*
 * Exposes a LinearLayout held in a public field as the ViewBinding root. getRoot forwards to
 * getRootView, so both give back the same instance, or null before the field is set.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveItemTeamwarPlayTimeLayoutBinding implements ViewBinding {

    public LinearLayout rootView;

    public LinearLayout getRootView() {
        return rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        MethodTracer.i(17975);
        LinearLayout root = getRootView();
        MethodTracer.o(17975);
        return root;
    }
}
