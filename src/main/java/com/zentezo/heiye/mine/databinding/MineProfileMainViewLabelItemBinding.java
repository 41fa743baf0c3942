/*
 * Binds one label item layout: an effect view for the certification label, a time icon, and
 * description, expiry-time and name texts under a ConstraintLayout root. inflate creates the tree
 * and hands its root to bind. bind resolves the five children by ID in a fixed order and either
 * returns a binding holding them or throws a NullPointerException naming the first missing ID.
 * getRoot exposes the root via getRootLayout.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

public final class MineProfileMainViewLabelItemBinding implements ViewBinding {
    /**
     * Same object as the view given to bind, cast only after every child was found. A root that is
     * not a ConstraintLayout throws ClassCastException at that point.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final HYEffectView certificationLabelView;

    @NonNull
    public final ImageView timeIconView;

    @NonNull
    public final TextView descView;

    @NonNull
    public final TextView expireTimeView;

    @NonNull
    public final TextView nameView;

    public MineProfileMainViewLabelItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull HYEffectView certificationLabelView,
        @NonNull ImageView timeIconView, @NonNull TextView descView, @NonNull TextView expireTimeView,
        @NonNull TextView nameView) {
        this.rootLayout = rootLayout;
        this.certificationLabelView = certificationLabelView;
        this.timeIconView = timeIconView;
        this.descView = descView;
        this.expireTimeView = expireTimeView;
        this.nameView = nameView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The enter and exit trace calls share one number, and the exit call runs before the value
        // is returned.
        MethodTracer.i(29193);
        ConstraintLayout layout = getRootLayout();
        MethodTracer.o(29193);
        return layout;
    }

    @NonNull
    public static MineProfileMainViewLabelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(29191);
        // Passing parent with attachToParent false lets parent-derived layout params apply while
        // keeping the layout root as the result. The root is added only on request, and then
        // parent must not be null.
        View root = inflater.inflate(R.layout.mine_profile_main_view_label_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        MineProfileMainViewLabelItemBinding binding = bind(root);
        MethodTracer.o(29191);
        return binding;
    }

    @NonNull
    public static MineProfileMainViewLabelItemBinding bind(@NonNull View rootView) {
        MethodTracer.i(29192);
        int id;
        // Lookup order is certification effect view, time icon, description, expiry time, then
        // name. A null at any step skips the rest and leaves id at that step's ID.
        missingId: {
            id = R.id.hyEffectViewCertificationLabel;
            HYEffectView certificationLabelView = ViewBindings.findChildViewById(rootView, id);
            if (certificationLabelView == null) {
                break missingId;
            }

            id = R.id.ivLabelTimeIcon;
            ImageView timeIconView = ViewBindings.findChildViewById(rootView, id);
            if (timeIconView == null) {
                break missingId;
            }

            id = R.id.tvLabelDesc;
            TextView descView = ViewBindings.findChildViewById(rootView, id);
            if (descView == null) {
                break missingId;
            }

            id = R.id.tvLabelExpireTime;
            TextView expireTimeView = ViewBindings.findChildViewById(rootView, id);
            if (expireTimeView == null) {
                break missingId;
            }

            id = R.id.tvLabelName;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            MineProfileMainViewLabelItemBinding binding = new MineProfileMainViewLabelItemBinding((ConstraintLayout) rootView,
                    certificationLabelView, timeIconView, descView, expireTimeView, nameView);
            MethodTracer.o(29192);
            return binding;
        }
        // Example: if tvLabelDesc is absent, the first two lookups succeed, id is left at
        // R.id.tvLabelDesc, and the message ends with that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(29192);
        throw exception;
    }
}
