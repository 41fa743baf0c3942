/*
 * Binds the top fixed card item layout, whose only required child is an AppCompatImageView icon.
 * inflate loads the layout's children into the caller's parent and binds that parent, so root is
 * the supplied container. bind can also be used on a tree inflated elsewhere.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;

public final class HomeRoomFeedItemViewTopFixedCardBinding implements ViewBinding {
    public final AppCompatImageView icon;

    public final View root;

    public HomeRoomFeedItemViewTopFixedCardBinding(View view, AppCompatImageView appCompatImageView) {
        this.root = view;
        this.icon = appCompatImageView;
    }

    /**
     * The parent is mandatory because the layout is inflated into it and it becomes root. A null
     * parent throws a NullPointerException with the message "parent".
     */
    public static HomeRoomFeedItemViewTopFixedCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        MethodTracer.i(33027);
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.home_room_feed_item_view_top_fixed_card, viewGroup);
            HomeRoomFeedItemViewTopFixedCardBinding bind = bind(viewGroup);
            MethodTracer.o(33027);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.o(33027);
        throw nullPointerException;
    }

    /**
     * Needs only ivIcon under view. If it is absent, the thrown message carries ivIcon's full
     * resource name, and the tracer exit runs before the throw.
     */
    public static HomeRoomFeedItemViewTopFixedCardBinding bind(View view) {
        MethodTracer.i(33028);
        int id = R.id.ivIcon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            HomeRoomFeedItemViewTopFixedCardBinding homeRoomFeedItemViewTopFixedCardBinding = new HomeRoomFeedItemViewTopFixedCardBinding(view, appCompatImageView);
            MethodTracer.o(33028);
            return homeRoomFeedItemViewTopFixedCardBinding;
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(33028);
        throw nullPointerException;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
