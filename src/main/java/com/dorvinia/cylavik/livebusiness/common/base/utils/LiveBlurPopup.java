/*
 * Paints a blurred snapshot of one view as the rounded background of another. Setters configure an
 * instance, from or setTargetView picks the view to capture, and attachTo binds the anchor that
 * receives the result. attachTo blurs at once when the anchor is measured and installs a layout
 * listener that re-blurs when the height changes. applyBlur captures the target, or decodes a
 * placeholder; startBlurTask then cancels any running task, runs BlurDrawableFunction on an io
 * thread and delivers the drawable through BlurBackgroundObserver on the main thread. Intermediate
 * bitmaps live in one static LruCache shared by every instance, keyed by contextKey and, for later
 * stages, the target height.
 */
package com.dorvinia.cylavik.livebusiness.common.base.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.LruCache;
import android.view.View;

import androidx.annotation.DrawableRes;

import com.dorvinia.cylavik.livebusiness.R;

import app.common.AppContextHolder;
import app.common.Logger2;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import base.framework.basic.common.image.blur.BlurBitmapProcessor;
import app.rx2.BaseObserver;

import com.makeramen.roundedimageview.RoundedDrawable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

public class LiveBlurPopup {

    /**
     * Every cache key is this prefix plus contextKey plus a stage suffix. For example, "bitmap_42"
     * holds a capture, "bitmap_42_placeholder" a placeholder, "bitmap_42_clip_bitmap_600" a clip
     * and "bitmap_42_blur_600" a blurred result.
     */
    public static final String BITMAP_KEY_PREFIX = "bitmap_";

    /***
     * 当前界面对应的特殊标识
     */
    public long contextKey;
    /**
     * Sentinel meaning no caller-chosen key, in which case attachTo derives contextKey itself.
     */
    public static final long NO_KEY = -1;
    public long customKey = NO_KEY;
    /**
     * Kept so that attachTo and release can remove the listener from the anchor. null means no
     * listener is installed.
     */
    public View.OnLayoutChangeListener layoutChangeListener;
    public View anchorView;
    /***
     * 需要高斯模糊的目标View
     */
    public View targetView;

    /***
     * 静态变量，整个生命周期都唯一
     */
    public static final int screenWidth = DensityUtils.getScreenWidth(AppContextHolder.getContext());
    /**
     * Both screen sizes are read once, when the class loads, so later size changes are not seen.
     * The crop ratio and the output width are computed against these values.
     */
    public static final int screenHeight = DensityUtils.getScreenHeight(AppContextHolder.getContext());

    /***
     * 遮罩颜色
     */
    public static int maskColor = AppContextHolder.getContext().getResources().getColor(R.color.color_000000_70);

    /***
     * Bitmap复用池
     */
    public static LruCache<String, Bitmap> bitmapCache = new LruCache(3);


    /**
     * Called on the main thread after the blurred drawable is set on the anchor, and not called if
     * the anchor has been collected. Each task takes the listener current when it starts.
     */
    public OnBlurListener blurListener;
    /***
     * 占位图资源
     */
    @DrawableRes
    public int placeholderResId = R.drawable.live_blur_background;
    /***
     * 缩放比例
     */
    public float scale = 0.2f;
    /***
     * 模糊半径
     */
    public int blurRadius = 20;
    /***
     * 为true时不从复用池取值，并清除对应的缓存
     */
    public boolean cacheDisabled = false;

    /***
     * 圆角大小
     */
    public float cornerRadius = DensityUtils.dpToPx(10.0F);

    /***
     * 高斯模糊view的高度
     */
    public int viewHeight;
    /**
     * Both fields belong to the current task. startBlurTask replaces them and cancelPendingBlur
     * clears them, so an older task cannot set the background after a newer one has started.
     */
    public BlurDrawableFunction blurFunction;
    public BlurBackgroundObserver blurSubscriber;

    public interface OnBlurListener {
        public void onSuccess();
    }

    /**
     * Only stores the view. Capture happens later, in applyBlur, which skips the target while its
     * width or height is 0.
     */
    public LiveBlurPopup setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    public LiveBlurPopup setCustomKey(long customKey) {
        this.customKey = customKey;
        return this;
    }

