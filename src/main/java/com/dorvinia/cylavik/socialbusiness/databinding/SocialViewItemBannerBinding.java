/*
 * Wraps the social_view_item_banner layout, whose root is itself a RoundedImageView with no child
 * views to look up. Both inflate overloads end in bind, which only checks the root for null and
 * casts it. The binding therefore holds one field, and getRoot returns that image view.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialViewItemBannerBinding implements ViewBinding {
    @NonNull
    public final RoundedImageView rootView;

    public SocialViewItemBannerBinding(@NonNull RoundedImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RoundedImageView getRoot() {
        MethodTracer.begin(112549);
        RoundedImageView tmpRoot = rootView;
        MethodTracer.end(112549);
        return tmpRoot;
    }

    @NonNull
    public static SocialViewItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.begin(112546);
        SocialViewItemBannerBinding binding = inflate(inflater, null, false);
        MethodTracer.end(112546);
        return binding;
    }

    /**
     * Inflates the layout, optionally adds it to {@code parent}, and binds it.
     */
    @NonNull
    public static SocialViewItemBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.begin(112547);
        // attachToRoot is false so the returned view is the layout root, which bind needs to cast.
        // The view is added to parent only when attachToParent is true, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.social_view_item_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SocialViewItemBannerBinding bind = bind(root);
        MethodTracer.end(112547);
        return bind;
    }

    /**
     * Binds the specified root view. Passing {@code null} throws a
     * {@link NullPointerException}.
     *
     * @param rootView
     *            the root view
     * @return a new binding with its view assigned
     */
    @NonNull
    public static SocialViewItemBannerBinding bind(@NonNull View rootView) {
        MethodTracer.begin(112548);
        // Although the parameter is annotated @NonNull, a null root is still checked at runtime
        // and reported as a NullPointerException with the message rootView, after the trace is
        // ended.
        if (rootView == null) {
            NullPointerException exception = new NullPointerException("rootView");
            MethodTracer.end(112548);
            throw exception;
        }
        // The cast throws ClassCastException if the given view is not a RoundedImageView.
        SocialViewItemBannerBinding binding = new SocialViewItemBannerBinding((RoundedImageView) rootView);
        MethodTracer.end(112548);
        return binding;
    }
}
