/*
 * Inflates or wraps the accompany_view_tiny_voice layout: a LinearLayout root holding two
 * ImageViews, an SVGAImageView and a TextView, each kept in a final field. Both inflate overloads
 * end in bind, which resolves the four children in field order and throws a NullPointerException
 * naming the first ID it cannot find. The constructor stores its references without checking them.
 * Traced methods pair MethodTracer.enter with an exit of the same id on every return and throw
 * path.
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
 * accompany_view_tiny_voice 布局的 ViewBinding
 */
public final class AccompanyViewTinyVoiceBinding implements ViewBinding {
    /**
     * Returned by both getRoot and getRootLayout; getRoot widens it to View as ViewBinding
     * requires, while getRootLayout keeps the LinearLayout type.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivPlayIconView;

    @NonNull
    public final ImageView ivPlayWaveIcon;

    @NonNull
    public final SVGAImageView svgaPlayWaveIcon;

    @NonNull
    public final TextView tvRecordTimeView;

    /**
     * Uses a null parent and no attachment, so the root gets no layout params from a parent and
     * the caller must add it to a hierarchy.
     */
    @NonNull
    public static AccompanyViewTinyVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(87937);
        AccompanyViewTinyVoiceBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(87937);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(87940);
        LinearLayout rootLayout = getRootLayout();
        MethodTracer.exit(87940);
        return rootLayout;
    }

    public AccompanyViewTinyVoiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlayIconView,
            @NonNull ImageView ivPlayWaveIcon, @NonNull SVGAImageView svgaPlayWaveIcon,
            @NonNull TextView tvRecordTimeView) {
        this.rootView = rootView;
        this.ivPlayIconView = ivPlayIconView;
        this.ivPlayWaveIcon = ivPlayWaveIcon;
        this.svgaPlayWaveIcon = svgaPlayWaveIcon;
        this.tvRecordTimeView = tvRecordTimeView;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static AccompanyViewTinyVoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(87938);
        // parent may be null only when attachToParent is false. Inflating against parent without
        // attaching still lets the inflater derive layout params from it.
        View root = inflater.inflate(R.layout.accompany_view_tiny_voice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        AccompanyViewTinyVoiceBinding bind = bind(root);
        MethodTracer.exit(87938);
        return bind;
    }

    @NonNull
    public static AccompanyViewTinyVoiceBinding bind(@NonNull View rootView) {
        MethodTracer.enter(87939);
        String missingId;

        // Lookups run in field order and stop at the first miss, so with both ivPlayWaveIcon and
        // tvRecordTimeView absent the message reads "Missing required view with ID:
        // ivPlayWaveIcon". A view found under the right ID but with the wrong type throws
        // ClassCastException instead.
        ImageView ivPlayIconView = (ImageView) rootView.findViewById(R.id.ivPlayIconView);
        if (ivPlayIconView == null) {
            missingId = "ivPlayIconView";
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
            MethodTracer.exit(87939);
            throw nullPointerException;
        }
        ImageView ivPlayWaveIcon = (ImageView) rootView.findViewById(R.id.ivPlayWaveIcon);
        if (ivPlayWaveIcon == null) {
            missingId = "ivPlayWaveIcon";
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
            MethodTracer.exit(87939);
            throw nullPointerException;
        }
        SVGAImageView svgaPlayWaveIcon = (SVGAImageView) rootView.findViewById(R.id.svgaPlayWaveIcon);
        if (svgaPlayWaveIcon == null) {
            missingId = "svgaPlayWaveIcon";
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
            MethodTracer.exit(87939);
            throw nullPointerException;
        }
        TextView tvRecordTimeView = (TextView) rootView.findViewById(R.id.tvRecordTimeView);
        if (tvRecordTimeView == null) {
            missingId = "tvRecordTimeView";
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
            MethodTracer.exit(87939);
            throw nullPointerException;
        }
        // The root must itself be a LinearLayout; any other root type throws ClassCastException
        // here, after all four child lookups have passed.
        AccompanyViewTinyVoiceBinding accompanyViewTinyVoiceBinding = new AccompanyViewTinyVoiceBinding((LinearLayout) rootView
                , ivPlayIconView, ivPlayWaveIcon, svgaPlayWaveIcon, tvRecordTimeView);
        MethodTracer.exit(87939);
        return accompanyViewTinyVoiceBinding;
    }
}