    /**
     * 设置指定Activity的根布局view为绘制目标来源
     */
    public LiveBlurPopup from(Activity activity) {
        // A null activity leaves the current target unchanged and still returns this, so the chain
        // continues.
        MethodTracer.begin(97295);
        if (activity != null) {
            LiveBlurPopup popup = setTargetView(activity.getWindow().getDecorView());
            MethodTracer.end(97295);
            return popup;
        }
        MethodTracer.end(97295);
        return this;
    }

    /***
     * 在anchorView上绘制出进行高斯模糊之后的Drawable，可以view的大小不固定
     * 有可能在view的大小没确定之前，不能绘制完成背景
     *
     * @param anchorView 将高斯模糊的结果绘制到anchorView上
     */
    public void attachTo(View anchorView) {
        MethodTracer.begin(97296);
        // When the anchor changes, the listener moves: it is removed from the old anchor here and,
        // now being null, is added to the new one below. Re-attaching the same anchor keeps the
        // existing listener.
        if (this.anchorView != null && this.anchorView != anchorView && layoutChangeListener != null) {
            this.anchorView.removeOnLayoutChangeListener(layoutChangeListener);
            layoutChangeListener = null;
        }
        this.anchorView = anchorView;
        // contextKey selects the cache entries. Without a custom key it is the hash of the
        // target's Context, or the placeholder resource id when there is no target. So instances
        // without a target that share a placeholder also share cached bitmaps.
        if (customKey == NO_KEY) {
            contextKey = targetView != null && targetView.getContext() != null
                    ? targetView.getContext().hashCode() : placeholderResId;
        } else {
            contextKey = customKey;
        }
        Logger2.info("mContextKey = " + contextKey);
        /***
         * 初始化，立即开始绘制
         */
        viewHeight = anchorView.getHeight();
        // viewHeight is set before the listener exists, so a later layout re-blurs only when the
        // height really differs. For example, an unmeasured anchor starts at 0, and a layout to
        // 600 triggers refreshBlur because 600 != 0.
        if (anchorView.getWidth() <= 0 || anchorView.getHeight() <= 0) {
            //如果anchorView的宽高没测量完成，需要添加监听，然后在view的大小确定后，再开始绘制
        } else {
            //当anchorView的宽高已经确定的时候，直接绘制
            applyBlur();
        }
        // Added only once per anchor. The callback reads the current anchorView field, not v.
        if (layoutChangeListener == null) {
            // The callback skips heights of 0 and unchanged heights, so layouts that only move the
            // anchor do not restart the blur.
            anchorView.addOnLayoutChangeListener(layoutChangeListener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                                           int oldTop, int oldRight, int oldBottom) {
                    MethodTracer.begin(103489);
                    int height = getAnchorView(LiveBlurPopup.this).getHeight();
                    if (height > 0 && height != getViewHeight(LiveBlurPopup.this)) {
                        // 大小变化了再重新绘制
                        setViewHeight(LiveBlurPopup.this, height);
                        refreshBlur(LiveBlurPopup.this);
                    }
                    MethodTracer.end(103489);
                }
            });
        }
        MethodTracer.end(97296);
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public LiveBlurPopup setBackgroundRes(@DrawableRes int backgroundRes) {
        this.placeholderResId = backgroundRes;
        return this;
    }

    /***
     * 设置缩放大小
     */
    public LiveBlurPopup setScale(float scale) {
        this.scale = scale;
        return this;
    }

    /***
     * 设置模糊半径
     */
    public LiveBlurPopup setBlurRadius(int radius) {
        this.blurRadius = radius;
        return this;
    }

    public LiveBlurPopup setCacheDisabled(boolean disable) {
        this.cacheDisabled = disable;
        return this;
    }

    public LiveBlurPopup setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public LiveBlurPopup setCornerRadiusPx(int cornerRadiusPx) {
        this.cornerRadius = cornerRadiusPx;
        return this;
    }

    public LiveBlurPopup setBlurListener(OnBlurListener blurListener) {
        this.blurListener = blurListener;
        return this;
    }

    /***
     * 获取原图的优先级：
     * 1、从targetView截图（优先复用缓存）
     * 2、占位图兜底
     */
    private void applyBlur() {
        MethodTracer.begin(97297);
        Bitmap originBitmap = null;
        // The target is captured only after it has been laid out. Otherwise, or if capture yields
        // nothing, the placeholder is decoded. If both fail, no task starts and the anchor keeps
        // its current background.
        if (targetView != null && targetView.getWidth() > 0 && targetView.getHeight() > 0) {
            originBitmap = captureViewBitmap(targetView, scale);
        }

        if (originBitmap == null || originBitmap.isRecycled()) {
            originBitmap = loadPlaceholderBitmap();
        }

        if (originBitmap != null) {
            startBlurTask(anchorView, scale, blurRadius, originBitmap);
        }
        MethodTracer.end(97297);
    }

    /***
     * 取消现有的模糊任务，避免之前任务的结果覆盖背景
     */
    private void cancelPendingBlur() {
        MethodTracer.begin(97302);
        // Clearing the function only drops its strong hold on the source bitmap. Disposing the
        // subscriber is what stops a running task from setting the background.
        if (blurFunction != null) {
            BlurDrawableFunction.cancelBlurTask(blurFunction);
            blurFunction = null;
        }
        if (blurSubscriber != null) {
            BlurBackgroundObserver.disposeSubscription(blurSubscriber);
            blurSubscriber = null;
        }
        MethodTracer.end(97302);
    }

    /***
     * 内部已完成异步处理
     */
    private void startBlurTask(View view, float scale,
                               int blurRadius, Bitmap originBitmap) {
        MethodTracer.begin(97299);
        Logger2.info("blur backgroundView = " + view.hashCode()
                + "  scale = " + scale + " radius = " + blurRadius + " originBitmap = " + originBitmap.hashCode());
        int targetHeight = 0;
        // The anchor's measured height decides the output height, and a third of the screen is
        // used before measurement. For example, with screenHeight 2000, a measured 600 gives
        // heightPercent 0.3, while an unmeasured anchor gives 666 and about 0.333.
        if (view.getMeasuredHeight() > 0) {
            /***
             * view的宽高已经确定，直接取view的具体大小
             */
            targetHeight = view.getMeasuredHeight();
        } else {
            /***
             * view的宽高暂时不确定
             */
            targetHeight = screenHeight / 3;
        }
        float heightPercent = 1f * targetHeight / screenHeight;
        /***
         * 保存任务引用，取消时使用
         */
        cancelPendingBlur();
        // The old task is cancelled before these fields are overwritten. Otherwise its subscriber
        // could no longer be reached to dispose it.
        blurSubscriber = new BlurBackgroundObserver(view, blurListener);
        blurFunction = new BlurDrawableFunction(this, originBitmap,
                scale, blurRadius, heightPercent, targetHeight, contextKey, cornerRadius);
        // just(1) only triggers the work. Capture already ran on the calling thread, cropping and
        // blurring run on an io thread, and the background is set on the main thread.
        Observable
                .just(1)
                .subscribeOn(Schedulers.io())
                .map(blurFunction)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(blurSubscriber);
        MethodTracer.end(97299);
    }

    /**
     * 从targetView截取Bitmap，优先复用缓存
     */
    private Bitmap captureViewBitmap(View targetView, float scale) {
        MethodTracer.begin(97300);
        Bitmap bitmap = null;
        // With caching disabled, the lookup is skipped, the stale entry for this key is removed,
        // and the fresh capture below is not stored.
        if (!cacheDisabled) {
            bitmap = bitmapCache.get(BITMAP_KEY_PREFIX + contextKey);
        }
        if (cacheDisabled) {
            bitmapCache.remove(BITMAP_KEY_PREFIX + contextKey);
        }

        // A cached capture is reused only if it is alive and non-empty. It is keyed by contextKey
        // alone, so any target under the same key gets this capture until the entry is evicted or
        // caching is disabled.
        if (bitmap != null && !bitmap.isRecycled()
                && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            Logger2.debug("getBitmap from view match cache");
            MethodTracer.end(97300);
            return bitmap;
        } else {
            Logger2.debug("getBitmap from view draw");
            bitmap = BlurBitmapProcessor.getInstance().captureView(targetView, scale);
            // An empty or null capture makes this method return null, which sends applyBlur to the
            // placeholder.
            if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                if (!cacheDisabled) {
                    bitmapCache.put(BITMAP_KEY_PREFIX + contextKey, bitmap);
                }
                MethodTracer.end(97300);
                return bitmap;
            } else {
                Logger2.debug("getBitmap from view null");
            }
        }
        MethodTracer.end(97300);
        return null;
    }

    private Bitmap loadPlaceholderBitmap() {
        MethodTracer.begin(97298);
        // Unlike the capture lookup, this lookup and the store below ignore cacheDisabled.
        Bitmap placeHolderBitmap = bitmapCache.get(BITMAP_KEY_PREFIX + contextKey + "_placeholder");
        if (placeHolderBitmap == null || placeHolderBitmap.isRecycled()) {
            // inSampleSize 32 decodes the image at one thirty-second of its width and height, and
            // inMutable requests a mutable bitmap.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inMutable = true;
            options.inSampleSize = 32;
            placeHolderBitmap = BitmapFactory.decodeResource(AppContextHolder.getContext().getResources(), placeholderResId, options);
            if (placeHolderBitmap != null) {
                bitmapCache.put(BITMAP_KEY_PREFIX + contextKey + "_placeholder", placeHolderBitmap);
            }
        }
        MethodTracer.end(97298);
        return placeHolderBitmap;
    }

    /**
     * After this call, layouts no longer re-blur and any pending result is dropped. Because
     * layoutChangeListener is null again, a later attachTo installs a fresh listener.
     */
    public void release() {
        // 监听清理
        MethodTracer.begin(97301);
        if (anchorView != null && layoutChangeListener != null) {
            anchorView.removeOnLayoutChangeListener(layoutChangeListener);
        }
        layoutChangeListener = null;
        // 模糊任务清理
        cancelPendingBlur();
        MethodTracer.end(97301);
    }

    /**
     * LruCache is built with maxSize 3 and its default sizeOf counts each entry as 1. So at most
     * three bitmaps are kept across all instances and all stages, and the least recently used one
     * is evicted first.
     */
    public static LruCache getBitmapCache() {
        return bitmapCache;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static int getMaskColor() {
        return maskColor;
    }

    /**
     * These static helpers give the layout listener and BlurDrawableFunction access to instance
     * state through an explicit object argument.
     */
    public static boolean isCacheDisabled(LiveBlurPopup object) {
        return object.cacheDisabled;
    }

    /**
     * Reruns the whole capture-and-blur path with the current target, anchor and settings.
     */
    public static void refreshBlur(LiveBlurPopup object) {
        MethodTracer.begin(97303);
        object.applyBlur();
        MethodTracer.end(97303);
    }

    public static int setViewHeight(LiveBlurPopup object, int newValue) {
        object.viewHeight = newValue;
        return newValue;
    }

    public static int getViewHeight(LiveBlurPopup object) {
        return object.viewHeight;
    }

    public static View getAnchorView(LiveBlurPopup object) {
        return object.anchorView;
    }

    // ====================== 观察处理 ============================

    public static class BlurBackgroundObserver extends BaseObserver<Drawable> {
        /**
         * Captured when the task starts, so a listener set later applies only to later tasks.
         */
        public OnBlurListener listener;
        /**
         * Saved in onSubscribe so that dispose can stop delivery later.
         */
        public Disposable disposable;
        /***
         * 关联此view，进行绘制操作
         */
        public WeakReference<View> viewRef;

        /***
         * 使用弱引用包装
         */
        public BlurBackgroundObserver(View view, OnBlurListener blurListener) {
            // The anchor is held weakly, so a pending blur does not keep it alive. If it has been
            // collected, applyBackground does nothing.
            this.viewRef = new WeakReference(view);
            this.listener = blurListener;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            MethodTracer.begin(108403);
            super.onSubscribe(disposable);
            this.disposable = disposable;
            MethodTracer.end(108403);
        }

        @Override
        public void onSuccess(Drawable drawable) {
            // Runs on the main thread because of observeOn in startBlurTask. A null from
            // BlurDrawableFunction never arrives here, because RxJava 2's map turns a null result
            // into an error.
            MethodTracer.begin(108406);
            applyBackground(drawable);
            MethodTracer.end(108406);
        }

        public void applyBackground(Drawable drawable) {
            MethodTracer.begin(108404);
            View backgroundView = viewRef != null ? viewRef.get() : null;
            if (backgroundView != null) {
                Logger2.info("succeed backgroundView = " + backgroundView.hashCode()
                        + "  setBackground  drawable = " + drawable.hashCode());
                // setBackground exists only from API 16, so older versions use
                // setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    backgroundView.setBackground(drawable);
                } else {
                    backgroundView.setBackgroundDrawable(drawable);
                }

                if (listener != null) {
                    listener.onSuccess();
                }
            }
            MethodTracer.end(108404);
        }

        private void dispose() {
            MethodTracer.begin(108405);
            // The guard turns repeated cancels, or a cancel after the stream has ended, into
            // no-ops.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            MethodTracer.end(108405);
        }

        public static void disposeSubscription(BlurBackgroundObserver object) {
            MethodTracer.begin(108407);
            object.dispose();
            MethodTracer.end(108407);
        }
    }

    /**
     * Runs the clip, mask, resize and blur steps and caches each stage under contextKey and
     * targetHeight. The popup is held weakly; the source bitmap is also held strongly until the
     * task is cancelled. Returns null when the source bitmap is gone.
     */
    public static class BlurDrawableFunction implements Function<Integer, Drawable> {
        /***
         * 原始图片的弱引用
         */
        public WeakReference<Bitmap> sourceBitmapRef;
        private Bitmap heldSourceBitmap;
        public float scaleFactor;
        public int blurRadius;
        /**
         * The fraction of the source height kept, counted from the bottom. It equals targetHeight
         * / screenHeight as computed in startBlurTask.
         */
        public float cropRatio;
        public int targetHeight;
        /**
         * Copied when the task is created, so the keys used here match the capture that fed this
         * task even if the popup's key changes meanwhile.
         */
        public long contextKey;
        public float cornerRadius;

        /***
         * 弱引用包装
         */
        public WeakReference<LiveBlurPopup> popupRef;

        /***
         *
         * @param blurPopup
         * @param originBitmap  原始背景，被弱引用
         * @param scaleFactor   缩放因子
         * @param blurRadius    模糊半径
         * @param heightPercent 显示框占整屏的高度，就是被截取的高度
         * @param viewHeight    显示框的高度，用来区分缓存
         * @param cornerRadius  圆角
         */
        public BlurDrawableFunction(LiveBlurPopup blurPopup,
                                    Bitmap originBitmap, float scaleFactor,
                                    int blurRadius, float heightPercent, int viewHeight, long contextKey, float cornerRadius) {
            this.popupRef = new WeakReference<>(blurPopup);
            this.sourceBitmapRef = new WeakReference(originBitmap);
            this.heldSourceBitmap = originBitmap;
            this.scaleFactor = scaleFactor;
            this.blurRadius = blurRadius;
            this.cropRatio = heightPercent;
            this.targetHeight = viewHeight;
            this.contextKey = contextKey;
            this.cornerRadius = cornerRadius;
        }

        @Override
        public Drawable apply(Integer temp) throws Exception {
            MethodTracer.begin(71039);
            Drawable drawable = createBlurDrawable(temp);
            MethodTracer.end(71039);
            return drawable;
        }

        public Drawable createBlurDrawable(Integer temp) throws Exception {
            MethodTracer.begin(71038);
            boolean isCacheDisabled = false;
            // Only cacheDisabled is read from the popup. If the popup has been collected, caching
            // counts as enabled.
            LiveBlurPopup containingClass = popupRef.get();
            if (containingClass != null && LiveBlurPopup.isCacheDisabled(containingClass)) {
                isCacheDisabled = true;
            }
            Bitmap blurBitmap = null;
            /***
             * 配置值控制是否每次都进行全面的绘制
             */
            if (!isCacheDisabled) {
                // Stages are checked in order. A blur hit skips both cropping and blurring, while
                // a clip hit skips only the cropping and masking.
                blurBitmap = (Bitmap) LiveBlurPopup.getBitmapCache().get(BITMAP_KEY_PREFIX + contextKey + "_blur_" + targetHeight);
            }
            if (isCacheDisabled) {
                LiveBlurPopup.getBitmapCache().remove(BITMAP_KEY_PREFIX + contextKey + "_blur_" + targetHeight);
            }
            if (blurBitmap == null || blurBitmap.isRecycled()) {
                Logger2.debug("WeakFunction blur bitmap not cache");
                /***
                 * 剪切的图片
                 */
                Bitmap clipBitmap = null;
                if (!isCacheDisabled) {
                    clipBitmap = (Bitmap) LiveBlurPopup.getBitmapCache().get(BITMAP_KEY_PREFIX + contextKey + "_clip_bitmap_" + targetHeight);
                }
                if (clipBitmap == null || clipBitmap.isRecycled()) {
                    Logger2.debug("WeakFunction clip bitmap not cache");
                    // Once the task is cancelled, only the weak reference remains, so the source
                    // may already have been collected.
                    Bitmap sourceBitmap = sourceBitmapRef.get();
                    if (sourceBitmap == null || sourceBitmap.isRecycled()) {
                        Logger2.error("WeakFunction origin bitmap is null");
                        MethodTracer.end(71038);
                        return null;
                    } else {
                        // Keeps the bottom strip of the source, with y = H * (1 - cropRatio) and
                        // height = H * targetHeight / screenHeight. For example, a 400-pixel-high
                        // source with cropRatio 0.3 (600 of 2000) gives y = 280 and height = 120,
                        // which ends at row 400.
                        Logger2.debug("WeakFunction origin bitmap not recycle, create clip bitmap");
                        /***
                         * 从源图上截取到对应大小的图片  x y为截取的起始点坐标，w h 是截取后剩余矩阵的宽高
                         * public static Bitmap createBitmap(Bitmap source, int x, int y, int width, int height)
                         */
                        clipBitmap = Bitmap.createBitmap(sourceBitmap,
                                0,
                                (int) (sourceBitmap.getHeight() * (1 - cropRatio)),
                                sourceBitmap.getWidth(),
                                (int) (sourceBitmap.getHeight()
                                        * ((targetHeight * 1f) / LiveBlurPopup.getScreenHeight()))
                        );
                        /***
                         * 在裁剪的图片上叠加一层半透明的颜色蒙层
                         */
                        new Canvas(clipBitmap).drawColor(LiveBlurPopup.getMaskColor(), PorterDuff.Mode.OVERLAY);
                        // The mask is drawn before caching, so a cached clip already carries it
                        // and is not masked again.
                        Logger2.debug("WeakFunction create clip bitmap: " + clipBitmap.getByteCount());
                        if (!isCacheDisabled) {
                            LiveBlurPopup.getBitmapCache().put(BITMAP_KEY_PREFIX + contextKey + "_clip_bitmap_" + targetHeight, clipBitmap);
                        } else {
                            LiveBlurPopup.getBitmapCache().remove(BITMAP_KEY_PREFIX + contextKey + "_clip_bitmap_" + targetHeight);
                        }
                    }
                }

                /***
                 * 缩放大小
                 */
                Bitmap scaledBitmap = clipBitmap;
                // Any positive factor resizes the clip to screen width by targetHeight. The
                // factor's value itself was only used when capturing.
                if (scaleFactor > 0) {
                    /***
                     * 缩放为屏幕宽度、显示框高度的图片后再进行模糊
                     */
                    scaledBitmap = Bitmap.createScaledBitmap(clipBitmap,
                            LiveBlurPopup.getScreenWidth(),
                            targetHeight,
                            true);
                }
                // The blur is also cached by height. An anchor that grows from 600 to 800 gets a
                // new entry, while the 600 entry stays until evicted.
                blurBitmap = BlurBitmapProcessor.getInstance().blur(scaledBitmap, blurRadius);
                if (!isCacheDisabled) {
                    LiveBlurPopup.getBitmapCache().put(BITMAP_KEY_PREFIX + contextKey + "_blur_" + targetHeight, blurBitmap);
                } else {
                    LiveBlurPopup.getBitmapCache().remove(BITMAP_KEY_PREFIX + contextKey + "_blur_" + targetHeight);
                }
            }

            // CLAMP extends the edge pixels instead of repeating the bitmap. Only the top-left and
            // top-right corners are rounded, and an alpha of 242 out of 255 lets a little of what
            // lies behind show through.
            RoundedDrawable drawable = new RoundedDrawable(blurBitmap);
            drawable.setTileModeX(Shader.TileMode.CLAMP);
            drawable.setTileModeY(Shader.TileMode.CLAMP);
            drawable.setCornerRadius(cornerRadius, cornerRadius, 0, 0);
            drawable.setAlpha(242);
            Logger2.debug("return drawable = " + drawable.hashCode());
            MethodTracer.end(71038);
            return drawable;
        }

        private void clear() {
            heldSourceBitmap = null;
        }

        /**
         * Only the strong source reference is dropped. A map step that is already running goes on,
         * but its result is not delivered once the subscriber is disposed.
         */
        public static void cancelBlurTask(BlurDrawableFunction object) {
            MethodTracer.begin(71040);
            object.clear();
            MethodTracer.end(71040);
        }
    }
}
