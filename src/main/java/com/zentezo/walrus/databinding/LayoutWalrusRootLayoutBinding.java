/*
 * Inflates the walrus root layout directly into the given parent and pairs that parent with the
 * animation container FrameLayout found inside it. Because the layout merges into the parent,
 * inflate always attaches, and the binding's root is the parent itself, not a new view. bind
 * throws a NullPointerException naming the id when no container is found under the view it is
 * given.
 */
package com.zentezo.walrus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.walrus.R;

/**
 * Binds views that were inflated into a parent the caller supplies (the layout's root is a merge
 * tag). rootView is that parent, and only the animation container is looked up.
 */
public final class LayoutWalrusRootLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final FrameLayout flAnimContainter;

    public LayoutWalrusRootLayoutBinding(@NonNull View rootView, @NonNull FrameLayout flAnimContainter) {
        this.rootView = rootView;
        this.flAnimContainter = flAnimContainter;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutWalrusRootLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The annotation is not enforced at runtime, and a merge layout cannot be inflated without
        // a parent to attach to.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_walrus_root_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutWalrusRootLayoutBinding bind(@NonNull View rootView) {
        // findViewById searches rootView and all its descendants, so bind works on any ancestor of
        // the container.
        FrameLayout flAnimContainter = rootView.findViewById(R.id.flAnimContainter);
        if (flAnimContainter != null) {
            return new LayoutWalrusRootLayoutBinding(rootView, flAnimContainter);
        }
        throw new NullPointerException("Missing required view with ID: ".concat("flAnimContainter"));
    }
}
