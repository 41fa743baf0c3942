/*
 * Glide listener for loadBitmap requests that keeps every argument of the request, so a failed
 * plain-http load can be repeated once over https. On failure it deletes the disk cache file for
 * the url and then either posts a BitmapHttpsRetryRunnable to the loader's main handler or reports
 * the exception to the loading listener.
 */
package com.dorvinia.cylavik.library;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener;

import app.url.UrlUtils2;

import common.StringUtils;

public class BitmapRequestListener implements RequestListener {
    public final GlideImageLoader imageLoader;
    public final String url;
    public final boolean httpsRetry;
    public final String key;
    public final ImageLoaderOptions options;
    public final ImageLoadingListener loadingListener;
    public final int width;
    public final int height;

    public BitmapRequestListener(GlideImageLoader imageLoader, String url, boolean httpsRetry,
                                 String key, ImageLoaderOptions options, ImageLoadingListener
                                         loadingListener, int width, int height) {
        this.imageLoader = imageLoader;
        this.url = url;
        this.httpsRetry = httpsRetry;
        this.key = key;
        this.options = options;
        this.loadingListener = loadingListener;
        this.width = width;
        this.height = height;
    }

    public boolean onBitmapLoaded(Bitmap resource, Object model, Target target, DataSource
            dataSource, boolean isFirstResource) {
        // Returns false so Glide still hands the bitmap to the target, which in loadBitmap is the
        // CustomTarget that calls the loading listener.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean
            isFirstResource) {
        imageLoader.deleteDiskCacheFile(url);
        if (!StringUtils.isEmpty(url) && !httpsRetry && !url.startsWith("https")) {
            String https = UrlUtils2.toHttps(url);
            // Posting lets the new load start after Glide has finished this callback; returning
            // true keeps Glide from also running the target's failure handling.
            imageLoader.mainHandler.post(new BitmapHttpsRetryRunnable(this, https));
            return true;
        } else {
            if (loadingListener != null) {
                try {
                    loadingListener.onException(url, null, e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            return false;
        }
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource
            dataSource, boolean isFirstResource) {
        // The cast holds because loadBitmap builds its request with asBitmap.
        return onBitmapLoaded((Bitmap) resource, model, target, dataSource, isFirstResource);
    }
}
