/*
 * Wraps the empty-tips layout: a root ConstraintLayout with an ImageView and a TextView. inflate
 * creates the layout, optionally adds it to a given parent, and binds the inflated root. bind
 * looks up the image first, then the text. Either missing view ends in a NullPointerException
 * naming it, and a non-ConstraintLayout root fails the cast. Tracer entry and exit calls wrap each
 * traced method.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.commonbusiness.R;

public final class CommonViewEmptyTipsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView ivLogo;

    public final TextView tvTips;

    public CommonViewEmptyTipsBinding(ConstraintLayout rootView, ImageView ivLogo,
                                      TextView tvTips) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.tvTips = tvTips;
    }

    @Override
    public ConstraintLayout getRoot() {
        MethodTracer.i(45882);
        ConstraintLayout root = this.rootView;
        MethodTracer.o(45882);
        return root;
    }

    public static CommonViewEmptyTipsBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        MethodTracer.i(45880);
        // Attach stays false so the inflater returns the layout root; parent only shapes its
        // layout params unless added below.
        View root = inflater.inflate(R.layout.common_view_empty_tips, parent, false);
        // attachToParent true requires a non-null parent, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        CommonViewEmptyTipsBinding bind = bind(root);
        MethodTracer.o(45880);
        return bind;
    }

    public static CommonViewEmptyTipsBinding bind(View rootView) {
        MethodTracer.i(45881);
        // id holds the view looked up last; it is reported when that view is missing
        int id = R.id.ivLogo;
        ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivLogo != null) {
            id = R.id.tvTips;
            TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTips != null) {
                // Casting rootView ties bind to ConstraintLayout roots; another type throws
                // ClassCastException.
                CommonViewEmptyTipsBinding commonViewEmptyTipsBinding = new CommonViewEmptyTipsBinding((ConstraintLayout) rootView,
                        ivLogo, tvTips);
                MethodTracer.o(45881);
                return commonViewEmptyTipsBinding;
            }
        }
        // For example, with ivLogo present but tvTips absent, id is R.id.tvTips and the message
        // ends with that resource name.
        NullPointerException nullPointerException = new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(45881);
        throw nullPointerException;
    }
}
