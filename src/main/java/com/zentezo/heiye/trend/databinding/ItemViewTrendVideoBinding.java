/*
 * Binds item_view_trend_video, whose root is a TrendingVideoView, and also exposes the
 * TrendingVideoView found under view_video_trend. Both inflate overloads reach bind, which does
 * that single lookup and throws NullPointerException naming the ID when it fails. Each static
 * method and getRoot pair MethodTracer enter and exit on one number.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.heiye.trend.ui.view.TrendingVideoView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * item_view_trend_video 布局的视图绑定
 */
public final class ItemViewTrendVideoBinding implements ViewBinding {
    @NonNull
    public final TrendingVideoView rootView;
    /**
     * Looked up by R.id.view_video_trend; findViewById also tests the view it is called on, so
     * this is the root itself when the root carries that ID.
     */
    @NonNull
    public final TrendingVideoView videoTrendView;

    public ItemViewTrendVideoBinding(@NonNull TrendingVideoView rootView,
                                     @NonNull TrendingVideoView videoTrendView) {
        this.rootView = rootView;
        this.videoTrendView = videoTrendView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(66987);
        TrendingVideoView root = getRootView();
        MethodTracer.exit(66987);
        return root;
    }

    @NonNull
    public TrendingVideoView getRootView() {
        return rootView;
    }

    @NonNull
    public static ItemViewTrendVideoBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(66984);
        ItemViewTrendVideoBinding binding = inflate(inflater, null, false);
        MethodTracer.exit(66984);
        return binding;
    }

    @NonNull
    public static ItemViewTrendVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        MethodTracer.enter(66985);
        // Inflating against parent without attaching gives the root layout params for it; when
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_view_trend_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ItemViewTrendVideoBinding binding = bind(root);
        MethodTracer.exit(66985);
        return binding;
    }

    @NonNull
    public static ItemViewTrendVideoBinding bind(@NonNull View rootView) {
        MethodTracer.enter(66986);
        String missingId;
        // A null rootView throws NullPointerException from this call before any ID check.
        TrendingVideoView videoTrendViewing = rootView.findViewById(R.id.view_video_trend);
        if (videoTrendViewing == null) {
            missingId = "viewVideoTrend";
        } else {
            // The root must itself be a TrendingVideoView or this cast throws ClassCastException.
            ItemViewTrendVideoBinding binding = new ItemViewTrendVideoBinding((TrendingVideoView) rootView, videoTrendViewing);
            MethodTracer.exit(66986);
            return binding;
        }
        // The message reads Missing required view with ID: viewVideoTrend; exit runs first so
        // enter and exit stay paired on this path.
        NullPointerException exception = new NullPointerException("Missing required view with ID: "
                .concat(missingId));
        MethodTracer.exit(66986);
        throw exception;
    }
}
