/*
 * Binds a layout holding one RecyclerView, which is inflated directly into a caller-supplied
 * parent that then acts as the binding's root. inflate requires a non-null parent, attaches the
 * content, and calls bind on that parent. bind throws a NullPointerException naming the ID if the
 * RecyclerView is not found.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;

public final class HomeRoomFeedViewTopFixedCardGroupBinding implements ViewBinding {
    /**
     * This is the view passed to bind, which after inflate is the caller's parent.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public HomeRoomFeedViewTopFixedCardGroupBinding(@NonNull View rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeRoomFeedViewTopFixedCardGroupBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(33141);
        // A null parent fails at once with the message "parent", because the content is always
        // attached to it.
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.o(33141);
            throw nullPointerException;
        }
        // The two-argument inflate attaches the content to the non-null parent, so the
        // RecyclerView becomes a descendant that bind can find.
        inflater.inflate(R.layout.home_room_feed_view_top_fixed_card_group, parent);
        HomeRoomFeedViewTopFixedCardGroupBinding binding = bind(parent);
        MethodTracer.o(33141);
        return binding;
    }

    @NonNull
    public static HomeRoomFeedViewTopFixedCardGroupBinding bind(@NonNull View rootView) {
        MethodTracer.i(33142);
        // This is the only lookup, so failure always names recycler_view_top_fixed_card_group.
        int id = R.id.recycler_view_top_fixed_card_group;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            MethodTracer.o(33142);
            throw nullPointerException;
        }
        // The root is stored without a cast, so the parent may be any View type.
        HomeRoomFeedViewTopFixedCardGroupBinding binding = new HomeRoomFeedViewTopFixedCardGroupBinding(
                rootView, recyclerView);
        MethodTracer.o(33142);
        return binding;
    }
}
