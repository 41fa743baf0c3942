/*
 * Binds the user_item_view_mine_page_bottom_first_menu layout to final fields; its LinearLayout
 * root is itself the menu container. inflate creates the view tree and hands the root to bind,
 * which finds a RecyclerView and a title text by id and builds the binding. MethodTracer.i and o
 * bracket each method under one shared number.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;

public final class UserItemViewMinePageBottomFirstMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout menuContainer;
    @NonNull
    public final RecyclerView menuList;
    @NonNull
    public final AppCompatTextView groupTitleText;

    public UserItemViewMinePageBottomFirstMenuBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout menuContainer,
                                                      @NonNull RecyclerView menuList,
                                                      AppCompatTextView groupTitleText) {
        this.rootLayout = rootLayout;
        this.menuContainer = menuContainer;
        this.menuList = menuList;
        this.groupTitleText = groupTitleText;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(29473);
        LinearLayout linearLayout = getRootLayout();
        MethodTracer.o(29473);
        return linearLayout;
    }

    @NonNull
    public static UserItemViewMinePageBottomFirstMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(29471);
        // attachToRoot is false, so the layout root comes back. It is added to parent by hand only
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.user_item_view_mine_page_bottom_first_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        UserItemViewMinePageBottomFirstMenuBinding bind = bind(root);
        MethodTracer.o(29471);
        return bind;
    }

    @NonNull
    public static UserItemViewMinePageBottomFirstMenuBinding bind(@NonNull View rootView) {
        int id;
        MethodTracer.i(29472);
        // The root is cast before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException before the missing-view check can run.
        LinearLayout menuContainer = (LinearLayout) rootView;
        id = R.id.rvMenuGroup;
        // Lookups run rvMenuGroup, then tvMenuGroupTitle. A null from either falls through to the
        // exception, with id still set to the one that failed.
        RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
        if (menuList != null) {
            id = R.id.tvMenuGroupTitle;
            AppCompatTextView groupTitleText = ViewBindings.findChildViewById(rootView, id);
            if (groupTitleText != null) {
                // menuContainer is passed twice, so rootLayout and menuContainer refer to the same
                // LinearLayout, and a change through either field shows on both.
                UserItemViewMinePageBottomFirstMenuBinding binding = new UserItemViewMinePageBottomFirstMenuBinding(menuContainer, menuContainer, menuList, groupTitleText);
                MethodTracer.o(29472);
                return binding;
            }
        }
        // Example: if tvMenuGroupTitle is absent, id is R.id.tvMenuGroupTitle, and its resource
        // name ends the message; o runs before the throw.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(29472);
        throw nullPointerException;
    }
}
