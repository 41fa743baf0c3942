/*
 * Inflates or wraps the accompany_view_voice layout: a LinearLayout root that contains a second
 * LinearLayout, llContainer, plus two ImageViews, an SVGAImageView and a TextView, all held in
 * final fields. Both inflate overloads reach bind, which looks up the five children in field order
 * and throws a NullPointerException naming the first missing ID. The constructor stores its
 * references unchecked. Traced methods bracket their work with MethodTracer.enter and a matching
 * exit that runs before every return or throw.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.accompany.R;
import com.opensource.svgaplayer.SVGAImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * accompany_view_voice 布局的 ViewBinding
 */
public final class AccompanyViewVoiceBinding implements ViewBinding {
    /**
     * The layout's outer LinearLayout; getRoot returns it as a View, and getRootLayout returns it
     * with its own type.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivPlayIconView;

    @NonNull
    public final ImageView ivPlayWaveIcon;

    /**
     * A LinearLayout found by ID below the root, separate from root itself. bind refuses the
     * layout if it is missing or is not a LinearLayout.
     */
    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final SVGAImageView svgaPlayWaveIcon;

    @NonNull
    public final TextView tvRecordTimeView;

    /**
     * Inflates with no parent and no attachment, leaving the caller to place the returned root.
     */
    @NonNull
    public static AccompanyViewVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(82426);
        AccompanyViewVoiceBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(82426);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(82429);
        LinearLayout rootLayout = getRootLayout();
        MethodTracer.exit(82429);
        return rootLayout;
    }

    public AccompanyViewVoiceBinding(@NonNull LinearLayout root, @NonNull ImageView ivPlayIconView,
            @NonNull ImageView ivPlayWaveIcon, @NonNull LinearLayout llContainer,
            @NonNull SVGAImageView svgaPlayWaveIcon, @NonNull TextView tvRecordTimeView) {
        this.root = root;
        this.ivPlayIconView = ivPlayIconView;
        this.ivPlayWaveIcon = ivPlayWaveIcon;
        this.llContainer = llContainer;
        this.svgaPlayWaveIcon = svgaPlayWaveIcon;
        this.tvRecordTimeView = tvRecordTimeView;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static AccompanyViewVoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(82427);
        // The inflater gets parent only to build layout params. The view is added by hand when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.accompany_view_voice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        AccompanyViewVoiceBinding bind = bind(root);
        MethodTracer.exit(82427);
        return bind;
    }

    @NonNull
    public static AccompanyViewVoiceBinding bind(@NonNull View rootView) {
        MethodTracer.enter(82428);
        String missingId;

        // Children are resolved one by one and the first absent ID ends bind. So if llContainer
        // and svgaPlayWaveIcon are both missing, the message is "Missing required view with ID:
        // llContainer" and svgaPlayWaveIcon is never looked up.
        ImageView ivPlayIconView = (ImageView) rootView.findViewById(R.id.ivPlayIconView);
        if (ivPlayIconView == null) {
            missingId = "ivPlayIconView";
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
            MethodTracer.exit(82428);
            throw nullPointerException;
        }
        ImageView ivPlayWaveIcon = (ImageView) rootView.findViewById(R.id.ivPlayWaveIcon);
        if (ivPlayWaveIcon == null) {
            missingId = "ivPlayWaveIcon";
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
            MethodTracer.exit(82428);
            throw nullPointerException;
        }
        LinearLayout llContainer = (LinearLayout) rootView.findViewById(R.id.llContainer);
        if (llContainer == null) {
            missingId = "llContainer";
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
            MethodTracer.exit(82428);
            throw nullPointerException;
        }
        SVGAImageView svgaPlayWaveIcon = (SVGAImageView) rootView.findViewById(R.id.svgaPlayWaveIcon);
        if (svgaPlayWaveIcon == null) {
            missingId = "svgaPlayWaveIcon";
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
            MethodTracer.exit(82428);
            throw nullPointerException;
        }
        TextView tvRecordTimeView = (TextView) rootView.findViewById(R.id.tvRecordTimeView);
        if (tvRecordTimeView == null) {
            missingId = "tvRecordTimeView";
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
            MethodTracer.exit(82428);
            throw nullPointerException;
        }
        // The root is cast to LinearLayout, so a layout whose root has another type passes every
        // lookup and still throws ClassCastException here.
        AccompanyViewVoiceBinding accompanyViewVoiceBinding = new AccompanyViewVoiceBinding((LinearLayout) rootView,
                ivPlayIconView, ivPlayWaveIcon, llContainer, svgaPlayWaveIcon, tvRecordTimeView);
        MethodTracer.exit(82428);
        return accompanyViewVoiceBinding;
    }
}
