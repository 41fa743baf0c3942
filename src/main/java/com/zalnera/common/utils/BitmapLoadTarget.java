/*
 * Glide target that shows a loaded bitmap in an ImageView and reports the outcome to an optional
 * ILoadCallback: success with the bitmap's pixel width and height, failure with zero size.
 */
package com.zalnera.common.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BitmapLoadTarget extends CustomTarget<Bitmap> {
    private final CommSvgaResEasyUtil.ILoadCallback callback;
    private final ImageView view;

    public BitmapLoadTarget(CommSvgaResEasyUtil.ILoadCallback callback, ImageView view) {
        this.callback = callback;
        this.view = view;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        MethodTracer.begin(76722);
        CommSvgaResEasyUtil.ILoadCallback callback=this.callback;
        if (callback != null) {
            // The size is reported before the bitmap is set on the view.
            callback.onResult(true, resource.getWidth(), resource.getHeight());
        }
        this.view.setImageBitmap(resource);
        MethodTracer.end(76722);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // Puts the placeholder back when Glide clears this request.
        this.view.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // Failure only notifies the callback, with width and height 0; nothing is set on the view
        // here.
        CommSvgaResEasyUtil.ILoadCallback callback=this.callback;
        if (callback != null) {
            callback.onResult(false, 0, 0);
        }
    }
}
