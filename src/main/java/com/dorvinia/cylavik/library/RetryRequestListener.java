/*
 * Glide listener for loadWithRetry requests into an ImageView that decides on failure whether to
 * fall back to ImageCacheHelper, retry, or report. It keeps the original url apart from the
 * model's url, so a retry can load a different address while the loading listener and cache helper
 * still see the original. Retries are posted to the loader's main handler as HttpsRetryRunnable or
 * Retry403Runnable, which call loadWithRetry again with this listener's fields.
 */
package com.dorvinia.cylavik.library;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener;
import com.dorvinia.cylavik.library.glide.model.CustomImageSizeModel;

import cache.ImageCacheHelper;

import app.url.UrlUtils2;

import app.picker.log.PickerLogger;

import app.image.glide2.GlideErrorHelper;

import common.StringUtils;

public class RetryRequestListener implements RequestListener {
    public final GlideImageLoader imageLoader;
    public final CustomImageSizeModel model;
    public final String url;
    public final ImageView view;
    public final ImageLoaderOptions options;
    public final ImageLoadingListener loadingListener;
    public final boolean httpsRetry;
    public final String key;

    public RetryRequestListener(GlideImageLoader imageLoader, CustomImageSizeModel model, String
            url, ImageView view, ImageLoaderOptions options, ImageLoadingListener
            loadingListener, boolean httpsRetry, String key) {
        this.imageLoader = imageLoader;
        this.model = model;
        this.url = url;
        this.view = view;
        this.options = options;
        this.loadingListener = loadingListener;
        this.httpsRetry = httpsRetry;
        this.key = key;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean
            isFirstResource) {
        // Deletes the disk cache file of the address actually loaded, which after a retry is the
        // https url or configured host rather than url; the deletion runs on the IO executor.
        imageLoader.deleteDiskCacheFile(this.model.getUrl());
        // displayFromCache returns true for any non-empty url unless ImageLoaderState says to skip
        // the cache, so the retry branches below are reached only for an empty url or while the
        // cache is skipped.
        if (imageLoader.displayFromCache(url, view, options)) {
            if (loadingListener != null) {
                try {
                    loadingListener.onException(url, view, e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            // False lets Glide go on with its own failure handling for the target, such as the
            // error drawable.
            return false;
        } else {
            // 1: 用 https 重试；2: 403 后用配置的地址重试
            int retryStrategy = GlideErrorHelper.getRetryStrategy(url, httpsRetry, e);
            if (retryStrategy == 1) {
                String httpsUrl = UrlUtils2.toHttps(url);
                PickerLogger.debugWithArgs("https retry, url: %s", httpsUrl);
                // Posting lets the new load start after Glide has finished this callback;
                // returning true stops Glide from also handling the failure on the target.
                this.imageLoader.mainHandler.post(new HttpsRetryRunnable(this, httpsUrl));
                return true;
            }
            if (retryStrategy == 2) {
                String cdnHost = ImageLoaderConfig.getInstance().getCdnHost();
                PickerLogger.debugWithArgs("403 retry, url: %s", cdnHost);
                if (!StringUtils.isEmpty(cdnHost)) {
                    // The configured host is passed as the model address for the retry, and that
                    // retry runs with httpsRetry false.
                    this.imageLoader.mainHandler.post(new Retry403Runnable(this, cdnHost));
                    return true;
                }
                if (loadingListener != null) {
                    try {
                        loadingListener.onException(url, view, e);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                return false;
            }
            if (loadingListener != null) {
                try {
                    loadingListener.onException(url, view, e);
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
        // Runs on every success, before the listener call, whose exceptions are caught and
        // printed.
        ImageCacheHelper.markLoaded(view.getId());
        Bitmap bitmap = null;
        // Bitmap requests yield a Bitmap and drawable requests for a plain image a BitmapDrawable;
        // any other drawable, such as an animated one, reaches the listener as a null bitmap.
        if (resource instanceof Bitmap) {
            bitmap = (Bitmap) resource;
        } else if (resource instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) resource).getBitmap();
        }
        if (loadingListener != null) {
            try {
                loadingListener.onResourceReady(url, view, bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // False lets Glide set the resource on the ImageView as usual.
        return false;
    }
}
