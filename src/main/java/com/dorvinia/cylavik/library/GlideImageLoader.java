/*
 * Implements the image loader strategy on top of Glide by routing each display call either to a
 * plain Glide load of the string as given or to a tracked load whose failures go through
 * RetryRequestListener. Bitmap-only loads for callbacks go through loadBitmap with
 * BitmapRequestListener, which can retry once over https. http, https and blank addresses take the
 * tracked path with a transaction id from ImageRequestTracker, while any other non-blank string,
 * such as a content or file address, is loaded unchanged. ImageLoaderOptions are turned into a
 * Glide request builder and RequestOptions by createRequestBuilder and buildRequestOptions. init
 * must run first, since it sets the context, the shared static disk cache directory and the key
 * generator that later calls read.
 */
package com.dorvinia.cylavik.library;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.EmptySignature;
import com.dorvinia.cylavik.library.glide.diskCache.OriginalKey;
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener;
import com.dorvinia.cylavik.library.glide.model.CustomImageSizeModel;
import com.dorvinia.cylavik.library.glide.transformation.RoundedCornersTransformation;
import com.dorvinia.cylavik.sdk.platformtools.executor.ThreadExecutor;

import cache.ImageCacheHelper;
import cache.ImageLoaderState;

import app.url.UrlListStore;

import app.picker.log.PickerLogger;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.NotificationTarget;

import image.rds.ImageRequestTracker;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.common.AppContextHolder;
import common.StringUtils;

import java.io.File;
import java.util.List;

/**
 * 使用Glide实现图片加载
 */
public class GlideImageLoader implements ImageLoaderStrategy {

    /**
     * Built once at class load from the external storage root; init(Context) passes it on, and
     * init(Context, String) may replace the shared directory.
     */
    public static final String CACHE_DIR_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/183/DemoApp/Caches/Image/";

