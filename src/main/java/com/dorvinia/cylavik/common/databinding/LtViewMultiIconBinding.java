/*
 * Binds the lt_view_multi_icon layout, whose root is a FlowLayout holding an LtSvgaImageView, to
 * typed fields so callers skip findViewById. The one-argument inflate passes a null parent and
 * false to the three-argument inflate. That one inflates the layout, attaches it only on request,
 * then hands the root to bind. bind looks the icon up by id and either builds the binding or
 * throws, so no instance exists with a null field.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.flowlayout.FlowLayout;
import com.dorvinia.cylavik.common.R;
import com.zentezo.dorvinia.svga.widget.LtSvgaImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LtViewMultiIconBinding implements ViewBinding {

    @NonNull public final FlowLayout rootView;

    @NonNull public final LtSvgaImageView ivMultiIcon;

    public LtViewMultiIconBinding(@NonNull FlowLayout rootView,
            @NonNull LtSvgaImageView ivMultiIcon) {
        this.rootView = rootView;
        this.ivMultiIcon = ivMultiIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Each MethodTracer.i(n) has a matching MethodTracer.o(n) with the same number before every return or throw,
        // including the exception path in bind.
        MethodTracer.i(109807);
        FlowLayout root = getRootLayout();
        MethodTracer.o(109807);
        return root;
    }

    @NonNull
    public FlowLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static LtViewMultiIconBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(109804);
        LtViewMultiIconBinding binding = inflate(inflater, null, false);
        MethodTracer.o(109804);
        return binding;
    }

    @NonNull
    public static LtViewMultiIconBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(109805);
        // Inflating with false lets a non-null parent supply layout params without attaching. The
        // explicit addView below does the attaching, so when attachToParent is true the parent
        // must be non-null.
        View root = inflater.inflate(R.layout.lt_view_multi_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LtViewMultiIconBinding binding = bind(root);
        MethodTracer.o(109805);
        return binding;
    }

    @NonNull
    public static LtViewMultiIconBinding bind(@NonNull View rootView) {
        MethodTracer.i(109806);
        int id;
        // The labeled block gives a failed lookup one exit: break skips the constructor and falls
        // through to the single exception path below.
        missingId: {
            id = R.id.ivMultiIcon;
            LtSvgaImageView ivMultiIcon = rootView.findViewById(id);
            if (ivMultiIcon == null) {
                break missingId;
            }

            // The cast requires the passed root to be a FlowLayout; any other view type throws
            // ClassCastException here rather than the missing-view exception.
            LtViewMultiIconBinding binding = new LtViewMultiIconBinding((FlowLayout) rootView, ivMultiIcon);
            MethodTracer.o(109806);
            return binding;
        }
        // The message names the view that was not found, so a layout without ivMultiIcon fails at
        // bind time with a readable error.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(
                "ivMultiIcon"));
        MethodTracer.o(109806);
        throw exception;
    }
}
