/*
 * Binds a layout whose root is a ConstraintLayout containing a single required RecyclerView.
 * inflate creates the root without attaching it, adds it to the parent if asked, and passes the
 * new root to bind. bind looks up the list and casts the root.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;

public final class UserItemViewMinePageTopAreaFirstMenuBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView singleLineList;

    public UserItemViewMinePageTopAreaFirstMenuBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView singleLineList) {
        this.rootLayout = rootView;
        this.singleLineList = singleLineList;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(29491);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(29491);
        return rootLayout;
    }

    @NonNull
    public static UserItemViewMinePageTopAreaFirstMenuBinding bind(@NonNull View rootView) {
        MethodTracer.i(29490);
        // rcvSingleLine is the only required child. If it is absent, the code falls through to the
        // exception, which names that ID.
        int id = R.id.rcvSingleLine;
        RecyclerView singleLineList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (singleLineList != null) {
            // The root is cast to ConstraintLayout only after the list is found, so a root of
            // another type throws ClassCastException here.
            UserItemViewMinePageTopAreaFirstMenuBinding userItemViewMinePageTopAreaFirstMenuBinding = new UserItemViewMinePageTopAreaFirstMenuBinding(
                    (ConstraintLayout) rootView, singleLineList);
            MethodTracer.o(29490);
            return userItemViewMinePageTopAreaFirstMenuBinding;
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
        MethodTracer.o(29490);
        throw nullPointerException;
    }

    @NonNull
    public static UserItemViewMinePageTopAreaFirstMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(29489);
        // parent is passed with attach set to false so that layout params come from it, while
        // attaching stays under attachToParent; a true flag requires a non-null parent.
        View root = inflater.inflate(R.layout.user_item_view_mine_page_top_area_first_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binds the inflated root, so getRoot returns that root rather than the parent.
        UserItemViewMinePageTopAreaFirstMenuBinding bind = bind(root);
        MethodTracer.o(29489);
        return bind;
    }
}
