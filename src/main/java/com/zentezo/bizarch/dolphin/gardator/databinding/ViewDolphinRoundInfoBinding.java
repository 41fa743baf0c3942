/*
 * Gives typed access to the title views of view_dolphin_round_info once they have been inflated
 * into a caller's container. inflate adds the layout's views to the given parent and passes that
 * parent to bind. bind looks up each view by id beneath the parent and builds the binding from
 * them. It throws as soon as one view is absent, so a binding never holds a null field.
 */
package com.zentezo.bizarch.dolphin.gardator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.bizarch.dolphin.commonui.widget.DolphinTextView;
import com.zentezo.bizarch.dolphin.gardator.R;

/**
 * Typed references into view_dolphin_round_info. The layout is a merge, so its views are inflated straight
 * into the parent the caller gives, and that parent is the root.
 */
public final class ViewDolphinRoundInfoBinding implements ViewBinding {
    /**
     * The container passed to inflate or bind. It may also hold children that are not from this
     * layout, and getRoot returns all of it, so detaching the root removes those children as well.
     */
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final FrameLayout llTitle;

    @NonNull
    public final ImageView ivTitleBg;

    @NonNull
    public final DolphinTextView tvTitleText;

    private ViewDolphinRoundInfoBinding(@NonNull ViewGroup rootView, @NonNull FrameLayout llTitle, @NonNull ImageView ivTitleBg, @NonNull DolphinTextView tvTitleText) {
        this.rootView = rootView;
        this.llTitle = llTitle;
        this.ivTitleBg = ivTitleBg;
        this.tvTitleText = tvTitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDolphinRoundInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Java callers can still pass null despite @NonNull, so this check is needed. A merge
        // layout cannot be inflated without a real parent, so a null parent fails here with the
        // message "parent" instead of deeper inside LayoutInflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_dolphin_round_info, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewDolphinRoundInfoBinding bind(@NonNull View rootView) {
        // findChildViewById searches only beneath rootView, one child subtree at a time, and
        // returns the first match. If rootView is not a ViewGroup it returns null, so this first
        // check throws before the cast in the return statement can fail. The generic result is
        // cast to FrameLayout on assignment, so a view of another class under ll_title fails with
        // ClassCastException.
        FrameLayout llTitle = ViewBindings.findChildViewById(rootView, R.id.ll_title);
        if (llTitle == null) {
            throw missingView(rootView, R.id.ll_title);
        }
        ImageView ivTitleBg = ViewBindings.findChildViewById(rootView, R.id.ivTitleBg);
        if (ivTitleBg == null) {
            throw missingView(rootView, R.id.ivTitleBg);
        }
        DolphinTextView tvTitleText = ViewBindings.findChildViewById(rootView, R.id.tvTitleText);
        if (tvTitleText == null) {
            throw missingView(rootView, R.id.tvTitleText);
        }
        return new ViewDolphinRoundInfoBinding((ViewGroup) rootView, llTitle, ivTitleBg, tvTitleText);
    }

    /**
     * Builds the exception but does not throw it, so each caller writes throw and the compiler
     * treats bind as ending there.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
