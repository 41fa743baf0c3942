/*
 * Wraps a single ImageView as the binding root, so getRoot returns whatever image view is
 * currently stored in the field.
 */
package com.zentezo.heiye.square.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SquareTrendFeedBannerDetailItemProviderBinding implements ViewBinding {
    /**
     * The field is public and mutable, and nothing in this class assigns it. getRoot reflects
     * whatever value a caller last stored here.
     */
    @NonNull
    public ImageView imageView;

    @NonNull
    public ImageView getRootImageView() {
        return imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.onMethodEnter(38190);
        ImageView rootImageView = getRootImageView();
        MethodTracer.onMethodExit(38190);
        return rootImageView;
    }
}
