/*
 * Binds the two image views of one layout to typed fields so callers can use them without their
 * own lookups. inflate puts the layout's views directly into a parent that must not be null, then
 * hands that parent to bind. bind finds both images below the parent and throws if either is
 * absent. As a result, the binding's root is the caller's parent, not a newly created view.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;

public final class HomeRoomMainHomePageBackgroundFrameworkBinding implements ViewBinding {

    public final ImageView bottomImage;

    public final View rootView;

    public final ImageView topImage;

    /**
     * Stores the views as given without checking them, so only bind guarantees that no field is
     * null.
     */
    public HomeRoomMainHomePageBackgroundFrameworkBinding(View view, ImageView imageView, ImageView imageView2) {
        this.rootView = view;
        this.bottomImage = imageView;
        this.topImage = imageView2;
    }

    /**
     * Looks up the bottom image first and then the top one, each below the given root. Each must
     * exist and be an ImageView, otherwise the call ends with a ClassCastException or the
     * NullPointerException below.
     */
    public static HomeRoomMainHomePageBackgroundFrameworkBinding bind(View view) {
        MethodTracer.i(33160);
        // id always holds the id being looked up, so the message below names the first missing
        // view. If ivImageBottom is absent, ivImageTop is never searched.
        int id = R.id.ivImageBottom;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.ivImageTop;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                HomeRoomMainHomePageBackgroundFrameworkBinding homeRoomMainHomePageBackgroundFrameworkBinding = new HomeRoomMainHomePageBackgroundFrameworkBinding(view, imageView, imageView2);
                MethodTracer.o(33160);
                return homeRoomMainHomePageBackgroundFrameworkBinding;
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(33160);
        throw nullPointerException;
    }

    public static HomeRoomMainHomePageBackgroundFrameworkBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        MethodTracer.i(33159);
        // The parent is required because the layout's views are attached straight into it and the
        // parent itself becomes the root. A null parent throws before anything is inflated.
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.home_room_main_home_page_background_framework, viewGroup);
            HomeRoomMainHomePageBackgroundFrameworkBinding bind = bind(viewGroup);
            MethodTracer.o(33159);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.o(33159);
        throw nullPointerException;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
