/*
 * Shows one preview picture in an image view and turns touches into taps: a GestureDetector sends
 * confirmed single taps to performClick and double taps to the OnDoubleClickListener. For the
 * factory form, the picture's size is read and reported, a power-of-two sample size is chosen so
 * the decoded bitmap fits the display, and the whole picture is decoded once and set. The load
 * listener then hears of success or failure.
 */
package com.dorvinia.cylavik.plugin.imagepicker.widget.largeimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.dorvinia.cylavik.plugin.imagepicker.widget.largeimage.factory.BitmapDecoderFactory;

/**
 * Shows one preview picture: a drawable, a drawable resource, or a picture file decoded whole,
 * sampled down to fit the screen. A double tap goes to the OnDoubleClickListener.
 */
public class LargeImageView extends AppCompatImageView {

    public interface OnDoubleClickListener {
        boolean onDoubleClick(LargeImageView view, MotionEvent event);
    }

    /**
     * Gives the smallest and largest scale for a picture of hw x hh shown at scale.
     */
    public interface CriticalScaleValueHook {
        float getMinScale(LargeImageView view, int hw, int hh, float scale);

        float getMaxScale(LargeImageView view, int hw, int hh, float scale);
    }

    private BlockImageLoader.OnImageLoadListener onImageLoadListener;
    private OnDoubleClickListener onDoubleClickListener;
    private CriticalScaleValueHook criticalScaleValueHook;
    private int mode;
    private final GestureDetector gestureDetector;

    public LargeImageView(Context context) {
        this(context, null);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only after the detector has ruled out a second tap, so a double tap is
                // never also counted as a click.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // With no listener, a double tap is reported as not handled and nothing happens.
                return onDoubleClickListener != null && onDoubleClickListener.onDoubleClick(LargeImageView.this, e);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector and is claimed, so the view keeps getting the moves and
        // the up after each down. The base class's own touch handling is skipped.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    public void setImage(int resId) {
        setImageResource(resId);
    }

    public void setImage(Drawable drawable) {
        setImageDrawable(drawable);
    }

    /**
     * Decodes the whole picture, sampled down by powers of two until it fits the screen; a
     * picture that can't be decoded goes to the load listener's onLoadFail.
     */
    public void setImage(BitmapDecoderFactory factory) {
        try {
            // Index 0 is used as the width and index 1 as the height.
            int[] size = factory.getImageInfo();
            if (onImageLoadListener != null) {
                onImageLoadListener.onLoadImageSize(size[0], size[1]);
            }
            // The limits come from the whole display, not from the view's laid-out size.
            int maxWidth = getResources().getDisplayMetrics().widthPixels;
            int maxHeight = getResources().getDisplayMetrics().heightPixels;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Doubles the sample size until both scaled sides fit. Example: 4000 x 3000 on a 1080
            // x 1920 display: 4000/2 = 2000 is too wide, while 4000/4 = 1000 and 3000/4 = 750 fit,
            // so the bitmap is 1000 x 750.
            while (size[0] / options.inSampleSize > maxWidth || size[1] / options.inSampleSize > maxHeight) {
                options.inSampleSize *= 2;
            }
            // The decoder is used for one full-region decode and is recycled right after it.
            BitmapRegionDecoder decoder = factory.made();
            Bitmap bitmap = decoder.decodeRegion(new Rect(0, 0, size[0], size[1]), options);
            decoder.recycle();
            // A null result is raised as an exception so that it reaches onLoadFail through the
            // catch below.
            if (bitmap == null) {
                throw new IllegalStateException("Image could not be decoded");
            }
            setImageBitmap(bitmap);
            if (onImageLoadListener != null) {
                onImageLoadListener.onBlockImageLoadFinished();
            }
        } catch (Exception e) {
            if (onImageLoadListener != null) {
                onImageLoadListener.onLoadFail(e);
            }
        }
    }

    public void setOnImageLoadListener(BlockImageLoader.OnImageLoadListener listener) {
        this.onImageLoadListener = listener;
    }

    public void setOnDoubleClickListener(OnDoubleClickListener listener) {
        this.onDoubleClickListener = listener;
    }

    public void setCriticalScaleValueHook(CriticalScaleValueHook hook) {
        this.criticalScaleValueHook = hook;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
