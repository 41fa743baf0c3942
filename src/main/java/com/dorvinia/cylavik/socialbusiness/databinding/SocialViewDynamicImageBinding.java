/*
 * Binds a layout that inflate merges straight into a caller's parent, so the parent itself becomes
 * the binding's root, with typed fields for one HYEffectView and one ImageView found beneath it.
 * bind looks both up by id and throws a NullPointerException naming the first one missing.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialViewDynamicImageBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final View rootView;

    @androidx.annotation.NonNull
    public final HYEffectView hyEffectViewDynamicImage;

    @androidx.annotation.NonNull
    public final ImageView ivDynamicImage;

    public SocialViewDynamicImageBinding(@androidx.annotation.NonNull View rootView,
            @androidx.annotation.NonNull HYEffectView hyEffectViewDynamicImage,
            @androidx.annotation.NonNull ImageView ivDynamicImage) {
        this.rootView = rootView;
        this.hyEffectViewDynamicImage = hyEffectViewDynamicImage;
        this.ivDynamicImage = ivDynamicImage;
    }

    /**
     * Returns the parent passed to inflate, or whatever view was passed to bind; unlike inflate
     * and bind it makes no tracer calls.
     */
    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * parent is required even though the layout inflates into it; a null parent throws a
     * NullPointerException with message parent before anything is inflated.
     */
    @androidx.annotation.NonNull
    public static SocialViewDynamicImageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.NonNull ViewGroup parent) {
        MethodTracer.i(23844);
        if (parent == null) {
            NullPointerException exc = new NullPointerException("parent");
            MethodTracer.o(23844);
            throw exc;
        }
        // Inflating with a non-null root and no attach flag adds the layout's views to parent, and
        // the binding is then built from parent, so calling this twice on one parent adds a second
        // copy of the views.
        inflater.inflate(R.layout.social_view_dynamic_image, parent);
        SocialViewDynamicImageBinding binding = bind(parent);
        MethodTracer.o(23844);
        return binding;
    }

    @androidx.annotation.NonNull
    public static SocialViewDynamicImageBinding bind(@androidx.annotation.NonNull View rootView) {
        MethodTracer.i(23845);
        // Leaves the block with the id of the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.hyEffectViewDynamicImage;
            HYEffectView hyEffectViewDynamicImage = ViewBindings.findChildViewById(rootView, id);
            if (hyEffectViewDynamicImage == null) {
                break missingId;
            }

            id = R.id.ivDynamicImage;
            ImageView ivDynamicImage = ViewBindings.findChildViewById(rootView, id);
            if (ivDynamicImage == null) {
                break missingId;
            }

            // rootView is passed through uncast, so any View type works as the root here.
            SocialViewDynamicImageBinding binding = new SocialViewDynamicImageBinding(rootView, hyEffectViewDynamicImage, ivDynamicImage);
            MethodTracer.o(23845);
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(23845);
        throw nullPointerException;
    }
}
