/*
 * Holds an icon image plus description and count texts, all found under one root. inflate requires
 * a parent, adds the layout's views into it and binds against it, so the root is that parent. bind
 * resolves the icon, description and count in that order and throws a NullPointerException naming
 * the first missing id.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;

public final class HomeRoomRankViewGiftInfoBinding implements ViewBinding {

    public final ImageView ivGiftIcon;

    public final View rootView;

    public final TextView tvDesc;

    public final TextView tvGiftCount;

    public HomeRoomRankViewGiftInfoBinding(View view, ImageView imageView, TextView textView, TextView textView2) {
        this.rootView = view;
        this.ivGiftIcon = imageView;
        this.tvDesc = textView;
        this.tvGiftCount = textView2;
    }

    /**
     * Returns only when all three views exist. The constructor does no checks of its own, so
     * building the binding directly can leave fields null.
     */
    public static HomeRoomRankViewGiftInfoBinding bind(View view) {
        MethodTracer.i(33170);
        int id = R.id.ivGiftIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.tvDesc;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.tvGiftCount;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    HomeRoomRankViewGiftInfoBinding homeRoomRankViewGiftInfoBinding = new HomeRoomRankViewGiftInfoBinding(view, imageView, textView, textView2);
                    MethodTracer.o(33170);
                    return homeRoomRankViewGiftInfoBinding;
                }
            }
        }
        // Reached from any failed lookup. For example, a layout without tvGiftCount arrives here
        // with id set to R.id.tvGiftCount, after the icon and description were found.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(33170);
        throw nullPointerException;
    }

    public static HomeRoomRankViewGiftInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        MethodTracer.i(33169);
        if (viewGroup != null) {
            // The two-argument LayoutInflater.inflate attaches to a non-null root, so the views
            // are already in the parent when bind runs.
            layoutInflater.inflate(R.layout.home_room_rank_view_gift_info, viewGroup);
            HomeRoomRankViewGiftInfoBinding bind = bind(viewGroup);
            MethodTracer.o(33169);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.o(33169);
        throw nullPointerException;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
