/*
 * Binds a layout holding one ImageView. inflate adds the layout's content directly into a required
 * parent and binds that parent as rootView. bind fails with a NullPointerException naming
 * ivDoingsFloatIcon when the image is absent. Traced methods call MethodTracer.i on entry and
 * MethodTracer.o before each return or throw.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.commonbusiness.R;

public final class CommonViewDoingsFloatBinding implements ViewBinding {
    public final View rootView;

    public final ImageView ivDoingsFloatIcon;

    public CommonViewDoingsFloatBinding(View rootView, ImageView ivDoingsFloatIcon) {
        this.rootView = rootView;
        this.ivDoingsFloatIcon = ivDoingsFloatIcon;
    }

    @Override
    public View getRoot() {
        // Returns the bound container untraced; after inflate this is the parent, not a view from
        // the layout.
        return this.rootView;
    }

    public static CommonViewDoingsFloatBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        MethodTracer.i(45871);
        // A null parent throws NullPointerException("parent") before anything is inflated, because
        // the content is always attached to it.
        if (parent != null) {
            // Attaches the content to parent, so bind(parent) then finds ivDoingsFloatIcon among
            // parent's descendants.
            inflater.inflate(R.layout.common_view_doings_float, parent);
            CommonViewDoingsFloatBinding bind = bind(parent);
            MethodTracer.o(45871);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.o(45871);
        throw nullPointerException;
    }

    public static CommonViewDoingsFloatBinding bind(View rootView) {
        MethodTracer.i(45872);
        // With only one view to find there is no running id variable; the same constant is reused
        // for the error message below.
        ImageView ivDoingsFloatIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivDoingsFloatIcon);
        if (ivDoingsFloatIcon != null) {
            CommonViewDoingsFloatBinding commonViewDoingsFloatBinding = new CommonViewDoingsFloatBinding(rootView, ivDoingsFloatIcon);
            MethodTracer.o(45872);
            return commonViewDoingsFloatBinding;
        }
        NullPointerException nullPointerException = new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivDoingsFloatIcon)));
        MethodTracer.o(45872);
        throw nullPointerException;
    }
}
