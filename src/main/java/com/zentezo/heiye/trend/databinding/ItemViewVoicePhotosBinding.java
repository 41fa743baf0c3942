/*
 * Binds item_view_voice_photos, whose root is a TrendingVoicePhotosView, and exposes the
 * TrendingVoicePhotosView found under view_voice_photos_trend. The inflate overloads hand the
 * inflated root to bind. bind looks up that one ID and returns a binding, or throws
 * NullPointerException with the ID's camel-case name. getRoot and each static method wrap their
 * work in MethodTracer enter and exit calls.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.zalnera.socialbusiness.kotlin.trends.views.widgets.TrendingVoicePhotosView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * item_view_voice_photos 布局的视图绑定
 */
public final class ItemViewVoicePhotosBinding implements ViewBinding {
    @NonNull
    public final TrendingVoicePhotosView rootView;
    /**
     * Looked up by R.id.view_voice_photos_trend; findViewById includes the receiving view in its
     * search, so this is the root when the root has that ID.
     */
    @NonNull
    public final TrendingVoicePhotosView voicePhotosTrendView;

    public ItemViewVoicePhotosBinding(@NonNull TrendingVoicePhotosView rootView,
                                      @NonNull TrendingVoicePhotosView voicePhotosTrendView) {
        this.rootView = rootView;
        this.voicePhotosTrendView = voicePhotosTrendView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(65535);
        TrendingVoicePhotosView root = getRootView();
        MethodTracer.exit(65535);
        return root;
    }

    @NonNull
    public TrendingVoicePhotosView getRootView() {
        return rootView;
    }

    @NonNull
    public static ItemViewVoicePhotosBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(65530);
        ItemViewVoicePhotosBinding binding = inflate(inflater, null, false);
        MethodTracer.exit(65530);
        return binding;
    }

    @NonNull
    public static ItemViewVoicePhotosBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        MethodTracer.enter(65531);
        // Inflating against parent without attaching gives the root matching layout params;
        // attachToParent true then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_view_voice_photos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ItemViewVoicePhotosBinding binding = bind(root);
        MethodTracer.exit(65531);
        return binding;
    }

    @NonNull
    public static ItemViewVoicePhotosBinding bind(@NonNull View rootView) {
        MethodTracer.enter(65533);
        String missingId;
        // A null rootView throws NullPointerException from this lookup before any ID check is
        // reached.
        TrendingVoicePhotosView voicePhotosTrendViewing = rootView.findViewById(R.id.view_voice_photos_trend);
        if (voicePhotosTrendViewing == null) {
            missingId = "viewVoicePhotosTrend";
        } else {
            // The root must be a TrendingVoicePhotosView; otherwise this cast throws
            // ClassCastException after the child was found.
            ItemViewVoicePhotosBinding binding = new ItemViewVoicePhotosBinding((TrendingVoicePhotosView) rootView,
                    voicePhotosTrendViewing);
            MethodTracer.exit(65533);
            return binding;
        }
        // The message reads Missing required view with ID: viewVoicePhotosTrend, and exit runs
        // before the throw so enter and exit stay paired on this path.
        NullPointerException exception = new NullPointerException("Missing required view with ID: "
                .concat(missingId));
        MethodTracer.exit(65533);
        throw exception;
    }
}
