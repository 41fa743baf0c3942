/*
 * Binds the single image view of the parcel empty layout, whose root must be a RelativeLayout. The
 * one-argument inflate forwards to the three-argument form with no parent. That form inflates
 * without attaching, adds the result to parent only on request, and passes the inflated view to
 * bind. bind throws a NullPointerException if live_parcel_img is absent.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewParcelEmptyBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView liveParcelImg;

    public LiveViewParcelEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView liveParcelImg) {
        this.rootView = rootView;
        this.liveParcelImg = liveParcelImg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Unlike the gift and tab bindings, this getter runs inside a tracer block. It narrows
        // ViewBinding's View return type to RelativeLayout.
        MethodTracer.begin(93424);
        RelativeLayout root = rootView;
        MethodTracer.end(93424);
        return root;
    }

    @NonNull
    public static LiveViewParcelEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.begin(93421);
        LiveViewParcelEmptyBinding inflate = inflate(inflater, null, false);
        MethodTracer.end(93421);
        return inflate;
    }

    @NonNull
    public static LiveViewParcelEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        MethodTracer.begin(93422);
        // Passing false means the view is not attached during inflation, even when parent is
        // given; attaching is done explicitly below, so the returned root is always the inflated
        // view, never parent.
        View inflate = inflater.inflate(R.layout.live_view_parcel_empty, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(inflate);
        }
        LiveViewParcelEmptyBinding bind = bind(inflate);
        MethodTracer.end(93422);
        return bind;
    }

    @NonNull
    public static LiveViewParcelEmptyBinding bind(@NonNull View rootView) {
        MethodTracer.begin(93423);
        ImageView imageView = (ImageView) rootView.findViewById(R.id.live_parcel_img);
        if (imageView != null) {
            // The cast requires the inflated root to be a RelativeLayout; any other root type
            // throws ClassCastException here.
            LiveViewParcelEmptyBinding liveViewParcelEmptyBinding = new LiveViewParcelEmptyBinding((RelativeLayout) rootView, imageView);
            MethodTracer.end(93423);
            return liveViewParcelEmptyBinding;
        }
        // Only one id is checked, so the message always names liveParcelImg.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat("liveParcelImg"));
        MethodTracer.end(93423);
        throw nullPointerException;
    }
}