    public static final ImageLoaderOptions DEFAULT_OPTIONS = new ImageLoaderOptions.Builder().build();
    /**
     * 350 * 1024 * 1024 = 367,001,600 bytes, that is 350 MiB.
     */
    public static int maxCacheSize = 1024 * 1024 * 350;
    /**
     * Static, so every instance shares one directory; it starts at CACHE_DIR_PATH and each init
     * call replaces it.
     */
    public static File diskCacheDir = new File(CACHE_DIR_PATH);
    /**
     * Set by init. clearDiskCache, clearMemory, clearTask, displayNotificationImage, the callback
     * form of getDiskCacheFile, pauseRequests, resumeRequests and the rounded-corners
     * transformation all read it, so init must run before any of them.
     */
    public Context context;
    /**
     * Handler on the main looper; results from background threads and all three retry runnables
     * are posted through it.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created in init; toDiskCacheKey, and through it getDiskCacheFile(String) and
     * deleteDiskCacheFile, need it.
     */
    public SafeKeyGenerator keyGenerator;
    /**
     * Throws IllegalArgumentException for a null view or a view without a context. An Activity
     * context (FragmentActivity is one too) counts as dead once the activity is destroyed or
     * finishing, while any other context, such as the application or a wrapper around an activity,
     * counts as alive. Display methods return early on false, so no load starts for a dead screen.
     */
    public static boolean isViewAlive(ImageView imageView) {
        if (null == imageView || null == imageView.getContext()) {
            throw new IllegalArgumentException("You cannot start a load on a null Context");
        }
        Context context = imageView.getContext();
        // Both Application and Activity Contexts can start a load.
        if (context instanceof FragmentActivity || context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return false;
            }
            return !((Activity) context).isFinishing();
        }
        return true;
    }

    /**
     * Returns the shared static directory as set by the last init call, or the default path before
     * any.
     */
    public static File getDiskCacheDir() {
        PickerLogger.debug("getDiskCacheDir() called");
        return diskCacheDir;
    }

    @Override
    public void clearDiskCache() {
        // Glide's disk cache clearing must run off the main thread, so a new thread is started on
        // each call and the method returns before clearing finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }

    @Override
    public void clearMemory() {
        // Glide's memory clearing must run on the main thread, so it is posted to mainHandler.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearMemory();
            }
        });

    }

    @Override
    public void clearTask(View view) {
        // Cancels and clears any Glide load for the view through the RequestManager of the stored
        // context.
        Glide.with(context).clear(view);
    }

    @Override
    public void displayImage(@DrawableRes int drawable, ImageView imageView) {
        if (!isViewAlive(imageView)) {
            return;
        }
        displayImage(drawable, imageView, getDefaultOptions());

    }


    @Override
    public void displayImageWithoutChangeUrl(String url, ImageView imageView) {
        if (!isViewAlive(imageView)) {
            return;
        }
        displayImageWithoutChangeUrl(url, imageView, getDefaultOptions(), null);
    }


    @Override
    public void displayNotificationImage(String url, RemoteViews remoteViews, @IdRes
            int viewId, Notification notification, int notificationId) {
        PickerLogger.debug(
                "displayNotificationImage() called with: url = [" + url + "], remoteViews = [" + remoteViews + "], viewId = [" + viewId
                        + "], notification = [" + notification + "], notificationId = [" + notificationId + "]");
        // NotificationTarget puts the bitmap into viewId of remoteViews and re-posts the
        // notification under notificationId once the load succeeds.
        NotificationTarget notificationTarget = new NotificationTarget(context,
                viewId,
                remoteViews,
                notification,
                notificationId);
        // Uses the application context, so the load is not bound to an activity or fragment
        // lifecycle.
        Glide.with(context.getApplicationContext()).asBitmap()
                .load(url)
                .into(notificationTarget);
    }

    /**
     * 带重试
     * @param isHttpsRetry 是否已经是https重试了
     */
    public final void loadWithRetry(String transactionId, String realUrl, String originUrl,
                               ImageView imageView,
                               ImageLoaderOptions imageOptions,
                               final ImageLoadingListener listener, boolean isHttpsRetry) {
        // The model carries originUrl and the transaction id; after an https or 403 retry
        // originUrl differs from realUrl, which the listener keeps for reporting and the cache
        // fallback.
        CustomImageSizeModel imageSizeModel = new CustomImageSizeModel(originUrl, transactionId);
        try {
            // addListener keeps any listener already on the builder; createRequestBuilder decides
            // Bitmap or Drawable output and the transition before the options are applied.
            RequestBuilder localRequestBuilder = createRequestBuilder(Glide.with(imageView.getContext()), imageOptions)
                    .load(imageSizeModel)
                    .apply(buildRequestOptions(imageOptions)).addListener(
                            new RetryRequestListener(this, imageSizeModel, realUrl, imageView, imageOptions, listener, isHttpsRetry, transactionId)
                    );
            localRequestBuilder.into(imageView);
        } catch (Exception e) {
            // Exceptions while building or starting the request are swallowed; they are logged
            // only when realUrl is non-empty, and the loading listener is not told.
            if(!StringUtils.isEmpty(realUrl)){
                PickerLogger.logError(e);
            }
        }
    }

    /**
     * 获取图片的缓存文件
     */
    @Override
    public File getDiskCacheFile(String url) {
        // Synchronous file system check; returns null for an empty url or when no cache file
        // exists.
        if (StringUtils.isEmpty(url)) {
            return null;
        }
        String key = toDiskCacheKey(url);
        // The file sits directly in diskCacheDir, named by the safe key plus '.0', the name a disk
        // LRU cache gives an entry's first value.
        File cacheFile = new File(diskCacheDir, key + ".0");
        if (cacheFile.exists()) {
            return cacheFile;
        }
        return null;
    }

    /**
     * 按指定尺寸加载 Bitmap 并回调给 listener
     */
    public final void loadBitmap(String transactionId,
                            final String realUrl,
                            final ImageLoaderOptions imageOptions,
                            final ImageLoadingListener listener,
                            final int width,
                            final int height,
                            final boolean isHttps) {
        // Uses the context from AppContextHolder rather than a view, so the load is not bound to a
        // screen. A width and height of Integer.MIN_VALUE, as loadImage passes when no size is
        // given, equal Glide's Target.SIZE_ORIGINAL and keep the image's own size.
        RequestBuilder localRequestBuilder = Glide.with(AppContextHolder.getContext()).asBitmap()
                .apply(buildRequestOptions(imageOptions))
                .load(realUrl)
                .addListener(new BitmapRequestListener(this,realUrl,isHttps,transactionId,imageOptions,listener,width,height));
        // Failures are handled only by BitmapRequestListener, since this target does not override
        // onLoadFailed; successes reach the loading listener here because BitmapRequestListener
        // returns false for them.
        localRequestBuilder.into(
                new CustomTarget<Bitmap>(width, height) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (listener != null) {
                            try {
                                // realUrl is the address this attempt loaded, which after an https
                                // retry is the https form; no view exists, so null is passed.
                                listener.onResourceReady(realUrl, null, resource);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Nothing to release: the target keeps no reference to the bitmap.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }

    /**
     * 地址非空且状态允许时交给缓存辅助类展示，返回是否已处理
     */
    public final boolean displayFromCache(String url, ImageView imageView, ImageLoaderOptions imageOptions) {
        boolean displayedInMemoryCache = !StringUtils.isEmpty(url) && !ImageLoaderState.shouldSkipCache();
        if (displayedInMemoryCache) {
            ImageCacheHelper.display(imageView, url, imageOptions);
            return true;
        }
        return false;
    }


    @Override
    public void init(Context context) {
        PickerLogger.debug("init() called with: context = [" + context + "]");
        // Falls back to the default external-storage path as the cache directory.
        init(context, CACHE_DIR_PATH);
    }

    @Override
    public void init(Context context, String diskCacheDir) {
        PickerLogger.debug("init() called with: context = [" + context + "], diskCacheDir = [" + diskCacheDir + "]");
        this.context = context;
        // Replaces the static directory for every instance; mkdirs runs only when the directory is
        // missing, and its result is not checked.
        GlideImageLoader.diskCacheDir = new File(diskCacheDir);
        if (!GlideImageLoader.diskCacheDir.exists()) {
            GlideImageLoader.diskCacheDir.mkdirs();
        }

        keyGenerator = new SafeKeyGenerator();

        ImageLoaderState.init(context);
        ImageCacheHelper.init(context);
    }


    @Override
    public void displayImage(@DrawableRes int drawable, ImageView imageView, ImageLoaderOptions imageOptions) {
        PickerLogger.debug(
                "displayImage() called with: drawable = [" + drawable + "], imageView = [" + imageView + "], options = [" + imageOptions
                        + "]");
        if (!isViewAlive(imageView)) {
            return;
        }
        // Drawable resource loads go straight to Glide with no transaction tracking and no retry;
        // the listener set here returns false from both callbacks, so Glide handles success and
        // failure on the ImageView as usual, and listener replaces any listener already on the
        // builder.
        RequestBuilder localRequestBuilder = createRequestBuilder(Glide.with(imageView.getContext()), imageOptions)
                .load(drawable)
                .apply(buildRequestOptions(imageOptions))
                .listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        return false;
                    }
                });
        localRequestBuilder.into(imageView);
    }

    @Override
    public void displayImageWithoutChangeUrl(String url, ImageView imageView, ImageLoaderOptions imageOptions) {
        PickerLogger.debug(
                "displayImageWithoutChangeUrl() called with: url = [" + url + "], imageView = [" + imageView + "], options = ["
                        + imageOptions + "]");
        if (!isViewAlive(imageView)) {
            return;
        }
        displayImageWithoutChangeUrl(url, imageView, imageOptions, null);
    }


    public final ImageLoaderOptions getDefaultOptions() {
        // The same shared instance, built once from an empty builder, is returned on every call.
        return DEFAULT_OPTIONS;
    }

    @Override
    public void loadImage(String uri, ImageLoadingListener listener) {
        this.loadImage(uri, null, this.getDefaultOptions(), listener);
    }

    @Override
    public void loadImage(String uri, ImageLoaderOptions imageOptions, ImageLoadingListener listener) {
        this.loadImage(uri, null, imageOptions, listener);
    }

    @Override
    public void loadImage(String uri, ImageLoaderOptions.ImageSize minImageSize, ImageLoadingListener listener) {
        this.loadImage(uri, minImageSize, this.getDefaultOptions(), listener);
    }

    @Override
    public void loadImage(String url, ImageLoaderOptions.ImageSize minImageSize, ImageLoaderOptions imageOptions, ImageLoadingListener listener) {
        PickerLogger.debug("loadImage() called with: url = [" + url + "], imageSize = [" + minImageSize + "], options = [" + imageOptions
                + "], listener = [" + listener + "]");
        // A missing size becomes Integer.MIN_VALUE on both sides, Glide's original-size marker, so
        // loadBitmap asks for the full image.
        int width = minImageSize == null ? Integer.MIN_VALUE : minImageSize.getWidth();
        int height = minImageSize == null ? Integer.MIN_VALUE : minImageSize.getHeight();
        // The transaction id is registered with ImageRequestTracker before loading and travels as
        // the key into BitmapRequestListener, so an https retry reuses the same id.
        String transactionId = ImageRequestTracker.generateTransactionId();
        ImageRequestTracker.beginRequest(transactionId,url);
        // false marks the first attempt, so a failure on a plain-http url may still be retried
        // over https.
        loadBitmap(transactionId, url, imageOptions, listener, width, height, false);
    }

    @Override
    public void getDiskCacheFile(final String url, final LZImageLoader.RequestDiskCacheListener callback) {
        // submit().get() blocks until the file is ready, so the download runs on a new thread and
        // the result is handed back on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // download places the source data in Glide's disk cache, or reuses it, and
                    // yields the cached file at its original size.
                    final File file = Glide.with(context.getApplicationContext())
                            .download(url)
                            .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .get();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A null file is reported as a failure as well.
                            if (file != null) {
                                callback.onFetchCacheSuccess(file);
                            } else {
                                callback.onFetchCacheFail();
                            }
                        }
                    });
                } catch (Exception e) {
                    // An exception from the blocking get() also reports failure on the main thread.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFetchCacheFail();
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void displayImageWithoutChangeUrl(String url, ImageView imageView, ImageLoadingListener listener) {
        if (!isViewAlive(imageView)) {
            return;
        }
        displayImageWithoutChangeUrl(url, imageView, getDefaultOptions(), listener);
    }

    @Override
    public void displayImage(String url, ImageView imageView) {
        if (!isViewAlive(imageView)) {
            return;
        }
        if (StringUtils.isBlank(url)) {
            displayImage(url, imageView, getDefaultOptions(), null);
        } else if (!url.startsWith("http")) {
            displayImageWithoutChangeUrl(url, imageView);
        } else {
            displayImage(url, imageView, getDefaultOptions(), null);
        }
    }

    @Override
    public void displayImageWithoutChangeUrl(String url, ImageView imageView, ImageLoaderOptions imageOptions, ImageLoadingListener listener) {
        PickerLogger.debug(
                "displayImageWithoutChangeUrl() called with: url = [" + url + "], imageView = [" + imageView + "], options = ["
                        + imageOptions + "], listener = [" + listener + "]");
        if (!isViewAlive(imageView)) {
            return;
        }

        // Loads the string exactly as given: no CustomImageSizeModel, no transaction id and no
        // retry listener.
        createRequestBuilder(Glide.with(imageView.getContext()), imageOptions)
                .load(url)
                .apply(buildRequestOptions(imageOptions)).listener(
                new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target,
                                                boolean isFirstResource) {
                        if (listener != null) {
                            try {
                                listener.onException(url, imageView, e);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        // Returning false leaves the failure display, such as an error drawable,
                        // to Glide.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target,
                                                   DataSource dataSource, boolean isFromMemoryCache) {
                        // Bitmap output arrives as a Bitmap and drawable output for a plain image
                        // as a BitmapDrawable; any other drawable, such as an animated one,
                        // reaches the listener with a null bitmap.
                        Bitmap bitmap = null;
                        if (resource instanceof Bitmap) {
                            bitmap = (Bitmap) resource;
                        } else if (resource instanceof BitmapDrawable) {
                            bitmap = ((BitmapDrawable) resource).getBitmap();
                        }
                        if (listener != null) {
                            try {
                                listener.onResourceReady(url, imageView, bitmap);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // False lets Glide set the resource on the ImageView; the listener only
                        // observes it.
                        return false;
                    }
                }
        ).into(imageView);
    }


    @Override
    public void displayImage(String url, ImageView imageView, ImageLoaderOptions imageOptions) {
        if (!isViewAlive(imageView)) {
            return;
        }
        // Same routing as the two-argument form, with the caller's options instead of the
        // defaults.
        if (StringUtils.isBlank(url)) {
            displayImage(url, imageView, imageOptions, null);
        } else if (!url.startsWith("http")) {
            displayImageWithoutChangeUrl(url, imageView, imageOptions);
        } else {
            displayImage(url, imageView, imageOptions, null);
        }
    }

    @Override
    public void displayImage(String url, ImageView imageView, ImageLoadingListener listener) {
        if (!isViewAlive(imageView)) {
            return;
        }
        // Same routing again, keeping the caller's listener on both paths.
        if (StringUtils.isBlank(url)) {
            displayImage(url, imageView, getDefaultOptions(), listener);
        } else if (!url.startsWith("http")) {
            displayImageWithoutChangeUrl(url, imageView, listener);
        } else {
            displayImage(url, imageView, getDefaultOptions(), listener);
        }
    }

    @Override
    public void displayImage(String realUrl, ImageView imageView, ImageLoaderOptions imageOptions, ImageLoadingListener listener) {
        PickerLogger.debug("displayImage() called with: url = [" + realUrl + "], imageView = [" + imageView + "], options = [" + imageOptions
                + "], listener = [" + listener + "]");
        if (!isViewAlive(imageView)) {
            return;
        }
        // Only a non-blank address lacking an http prefix skips tracking; blank and http(s)
        // addresses start a tracked load.
        if (!StringUtils.isBlank(realUrl) && !realUrl.startsWith("http")) {
            displayImageWithoutChangeUrl(realUrl, imageView, imageOptions, listener);
        } else {
            // A fresh transaction id per display call; the retry runnables pass it back unchanged,
            // so every attempt for this display shares it.
            String transactionId = ImageRequestTracker.generateTransactionId();
            ImageRequestTracker.beginRequest(transactionId, realUrl);
            // realUrl is both the reported address and the first model address; retries later
            // change only the model address.
            loadWithRetry(transactionId, realUrl, realUrl, imageView, imageOptions, listener, false);
        }

    }

    public final void deleteDiskCacheFile(final String cacheKey) {
        // Runs on the IO executor, so the call returns before the file is gone. The argument goes
        // through getDiskCacheFile and is hashed like a url, so callers pass the url itself, as
        // both request listeners do.
        ThreadExecutor.IO.execute(new Runnable() {
            @Override
            public void run() {
                File existCacheFile = getDiskCacheFile(cacheKey);
                if (existCacheFile != null) {
                    PickerLogger.debugWithArgs("delete Cache, file: %s", existCacheFile.getPath());
                    existCacheFile.delete();
                }
            }
        });
    }

    @Override
    public void pauseRequests() {
        PickerLogger.warn("pauseRequests");
        // Acts only on the application context's RequestManager; loads started through Glide.with
        // on a view's activity are managed by that activity's own RequestManager.
        Glide.with(context.getApplicationContext()).pauseRequests();
    }

    @Override
    public void resumeRequests() {
        PickerLogger.warn("resumeRequests");
        Glide.with(context.getApplicationContext()).resumeRequests();
    }

    public final RequestOptions buildRequestOptions(ImageLoaderOptions imageOptions) {
        // The branch is chosen by isMemoryCacheEnabled first, then isCircleCrop, matching the
        // branches in createRequestBuilder. buildBasicOptions and buildDefaultOptions set the same
        // options, so the second and third branches differ only in the builder that
        // createRequestBuilder returns.
        if (imageOptions.isMemoryCacheEnabled()) {
            return buildTransformedOptions(imageOptions);
        } else if (imageOptions.isCircleCrop()) {
            return buildBasicOptions(imageOptions);
        } else {
            return buildDefaultOptions(imageOptions);
        }
    }

    public final RequestOptions buildTransformedOptions(ImageLoaderOptions imageOptions){
        RequestOptions requestOptions = new RequestOptions();
        // Only the ARGB_8888 choice changes the request; any other format leaves Glide's default.
        if (imageOptions.getDecodeFormat() == ImageLoaderOptions.DecodeFormat.ARGB_8888) {
            requestOptions = requestOptions.format(DecodeFormat.PREFER_ARGB_8888  );
        }
        if (imageOptions.isDontTransform()) {
            requestOptions = requestOptions.dontTransform();
        }
        Transformation transformation = null;
        // Center crop with fit center gives CenterCrop followed by RoundedCorners of
        // getCornerRadius pixels; center crop alone gives RoundedCornersTransformation with that
        // radius, a third argument of 0 and the option's corner type; fit center alone uses
        // Glide's fitCenter instead of a transformation.
        if (imageOptions.isCenterCrop()) {
            if (imageOptions.isFitCenter()) {
                transformation = new MultiTransformation(new CenterCrop(), new RoundedCorners(imageOptions.getCornerRadius()));
            } else {
                // 设置圆角转换效果
                transformation = new RoundedCornersTransformation(context, imageOptions.getCornerRadius(), 0, imageOptions.getCornerType());
            }
        } else if (imageOptions.isFitCenter()) {
            requestOptions = requestOptions.fitCenter();
        }
        if (imageOptions.isCrossFade()) {
            // A set cross-fade flag replaces whatever transformation was picked above with
            // CircleCrop.
            transformation = new CircleCrop();
        }
        if (null != transformation) {
            requestOptions = requestOptions.transform(transformation);
        }
        // applyOptions then adds caching, placeholder, error, size and the caller's own
        // transformations.
        return applyOptions(imageOptions, requestOptions);
    }

    /**
     * Used when neither memory caching nor circle crop is set; only dontTransform and fitCenter
     * are taken from the options before applyOptions.
     */
    public final RequestOptions buildDefaultOptions(ImageLoaderOptions imageOptions) {
        RequestOptions requestOptions = new RequestOptions();
        if (imageOptions.isDontTransform()) {
            requestOptions = requestOptions.dontTransform();
        }
        if (imageOptions.isFitCenter()) {
            requestOptions = requestOptions.fitCenter();
        }
        return applyOptions(imageOptions, requestOptions);
    }

    /**
     * Used for circle-crop options without memory caching; no circle crop transformation is added
     * here.
     */
    public final RequestOptions buildBasicOptions(ImageLoaderOptions imageOptions) {
        RequestOptions requestOptions = new RequestOptions();
        if (imageOptions.isDontTransform()) {
            requestOptions = requestOptions.dontTransform();
        }
        if (imageOptions.isFitCenter()) {
            requestOptions = requestOptions.fitCenter();
        }
        return applyOptions(imageOptions, requestOptions);
    }



    @NonNull
    public final RequestOptions applyOptions(ImageLoaderOptions imageOptions, RequestOptions requestOptions) {
        // An animation in the options is only logged and otherwise ignored.
        if (null != imageOptions.getAnimation()) {
            PickerLogger.debug("not support direct Animation any more");
        }
        // Caller transformations are applied after any transform set by the builder methods above.
        if (null != imageOptions.getTransformations() && imageOptions.getTransformations().length > 0) {
            requestOptions = requestOptions.transform(imageOptions.getTransformations());
        }
        // Maps the option enum to Glide: DEFAULT to AUTOMATIC, NONE to NONE, SOURCE to DATA (the
        // fetched bytes), RESULT to RESOURCE (the decoded, transformed result), All to ALL, and
        // any other value to DATA. The return value is not reassigned because a plain
        // RequestOptions changes itself in place.
        switch (imageOptions.getDiskCacheStrategy()) {
            case DEFAULT: {
                requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                break;
            }
            case NONE: {
                requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
                break;
            }
            case SOURCE: {
                requestOptions.diskCacheStrategy(DiskCacheStrategy.DATA);
                break;
            }
            case RESULT: {
                requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                break;
            }
            case All: {
                requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                break;
            }
            default: {
                requestOptions.diskCacheStrategy(DiskCacheStrategy.DATA);
            }

        }

        if (null != imageOptions.getPlaceholderDrawable()) {
            requestOptions = requestOptions.placeholder(imageOptions.getPlaceholderDrawable());
        }
        // Resource ids of -1 mean unset; when both an error resource and an error drawable are
        // given, the drawable is applied later.
        if (imageOptions.getErrorResId() != -1) {
            requestOptions = requestOptions.error(imageOptions.getErrorResId());
        }
        // A given override size replaces the target's measured size as the decode size.
        if (null != imageOptions.getOverrideSize()) {
            requestOptions = requestOptions.override(imageOptions.getOverrideSize().getWidth(), imageOptions.getOverrideSize().getHeight());
        }
        if (null != imageOptions.getErrorDrawable()) {
            requestOptions = requestOptions.error(imageOptions.getErrorDrawable());
        }
        if (imageOptions.getFallbackResId() != -1) {
            // Glide shows the fallback when the model is null.
            requestOptions = requestOptions.fallback(imageOptions.getFallbackResId());
        }
        return requestOptions;
    }

    @Override
    public void setCdn(String failCdn, List cdnList) {
        // Hands the failing host and the alternative list to UrlListStore; nothing else in this
        // class reads them.
        UrlListStore.setUrls(failCdn, cdnList);
    }

    public RequestBuilder createRequestBuilder(RequestManager requestManager, ImageLoaderOptions imageOptions) {
        if (null == imageOptions) {
            // Without options the result is a plain drawable builder.
            return requestManager.asDrawable();
        }
        RequestBuilder localRequestBuilder;
        // In each branch, asBitmap wins over the cross-fade, which a placeholder or preload turns
        // on.
        if (imageOptions.isMemoryCacheEnabled()) {
            // Memory-cache options always produce Bitmap output, so listeners on these requests
            // receive a Bitmap.
            localRequestBuilder = requestManager.asBitmap();
            if (imageOptions.isAsBitmap()) {
                localRequestBuilder = (RequestBuilder) localRequestBuilder.dontAnimate();
            } else if (imageOptions.getPlaceholderResId() != -1 || imageOptions.isPreload()) {
                localRequestBuilder = localRequestBuilder.transition(BitmapTransitionOptions.withCrossFade());
            }

        } else if (imageOptions.isCircleCrop()) {
            // Circle-crop options get Bitmap output with neither dontAnimate nor a transition.
            localRequestBuilder = requestManager.asBitmap();

        } else {
            // Every remaining case produces Drawable output.
            localRequestBuilder = requestManager.asDrawable();
            if (imageOptions.isAsBitmap()) {
                localRequestBuilder = (RequestBuilder) localRequestBuilder.dontAnimate();
            } else if (imageOptions.getPlaceholderResId() != -1 || imageOptions.isPreload()) {
                localRequestBuilder = localRequestBuilder
                        .transition(DrawableTransitionOptions.withCrossFade());
            }
        }
        return localRequestBuilder;
    }

    public final String toDiskCacheKey(String url) {
        // Hashes an OriginalKey of the url with Glide's empty signature into a file-name-safe
        // string using the generator created in init.
        OriginalKey originalKey = new OriginalKey(url, EmptySignature.obtain());
        return keyGenerator.getSafeKey(originalKey);
    }

}
