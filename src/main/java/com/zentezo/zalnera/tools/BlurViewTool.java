/*
 * Captures a source view as a bitmap, blurs and tints it off the main thread, and sets the result
 * as a target view's background. A Builder holds weak references to both views along with the blur
 * radius, overlay color, corner radii and alpha, and build wraps it in a BlurViewTool. blur defers
 * to the target's message queue, reads its size, and if both dimensions are nonzero starts an
 * RxJava chain. In that chain, BlurFunction turns the Builder into a RoundedDrawable on the io
 * scheduler, and BlurObserver applies it on the main thread. A weakly held BlurListener can take
 * the drawable itself, or is told when the blur is done or has failed.
 */
package com.zentezo.zalnera.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import base.framework.basic.common.image.blur.BlurBitmapProcessor;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.zentezo.hy.basic.utils.blur.BlurTask;

public class BlurViewTool {

    public Builder builder;
    public BlurListener listener;
    public BlurFunction blurFunction;
    /**
     * Replaced on each subscribeBlur call, so its dispose can only cancel the most recent run.
     */
    public BlurObserver observer;
    /**
     * Written inside the posted runnable; a zero in either dimension means no blur is attempted.
     */
    public int width;
    public int height;

    public BlurViewTool(Builder builder) {
        this.builder = builder;
    }

    /**
     * Passing null clears the stored listener. It also starts a fresh blur pass if both views are
     * still alive.
     */
    public void clearListener(){
        MethodTracer.begin(5702);
        blur(null);
        MethodTracer.end(5702);
    }

    public void blur(BlurListener blurListener) {
        MethodTracer.begin(5703);
        // Stored before the view check, so the listener is replaced even when nothing gets posted.
        this.listener = blurListener;

        // If either weak reference has been cleared, nothing is posted and no listener callback
        // fires at all.
        if (builder.targetView.get() != null && builder.sourceView.get() != null) {
            final View view = builder.targetView.get();
            // post delays the size read until queued work on the view has run, so the width and
            // height are read later than this call.
            view.post(new Runnable() {
                @Override
                public void run() {
                    MethodTracer.begin(6433);
                    height = view.getHeight();
                    width = view.getWidth();
                    if (height != 0 && width != 0) {
                        subscribeBlur();
                    } else if (blurListener != null) {
                        blurListener.onFailed();
                    }
                    MethodTracer.end(6433);
                }
            });
        }
        MethodTracer.end(5703);
    }

    private void subscribeBlur() {
        MethodTracer.begin(5704);
        blurFunction = new BlurFunction();
        // Each run gets a new function and observer; the observer captures whatever listener the
        // field holds at this moment.
        observer = new BlurObserver(builder, listener);
        // map the builder to a blurred drawable and deliver it to the observer
        Observable.just(builder)
                .subscribeOn(Schedulers.io())
                .map(blurFunction)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        MethodTracer.end(5704);
    }

    /**
     * Returning true from onReady means the listener handles the drawable itself. Returning false
     * makes BlurObserver set it as the background and then call onDone.
     */
    public interface BlurListener {

        boolean onReady(Drawable drawable);

        void onFailed();

        void onDone();
    }

    /**
     * The listener is held only weakly. Once it is collected, the drawable is still applied, but
     * with no callbacks.
     */
    public class BlurObserver implements Observer {
        public Builder builder;
        public Disposable disposable;
        public WeakReference<BlurListener> listenerRef;

        public BlurObserver(Builder builder, BlurListener listener) {
            this.builder = builder;
            listenerRef = new WeakReference<>(listener);
        }

        public void dispose() {
            MethodTracer.begin(6066);
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            MethodTracer.end(6066);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            this.disposable = disposable;
        }

        @Override
        public void onNext(Object value) {

            MethodTracer.begin(6069);
            applyDrawable((Drawable) value);
            MethodTracer.end(6069);
        }

        /**
         * Nothing happens if the target view is gone. Otherwise, with a live listener, onReady
         * returning false sets the background and calls onDone, while true leaves the background
         * untouched and skips onDone. With no listener, the background is simply set.
         */
        public void applyDrawable(Drawable value) {
            MethodTracer.begin(6067);
            View view = builder.targetView.get();
            if (view != null) {
                if (listenerRef.get() != null) {
                    BlurListener listener = listenerRef.get();
                    // The weak reference is read again and null-checked, because its referent can
                    // be cleared between the two get calls.
                    if (listener != null && !listener.onReady(value)) {
                        // setBackground exists from API 16; earlier versions fall back to
                        // setBackgroundDrawable.
                        if (Build.VERSION.SDK_INT >= 16) {
                            view.setBackground(value);
                        } else {
                            view.setBackgroundDrawable(value);
                        }
                        listener.onDone();
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= 16) {
                        view.setBackground(value);
                    } else {
                        view.setBackgroundDrawable(value);
                    }
                }
            }
            MethodTracer.end(6067);
        }

