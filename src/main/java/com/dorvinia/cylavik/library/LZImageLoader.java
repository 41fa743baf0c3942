/*
 * Process-wide facade over an ImageLoaderStrategy: each interface method wraps a direct call to
 * delegate, with the same arguments, in MethodTracer i and o calls and returns the delegate's
 * result unchanged. getInstance fills delegate with a GlideImageLoader the first time it finds it
 * null, so callers should reach the object through getInstance. init stores the application
 * context in AppContextHolder before passing the call on, and updateConfig changes the shared
 * ImageLoaderConfig rather than the delegate.
 */
package com.dorvinia.cylavik.library;

import android.app.Notification;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;

import app.common.AppContextHolder;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener;

import java.io.File;
import java.util.List;

public class LZImageLoader implements ImageLoaderStrategy {

    /**
     * Created eagerly with a null delegate; using this field directly before any getInstance call
     * makes each forwarding method throw NullPointerException.
     */
    public static final LZImageLoader instance = new LZImageLoader();

    /**
     * Public, so another strategy can be assigned; getInstance replaces it only when it is null.
     */
    public ImageLoaderStrategy delegate;

    public static LZImageLoader getInstance() {
        MethodTracer.i(96139);
        if (instance.delegate == null) {
            instance.delegate = createDefaultStrategy();
        }
        MethodTracer.o(96139);
        return instance;
    }

    /**
     * Builds a new GlideImageLoader on every call; getInstance calls it only when delegate is
     * null.
     */
    public static ImageLoaderStrategy createDefaultStrategy() {
        MethodTracer.i(96140);
        ImageLoaderStrategy imageLoaderStrategy = new GlideImageLoader();
        MethodTracer.o(96140);
        return imageLoaderStrategy;
    }

    /**
     * Merges into the object from ImageLoaderConfig.getInstance, creating it on first use; as in
     * mergeFrom, config's primitive values always overwrite and its null references are ignored.
     * delegate is not involved.
     */
    public void updateConfig(ImageLoaderConfig config) {
        MethodTracer.i(96166);
        ImageLoaderConfig.getInstance().mergeFrom(config);
        MethodTracer.o(96166);
    }

    @Override
    public void clearDiskCache() {
        MethodTracer.i(96159);
        delegate.clearDiskCache();
        MethodTracer.o(96159);
    }

    @Override
    public void clearMemory() {
        MethodTracer.i(96158);
        delegate.clearMemory();
        MethodTracer.o(96158);
    }

    @Override
    public void clearTask(View target) {
        MethodTracer.i(96164);
        delegate.clearTask(target);
        MethodTracer.o(96164);
    }

    @Override
    public void displayImage(String url, ImageView imageView, ImageLoaderOptions options) {
        MethodTracer.i(96141);
        delegate.displayImage(url, imageView, options);
        MethodTracer.o(96141);
    }

    @Override
    public void displayImageWithoutChangeUrl(String url, ImageView imageView) {
        MethodTracer.i(96148);
        delegate.displayImageWithoutChangeUrl(url, imageView);
        MethodTracer.o(96148);
    }

    @Override
    public void displayNotificationImage(String url, RemoteViews baseRemoteView, int id, Notification notification, int notificationId) {
        MethodTracer.i(96147);
        delegate.displayNotificationImage(url, baseRemoteView, id, notification, notificationId);
        MethodTracer.o(96147);
    }

    /**
     * Synchronous form; the overload taking a RequestDiskCacheListener reports through callbacks
     * instead.
     */
    @Override
    public File getDiskCacheFile(String url) {
        MethodTracer.i(96160);
        File diskCacheFile = delegate.getDiskCacheFile(url);
        MethodTracer.o(96160);
        return diskCacheFile;
    }

    /**
     * Stores the application context rather than the passed one, so an Activity passed here is not
     * held by AppContextHolder. It is set before delegate.init, so it is available during that
     * call and to ImageLoaderOptions.Builder.animation afterwards; context must be non-null.
     */
    @Override
    public void init(Context context) {
        MethodTracer.i(96156);
        AppContextHolder.setContext(context.getApplicationContext());
        delegate.init(context);
        MethodTracer.o(96156);
    }

