/*
 * Binds item_view_voice_photo, whose root is a TrendingVoicePhotoView, and exposes the
 * TrendingVoicePhotoView found under view_voice_photo_trend. Both inflate overloads pass the
 * inflated root to bind. bind performs the single lookup and either returns a binding with both
 * fields set or throws NullPointerException naming the ID. Every static method and getRoot enter
 * and exit MethodTracer with a number of their own.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.zalnera.socialbusiness.kotlin.trends.views.widgets.TrendingVoicePhotoView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * item_view_voice_photo 布局的视图绑定
 */
public final class ItemViewVoicePhotoBinding implements ViewBinding {
    @NonNull
    public final TrendingVoicePhotoView rootView;
    /**
     * Found under R.id.view_voice_photo_trend; findViewById tests the view it is called on before
     * its children, so this equals the root whenever the root carries that ID.
     */
    @NonNull
    public final TrendingVoicePhotoView voicePhotoTrendView;

    public ItemViewVoicePhotoBinding(@NonNull TrendingVoicePhotoView rootView,
                                     @NonNull TrendingVoicePhotoView voicePhotoTrendView) {
        this.rootView = rootView;
        this.voicePhotoTrendView = voicePhotoTrendView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(68126);
        TrendingVoicePhotoView root = getRootView();
        MethodTracer.exit(68126);
        return root;
    }

    @NonNull
    public TrendingVoicePhotoView getRootView() {
        return rootView;
    }

    @NonNull
    public static ItemViewVoicePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(68123);
        ItemViewVoicePhotoBinding binding = inflate(inflater, null, false);
        MethodTracer.exit(68123);
        return binding;
    }

    @NonNull
    public static ItemViewVoicePhotoBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        MethodTracer.enter(68124);
        // Parent is handed to the inflater for layout params only; the addView below runs when
        // attachToParent is true and throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.item_view_voice_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ItemViewVoicePhotoBinding binding = bind(root);
        MethodTracer.exit(68124);
        return binding;
    }

    @NonNull
    public static ItemViewVoicePhotoBinding bind(@NonNull View rootView) {
        MethodTracer.enter(68125);
        String missingId;
        // A null rootView throws NullPointerException here, before the missing-ID branch.
        TrendingVoicePhotoView voicePhotoTrendViewing = rootView.findViewById(R.id.view_voice_photo_trend);
        if (voicePhotoTrendViewing == null) {
            missingId = "viewVoicePhotoTrend";
        } else {
            // The root is cast only after the lookup succeeds, so a root of another class throws
            // ClassCastException instead of the missing-ID error.
            ItemViewVoicePhotoBinding binding = new ItemViewVoicePhotoBinding((TrendingVoicePhotoView) rootView,
                    voicePhotoTrendViewing);
            MethodTracer.exit(68125);
            return binding;
        }
        // The message reads Missing required view with ID: viewVoicePhotoTrend; exit runs first so
        // the enter call is matched on failure too.
        NullPointerException exception = new NullPointerException("Missing required view with ID: "
                .concat(missingId));
        MethodTracer.exit(68125);
        throw exception;
    }
}