        @Override
        public void onError(Throwable e) {


            MethodTracer.begin(6068);
            // Exceptions from capturing or blurring reach here on the main thread, because of
            // observeOn.
            BlurListener listener = listenerRef.get();
            if (listener != null) {
                listener.onFailed();
            }
            MethodTracer.end(6068);
        }

        @Override
        public void onComplete() {
        }
    }

    public class BlurFunction implements Function<Builder, Drawable> {

        public Drawable blur(Builder builder) {
            MethodTracer.begin(6052);
            Drawable drawable = createBlurDrawable(builder);
            MethodTracer.end(6052);
            return drawable;
        }

        private Drawable createBlurDrawable(Builder builder) {
            MethodTracer.begin(6053);
            RoundedDrawable result = null;
            View source = builder.sourceView.get();
            View target = builder.targetView.get();
            if (source != null && target != null) {
                // The source is captured at scale 1.0F. A null or already-recycled bitmap skips
                // all the work and leaves result null.
                Bitmap sourceBitmap = BlurBitmapProcessor.getInstance().captureView(source, 1.0F);
                if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
                    BlurTask blurProcessor = new BlurTask(sourceBitmap);
                    Bitmap scaledDownBitmap = blurProcessor.blur(builder.blurRadius);
                    // The blurred output is copied as a mutable ARGB_8888 bitmap, because Canvas
                    // can only draw onto a mutable bitmap.
                    Bitmap resultBitmap = scaledDownBitmap.copy(Bitmap.Config.ARGB_8888, true);

                    Canvas canvas = new Canvas(resultBitmap);
                    // OVERLAY blends overlayColor, white by default, into the blurred pixels to
                    // tint them.
                    canvas.drawColor(builder.overlayColor, PorterDuff.Mode.OVERLAY);

                    result = new RoundedDrawable(resultBitmap);
                    result.setTileModeX(Shader.TileMode.CLAMP);
                    result.setTileModeY(Shader.TileMode.CLAMP);
                    result.setScaleType(ImageView.ScaleType.FIT_XY);
                    // The four crop values are passed as corner radii, in the same order they were
                    // given to setCrop.
                    result.setCornerRadius(builder.cropLeft, builder.cropTop, builder.cropRight, builder.cropBottom);
                    result.setAlpha(builder.alpha);
                    if (sourceBitmap!=null&&!sourceBitmap.isRecycled()){
                        // The captured source is recycled once the drawable holds its own copied
                        // bitmap.
                        sourceBitmap.recycle();
                    }
                }
            }
            MethodTracer.end(6053);
            // A null result makes RxJava 2's map signal a NullPointerException instead of calling
            // onNext, so the listener hears onFailed.
            return result;
        }

        @Override
        public Drawable apply(Builder builder) throws Exception {
            MethodTracer.begin(6054);
            Drawable apply = blur(builder);
            MethodTracer.end(6054);
            return apply;
        }
    }


    /**
     * Both setSourceView and setTargetView must be called before blur, because blur dereferences
     * both references. Defaults are a white overlay, alpha 255 and blur radius 6.
     */
    public static class Builder {
        public WeakReference<View> sourceView;
        public WeakReference<View> targetView;
        public int overlayColor = Color.WHITE;
        public float cropLeft;
        public float cropTop;
        public float cropRight;
        public float cropBottom;
        public int alpha = 255;
        public int blurRadius = 6;

        public Builder setAlpha(int alpha) {
            this.alpha = alpha;
            return this;
        }

        public Builder setOverlayColor(int overlayColor) {
            this.overlayColor = overlayColor;
            return this;
        }

        public Builder setBlurRadius(int blurRadius) {
            this.blurRadius = blurRadius;
            return this;
        }

        public Builder setSourceView(View sourceView) {

            MethodTracer.begin(7605);
            this.sourceView = new WeakReference<>(sourceView);
            MethodTracer.end(7605);
            return this;
        }

        public Builder setTargetView(View targetView) {

            MethodTracer.begin(7604);
            this.targetView = new WeakReference<>(targetView);
            MethodTracer.end(7604);
            return this;
        }

        /**
         * The int arguments are stored as floats and later used as the drawable's corner radii.
         */
        public Builder setCrop(int left, int top, int right, int bottom) {
            this.cropLeft = left;
            this.cropTop = top;
            this.cropRight = right;
            this.cropBottom = bottom;
            return this;
        }

        public BlurViewTool build() {

            MethodTracer.begin(7606);
            BlurViewTool blurViewTool = new BlurViewTool(this);
            MethodTracer.end(7606);
            return blurViewTool;
        }
    }
}