    @Override
    public void loadImage(String url, ImageLoadingListener listener) {
        MethodTracer.i(96152);
        delegate.loadImage(url, listener);
        MethodTracer.o(96152);
    }

    @Override
    public void pauseRequests() {
        MethodTracer.i(96162);
        delegate.pauseRequests();
        MethodTracer.o(96162);
    }

    @Override
    public void resumeRequests() {
        MethodTracer.i(96163);
        delegate.resumeRequests();
        MethodTracer.o(96163);
    }

    @Override
    public void setCdn(String cdn, List hostList) {
        MethodTracer.i(96165);
        delegate.setCdn(cdn, hostList);
        MethodTracer.o(96165);
    }

    @Override
    public void getDiskCacheFile(String url, RequestDiskCacheListener listener) {
        MethodTracer.i(96161);
        delegate.getDiskCacheFile(url, listener);
        MethodTracer.o(96161);
    }

    @Override
    public void displayImage(int resId, ImageView imageView, ImageLoaderOptions options) {
        MethodTracer.i(96142);
        delegate.displayImage(resId, imageView, options);
        MethodTracer.o(96142);
    }

    @Override
    public void displayImageWithoutChangeUrl(String url, ImageView imageView, ImageLoaderOptions options) {
        MethodTracer.i(96149);
        delegate.displayImageWithoutChangeUrl(url, imageView, options);
        MethodTracer.o(96149);
    }

    @Override
    public void loadImage(String url, ImageLoaderOptions options, ImageLoadingListener listener) {
        MethodTracer.i(96153);
        delegate.loadImage(url, options, listener);
        MethodTracer.o(96153);
    }

    /**
     * Same context handling as init(Context), then passes url to the delegate as well.
     */
    @Override
    public void init(Context context, String url) {
        MethodTracer.i(96157);
        AppContextHolder.setContext(context.getApplicationContext());
        delegate.init(context, url);
        MethodTracer.o(96157);
    }

    @Override
    public void displayImage(String url, ImageView imageView) {
        MethodTracer.i(96143);
        delegate.displayImage(url, imageView);
        MethodTracer.o(96143);
    }

    @Override
    public void displayImageWithoutChangeUrl(String url, ImageView imageView, ImageLoadingListener listener) {
        MethodTracer.i(96150);
        delegate.displayImageWithoutChangeUrl(url, imageView, listener);
        MethodTracer.o(96150);
    }

    @Override
    public void loadImage(String url, ImageLoaderOptions.ImageSize imageSize, ImageLoadingListener listener) {
        MethodTracer.i(96154);
        delegate.loadImage(url, imageSize, listener);
        MethodTracer.o(96154);
    }

    @Override
    public void displayImage(int resId, ImageView imageView) {
        MethodTracer.i(96144);
        delegate.displayImage(resId, imageView);
        MethodTracer.o(96144);
    }

    @Override
    public void displayImageWithoutChangeUrl(String url, ImageView imageView, ImageLoaderOptions options, ImageLoadingListener listener) {
        MethodTracer.i(96151);
        delegate.displayImageWithoutChangeUrl(url, imageView, options, listener);
        MethodTracer.o(96151);
    }

    @Override
    public void loadImage(String url, ImageLoaderOptions.ImageSize imageSize, ImageLoaderOptions options, ImageLoadingListener listener) {
        MethodTracer.i(96155);
        delegate.loadImage(url, imageSize, options, listener);
        MethodTracer.o(96155);
    }

    @Override
    public void displayImage(String url, ImageView imageView, ImageLoadingListener listener) {
        MethodTracer.i(96145);
        delegate.displayImage(url, imageView, listener);
        MethodTracer.o(96145);
    }

    @Override
    public void displayImage(String url, ImageView imageView, ImageLoaderOptions options, ImageLoadingListener listener) {
        MethodTracer.i(96146);
        delegate.displayImage(url, imageView, options, listener);
        MethodTracer.o(96146);
    }

    /**
     * Callback pair for the asynchronous getDiskCacheFile; the delegate decides which one fires.
     */
    public interface RequestDiskCacheListener {
        void onFetchCacheFail();

        void onFetchCacheSuccess(File file);
    }
}
