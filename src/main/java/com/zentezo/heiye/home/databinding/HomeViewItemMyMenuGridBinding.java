/*
 * Binds the menu grid item layout to typed fields: a ConstraintLayout root with a FrameLayout
 * container, an icon ImageView and a title TextView. inflate creates the layout and hands it to
 * bind, and callers that already hold a view can call bind directly. bind looks up the children in
 * a fixed order and throws a NullPointerException naming the first one it cannot find. Every
 * return or throw comes after a MethodTracer.end call with the same number its begin used.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.home.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeViewItemMyMenuGridBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final ImageView ivMenuItemIcon;
    @NonNull
    public final TextView tvMenuTitle;

    public HomeViewItemMyMenuGridBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flContainer, @NonNull ImageView ivMenuItemIcon, @NonNull TextView tvMenuTitle) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.ivMenuItemIcon = ivMenuItemIcon;
        this.tvMenuTitle = tvMenuTitle;
    }

    @NonNull
    public static HomeViewItemMyMenuGridBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.begin(85626);
        // With a null parent, the root gets no layout params from a parent and is never attached.
        HomeViewItemMyMenuGridBinding inflate = inflate(inflater, null, false);
        MethodTracer.end(85626);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.begin(85629);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.end(85629);
        return rootLayout;
    }

    @NonNull
    public static HomeViewItemMyMenuGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        MethodTracer.begin(85627);
        // The parent only supplies layout params. attachToRoot is false, so the inflated root is
        // returned rather than the parent, and attaching is done by hand below.
        View inflate = inflater.inflate(R.layout.home_view_item_my_menu_grid, viewGroup, false);
        // A true attachToParent needs a non-null viewGroup, because addView is called on it.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        HomeViewItemMyMenuGridBinding bind = bind(inflate);
        MethodTracer.end(85627);
        return bind;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public static HomeViewItemMyMenuGridBinding bind(@NonNull View view) {
        String str;
        MethodTracer.begin(85628);
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.flContainer);
        if (frameLayout != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.ivMenuItemIcon);
            if (imageView != null) {
                TextView textView = (TextView) view.findViewById(R.id.tv_menu_title);
                if (textView != null) {
                    // The given view is cast to ConstraintLayout, so it must be this layout's
                    // root.
                    HomeViewItemMyMenuGridBinding homeViewItemMyMenuGridBinding = new HomeViewItemMyMenuGridBinding((ConstraintLayout) view, frameLayout, imageView, textView);
                    MethodTracer.end(85628);
                    return homeViewItemMyMenuGridBinding;
                }
                str = "tvMenuTitle";
            } else {
                str = "ivMenuItemIcon";
            }
        } else {
            str = "flContainer";
        }
        // The message names the field, e.g. "tvMenuTitle", not the tv_menu_title resource.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(str));
        MethodTracer.end(85628);
        throw nullPointerException;
    }
}
