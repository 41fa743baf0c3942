/*
 * Binds the tab item layout accompany_main_page_tab_layout_item_view, which is inflated straight
 * into a caller-supplied parent rather than as its own tree. inflate requires the parent, inflates
 * into it, then runs bind on the parent itself, so the parent becomes rootView. bind resolves
 * seven children by id and throws a NullPointerException naming the first id missing. rootView is
 * typed as plain View and never cast, so any parent type works. getRoot has no MethodTracer calls,
 * while inflate and bind bracket each return and throw path with them.
 */
package com.zentezo.heiye.accompany.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;

/**
 * Every field is final and set in the constructor; rootView is the parent passed to inflate, or
 * whatever view was passed to bind.
 */
public final class AccompanyMainPageTabLayoutItemViewBinding implements ViewBinding {
    /**
     * Plain View, not a layout type, since it is the caller's parent and bind never casts it.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ConstraintLayout clIndicator;

    @NonNull
    public final FrameLayout flScaleAnimView;

    @NonNull
    public final ImageView ivIndicator;

    @NonNull
    public final ImageView ivIndicatorLine;

    @NonNull
    public final ImageView ivIndicatorStart;

    /**
     * Typed as plain View, so its lookup in bind needs no cast.
     */
    @NonNull
    public final View pointView;

    @NonNull
    public final TextView tvTitle;

    public AccompanyMainPageTabLayoutItemViewBinding(@NonNull View rootView,
                                                     @NonNull ConstraintLayout clIndicator,
                                                     @NonNull FrameLayout flScaleAnimView,
                                                     @NonNull ImageView ivIndicator,
                                                     @NonNull ImageView ivIndicatorLine,
                                                     @NonNull ImageView ivIndicatorStart,
                                                     @NonNull View pointView,
                                                     @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clIndicator = clIndicator;
        this.flScaleAnimView = flScaleAnimView;
        this.ivIndicator = ivIndicator;
        this.ivIndicatorLine = ivIndicatorLine;
        this.ivIndicatorStart = ivIndicatorStart;
        this.pointView = pointView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AccompanyMainPageTabLayoutItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        MethodTracer.i(35774);
        // A null parent is rejected up front with message "parent", before anything is inflated.
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.o(35774);
            throw nullPointerException;
        }
        // The two-argument LayoutInflater.inflate attaches the layout's views to parent, so the
        // children are then found under parent.
        inflater.inflate(R.layout.accompany_main_page_tab_layout_item_view, parent);
        // Binds against parent, not against the view inflate returns, so rootView ends up being
        // the parent.
        AccompanyMainPageTabLayoutItemViewBinding bind = bind(parent);
        MethodTracer.o(35774);
        return bind;
    }

    @NonNull
    public static AccompanyMainPageTabLayoutItemViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(35775);
        // id is reassigned before each lookup, so on failure it names the view not found; later
        // lookups are skipped.
        int id = R.id.clIndicator;
        ConstraintLayout clIndicator = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clIndicator != null) {
            id = R.id.flScaleAnimView;
            FrameLayout flScaleAnimView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flScaleAnimView != null) {
                id = R.id.ivIndicator;
                ImageView ivIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivIndicator != null) {
                    id = R.id.ivIndicatorLine;
                    ImageView ivIndicatorLine = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivIndicatorLine != null) {
                        id = R.id.ivIndicatorStart;
                        ImageView ivIndicatorStart = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivIndicatorStart != null) {
                            id = R.id.pointView;
                            View pointView = ViewBindings.findChildViewById(rootView, id);
                            if (pointView != null) {
                                id = R.id.tvTitle;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvTitle != null) {
                                    // rootView is passed through uncast, unlike bindings whose
                                    // root must be a ConstraintLayout.
                                    AccompanyMainPageTabLayoutItemViewBinding accompanyMainPageTabLayoutItemViewBinding = new AccompanyMainPageTabLayoutItemViewBinding(rootView, clIndicator, flScaleAnimView, ivIndicator, ivIndicatorLine, ivIndicatorStart, pointView, tvTitle);
                                    MethodTracer.o(35775);
                                    return accompanyMainPageTabLayoutItemViewBinding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with clIndicator and flScaleAnimView found but ivIndicator missing, id is
        // R.id.ivIndicator and the message ends with that id's full resource name.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(35775);
        throw nullPointerException;
    }
}
