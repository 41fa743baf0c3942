/*
 * Builds image-load requests fluently. newBuilder returns an ImageLoaderBuilder whose methods set
 * the source and adjust a shared ImageLoaderOptions.Builder, and display or loadImage then hands
 * the built options to LZImageLoader. A string URL takes precedence over a resource id. display
 * skips null views and views whose Activity is finishing or destroyed, and it catches and logs any
 * loader exception. EmptyLoadingListener fills in when a URL load has no listener.
 */
package app.effect3;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener;

import app.common.AppContextHolder;
import app.common.Logger2;

/**
 * 图片加载构建器
 */
public abstract class ImageLoaderHelper {

    public static ImageLoaderBuilder newBuilder() {
        MethodTracer.i(48824);
        ImageLoaderBuilder imageLoaderBuilder = new ImageLoaderBuilder();
        MethodTracer.o(48824);
        return imageLoaderBuilder;
    }

    /**
     * Mutable builder: every option call edits the same options builder until useDefaultOptions
     * replaces it with a fresh one.
     */
    public static final class ImageLoaderBuilder {

        public ImageLoaderOptions.Builder options = new ImageLoaderOptions.Builder();
        /**
         * When non-null, display loads this URL and ignores resId.
         */
        public String url;
        /**
         * Used by display only when url is null; setUrl resets it to 0.
         */
        public int resId;
        /**
         * No builder method here sets it; display fills it with EmptyLoadingListener for URL
         * loads.
         */
        public ImageLoadingListener listener;

        public ImageLoaderBuilder asRound() {
            MethodTracer.i(48807);
            options.enableFitCenter();
            MethodTracer.o(48807);
            return this;
        }

        public ImageLoaderBuilder asCircle() {
            MethodTracer.i(48809);
            options.enableCircleCrop();
            MethodTracer.o(48809);
            return this;
        }

        public ImageLoaderBuilder asGray() {
            MethodTracer.i(48812);
            options.setAsBitmap();
            MethodTracer.o(48812);
            return this;
        }

        public ImageLoaderBuilder asBlur() {
            MethodTracer.i(48817);
            options.enableCrossFade();
            MethodTracer.o(48817);
            return this;
        }

        public ImageLoaderBuilder placeholder(int target) {
            MethodTracer.i(48813);
            options.setErrorResId(target);
            MethodTracer.o(48813);
            return this;
        }

        public ImageLoaderBuilder preload(String url) {
            MethodTracer.i(48820);
            // Starts a Glide preload into the disk cache right away using the application context,
            // caching the source data; it does not touch this builder's url or options.
            Glide.with(AppContextHolder.getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.DATA).preload();
            MethodTracer.o(48820);
            return this;
        }


        /**
         * Resets resId to 0; load and url below are aliases of this method.
         */
        public ImageLoaderBuilder setUrl(String url) {
            this.url = url;
            this.resId = 0;
            return this;
        }

        public ImageLoaderBuilder load(String url) {
            return setUrl(url);
        }

        public ImageLoaderBuilder url(String url) {
            return setUrl(url);
        }

        public ImageLoaderBuilder centerCrop() {
            options.centerCrop = true;
            return this;
        }

        public ImageLoaderBuilder circle() {
            return circleCrop();
        }

        public ImageLoaderBuilder circleCrop() {
            options.enableCircleCrop();
            return this;
        }

        public ImageLoaderBuilder crossFade() {
            options.enableCrossFade();
            return this;
        }

        /**
         * Discards every option set so far, including a fallback registered by setResId.
         */
        public ImageLoaderBuilder useDefaultOptions() {
            options = new ImageLoaderOptions.Builder();
            return this;
        }

        public ImageLoaderBuilder dontAnimate() {
            options.dontAnimate();
            return this;
        }

        public ImageLoaderBuilder diskCache() {
            options.diskCacheAll();
            return this;
        }

        public ImageLoaderBuilder asBitmap() {
            options.setAsBitmap();
            return this;
        }

        public ImageLoaderBuilder error(int res) {
            options.setErrorResId(res);
            return this;
        }

        /**
         * Leaves url as is, so a URL set earlier still wins in display; the id is also registered
         * as the fallback resource.
         */
        public ImageLoaderBuilder setResId(int res) {
            MethodTracer.i(48805);
            this.resId = res;
            options.setFallbackResId(res);
            MethodTracer.o(48805);
            return this;
        }

        public final ImageLoaderOptions buildOptions() {
            MethodTracer.i(48823);
            ImageLoaderOptions imageLoaderOptions = options.build();
            MethodTracer.o(48823);
            return imageLoaderOptions;
        }

        /**
         * 最后完成加载，显示图片
         */
        public void display(ImageView imageView) {
            MethodTracer.i(48821);
            // A null view, or one without a context, is logged and ignored.
            if (imageView == null || imageView.getContext() == null) {
                Logger2.log("%s ImageView  or ImageView.getContext is null : %s", "LiveImageLoader", imageView);
                MethodTracer.o(48821);
                return;
            }

            // Loading into a finishing or destroyed Activity is skipped; non-Activity contexts
            // pass straight through.
            if (imageView.getContext() instanceof Activity) {
                Activity activity = (Activity) imageView.getContext();
                if (activity.isFinishing() || activity.isDestroyed()) {
                    Logger2.log("%s Activity isFinishing or isDestroyed: %s", "LiveImageLoader", activity);
                    MethodTracer.o(48821);
                    return;
                }
            }

            try {
                if (this.url != null) {
                    if (this.listener == null) {
                        // Assigned to the field, so later display calls on this builder reuse it.
                        this.listener = EmptyLoadingListener.getInstance();
                    }
                    if (this.url.indexOf("file://") == 0) {
                        LZImageLoader.getInstance().displayImageWithoutChangeUrl(this.url, imageView, buildOptions(), this.listener);
                    } else {
                        LZImageLoader.getInstance().displayImage(this.url, imageView, buildOptions(), this.listener);
                    }
                } else {
                    // Resource loads take no listener, so a set listener is reported as an
                    // exception, but loading still proceeds.
                    if (this.listener != null) {
                        Logger2.logException(new Exception("LoadingListener on local resource is not support yet"));
                    }
                    LZImageLoader.getInstance().displayImage(this.resId, imageView, buildOptions());
                }
            } catch (Exception e) {
                Logger2.logException(e);
            }
            MethodTracer.o(48821);
        }

        public void into(ImageView imageView) {
            display(imageView);
        }

        public void loadWithListener(ImageLoadingListener listener) {
            loadImage(listener);
        }

        /**
         * Loads without a target view; unlike display, it does no view or Activity checks, passes
         * url even if null, and has no try/catch.
         */
        public void loadImage(ImageLoadingListener listener) {
            MethodTracer.i(48822);
            LZImageLoader.getInstance().loadImage(url, buildOptions(), listener);
            MethodTracer.o(48822);
        }
    }

    /**
     * do nothing
     */
    public static class EmptyLoadingListener implements ImageLoadingListener {

        /**
         * One shared instance is reused for every URL load that lacks a listener.
         */
        public static final EmptyLoadingListener INSTANCE = new EmptyLoadingListener();

        public static EmptyLoadingListener getInstance() {
            return INSTANCE;
        }

        @Override
        public void onResourceReady(String imageUrl, View imageView, Bitmap loadedImage) {

        }

        @Override
        public void onException(String imageUrl, View imageView, Exception exception) {

        }
    }
}
