/*
 * Binds the home_view_rank_top_item layout, whose only required child is an SVGAImageView. inflate
 * creates the view tree and passes it to bind, which looks up that child, casts the root to
 * ConstraintLayout and builds the binding, or throws a NullPointerException naming the missing ID.
 * Each traced method ends its MethodTracer ID on every exit path, including the throw.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class HomeViewRankTopItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final SVGAImageView svgaImageView;

    public HomeViewRankTopItemBinding(@NonNull ConstraintLayout rootView, @NonNull SVGAImageView svgaImageView) {
        this.rootView = rootView;
        this.svgaImageView = svgaImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.start(120903);
        ConstraintLayout rootView = getRootLayout();
        MethodTracer.end(120903);
        return rootView;
    }

    /**
     * Inflates without attaching so the returned root is the item view itself, then adds it to
     * parent only when attachToParent is true, which requires parent to be non-null in that case.
     */
    @NonNull
    public static HomeViewRankTopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.start(120901);
        View root = inflater.inflate(R.layout.home_view_rank_top_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        HomeViewRankTopItemBinding bind = bind(root);
        MethodTracer.end(120901);
        return bind;
    }

    @NonNull
    public static HomeViewRankTopItemBinding bind(@NonNull View rootView) {
        String missingId;
        MethodTracer.start(120902);
        int id = R.id.svgaImageView;
        SVGAImageView svgaImageView = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
        if (svgaImageView != null) {
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            HomeViewRankTopItemBinding homeViewRankTopItemBinding = new HomeViewRankTopItemBinding((ConstraintLayout) rootView, svgaImageView);
            MethodTracer.end(120902);
            return homeViewRankTopItemBinding;
        }
        // Reached only when the lookup returns null; id still holds R.id.svgaImageView, whose
        // resource name goes into the message.
        missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.end(120902);
        throw nullPointerException;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }
}
