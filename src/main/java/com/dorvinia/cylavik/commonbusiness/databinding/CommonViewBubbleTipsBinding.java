/*
 * Wraps the bubble tips layout: a root ConstraintLayout, an inner ConstraintLayout, a plain View
 * and a TextView. inflate creates the layout, optionally adds it to a parent, and hands the
 * inflated root to bind. bind fetches the three children by id in order, stopping at the first
 * missing one and throwing a NullPointerException that names it. Every traced path pairs
 * MethodTracer.i with MethodTracer.o before leaving.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.commonbusiness.R;

public final class CommonViewBubbleTipsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout clBubbleBg;

    public final View iconArrow;

    public final TextView tvRemind;

    public CommonViewBubbleTipsBinding(ConstraintLayout rootView,
                                       ConstraintLayout clBubbleBg, View iconArrow, TextView tvRemind) {
        this.rootView = rootView;
        this.clBubbleBg = clBubbleBg;
        this.iconArrow = iconArrow;
        this.tvRemind = tvRemind;
    }

    @Override
    public ConstraintLayout getRoot() {
        MethodTracer.i(45866);
        ConstraintLayout root = this.rootView;
        MethodTracer.o(45866);
        return root;
    }

    public static CommonViewBubbleTipsBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
        MethodTracer.i(45864);
        // Passing false keeps the returned view the layout root; parent only supplies layout
        // params until the explicit addView below.
        View root = inflater.inflate(R.layout.common_view_bubble_tips, parent, false);
        // A null parent with attachToParent true makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        CommonViewBubbleTipsBinding bind = bind(root);
        MethodTracer.o(45864);
        return bind;
    }

    public static CommonViewBubbleTipsBinding bind(View rootView) {
        MethodTracer.i(45865);
        // id holds the view looked up last; it is reported when that view is missing
        int id = R.id.clBubbleBg;
        // clBubbleBg is a ConstraintLayout nested under the root, separate from rootView itself.
        ConstraintLayout clBubbleBg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clBubbleBg != null) {
            id = R.id.iconArrow;
            // iconArrow needs no cast, so the lookup succeeds for any view type carrying this id.
            View iconArrow = ViewBindings.findChildViewById(rootView, id);
            if (iconArrow != null) {
                id = R.id.tvRemind;
                TextView tvRemind = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvRemind != null) {
                    // The root is cast to ConstraintLayout, so binding a differently typed view
                    // throws ClassCastException.
                    CommonViewBubbleTipsBinding commonViewBubbleTipsBinding = new CommonViewBubbleTipsBinding((ConstraintLayout) rootView,
                            clBubbleBg, iconArrow, tvRemind);
                    MethodTracer.o(45865);
                    return commonViewBubbleTipsBinding;
                }
            }
        }
        // If clBubbleBg is missing, id is still R.id.clBubbleBg and neither later view is looked
        // up.
        NullPointerException nullPointerException = new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(45865);
        throw nullPointerException;
    }
}
