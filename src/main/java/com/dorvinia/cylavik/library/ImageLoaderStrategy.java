/*
 * Declares the contract of a pluggable image loader, with no state or behaviour of its own. Most
 * operations come as overload families (displayImage, displayImageWithoutChangeUrl and loadImage)
 * in which ImageLoaderOptions and an ImageLoadingListener are each optional, so an implementation
 * must supply every combination listed.
 */
package com.dorvinia.cylavik.library;

import android.app.Notification;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener;

import java.io.File;
import java.util.List;

/**
 * What an image loader does for the app: display into views and notifications, load bitmaps for
 * listeners, reach the disk cache, and pause, resume or clear its work. LZImageLoader forwards
 * every call to the strategy in use (GlideImageLoader by default).
 */
public interface ImageLoaderStrategy {

    void clearDiskCache();

    void clearMemory();

    void clearTask(View target);

    /**
     * displayImage accepts either a url or an int resource id (the resId overloads), each with
     * optional options and listener; loadImage can additionally take an
     * ImageLoaderOptions.ImageSize.
     */
    void displayImage(String url, ImageView imageView, ImageLoaderOptions options);

    void displayImageWithoutChangeUrl(String url, ImageView imageView);

    void displayNotificationImage(String url, RemoteViews baseRemoteView, int id, Notification notification, int notificationId);

    /**
     * Here the cache file is the return value; the getDiskCacheFile overload taking a
     * LZImageLoader.RequestDiskCacheListener returns void, so its result reaches the caller only
     * through that listener.
     */
    File getDiskCacheFile(String url);

    void init(Context context);

    void loadImage(String url, ImageLoadingListener listener);

    /**
     * pauseRequests and resumeRequests take no arguments, so they act on the loader as a whole,
     * while clearTask is scoped to one target View.
     */
    void pauseRequests();

    void resumeRequests();

    /**
     * hostList is a raw List, so the compiler does not check its element type and implementations
     * must cast what they read.
     */
    void setCdn(String cdn, List hostList);

    void getDiskCacheFile(String url, LZImageLoader.RequestDiskCacheListener listener);

    void displayImage(int resId, ImageView imageView, ImageLoaderOptions options);

    void displayImageWithoutChangeUrl(String url, ImageView imageView, ImageLoaderOptions options);

    void loadImage(String url, ImageLoaderOptions options, ImageLoadingListener listener);

    void init(Context context, String url);

    void displayImage(String url, ImageView imageView);

    void displayImageWithoutChangeUrl(String url, ImageView imageView, ImageLoadingListener listener);

    void loadImage(String url, ImageLoaderOptions.ImageSize imageSize, ImageLoadingListener listener);

    void displayImage(int resId, ImageView imageView);

    void displayImageWithoutChangeUrl(String url, ImageView imageView, ImageLoaderOptions options, ImageLoadingListener listener);

    void loadImage(String url, ImageLoaderOptions.ImageSize imageSize, ImageLoaderOptions options, ImageLoadingListener listener);

    void displayImage(String url, ImageView imageView, ImageLoadingListener listener);

    void displayImage(String url, ImageView imageView, ImageLoaderOptions options, ImageLoadingListener listener);
}
