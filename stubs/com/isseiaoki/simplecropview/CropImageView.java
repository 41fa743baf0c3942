// Stand-in for SimpleCropView's CropImageView (com.isseiaoki:simplecropview, served by no registry):
// an ImageView that keeps the frame settings it is given, draws no crop frame, rotates the shown
// bitmap and hands the whole shown bitmap back as the crop, scaled down to the output limit.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_180D(180), ROTATE_270D(270);

        private final int value;

        RotateDegrees(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * minFrameSizeInDp and initialFrameScale are stored but never read here, whereas
     * SimpleCropView sizes its crop frame from them.
     */
    private int minFrameSizeInDp;
    private float initialFrameScale = 0.75f;
    private boolean animationEnabled = true;
    private int animationDuration = 100;
    private int outputMaxWidth;
    private int outputMaxHeight;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMinFrameSizeInDp(int minDp) {
        this.minFrameSizeInDp = minDp;
    }

    public void setInitialFrameScale(float initialScale) {
        this.initialFrameScale = initialScale;
    }

    public void setAnimationEnabled(boolean enabled) {
        this.animationEnabled = enabled;
    }

    public void setAnimationDuration(int durationMillis) {
        this.animationDuration = durationMillis;
    }

    public void setOutputMaxSize(int maxWidth, int maxHeight) {
        this.outputMaxWidth = maxWidth;
        this.outputMaxHeight = maxHeight;
    }

    /**
     * Replaces the shown bitmap at once and ignores animationEnabled and animationDuration, which
     * SimpleCropView uses to animate the turn of the image and frame.
     */
    public void rotateImage(RotateDegrees degrees) {
        Bitmap bitmap = getBitmap();
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.getValue());
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    public Bitmap getCroppedBitmap() {
        Bitmap bitmap = getBitmap();
        if (bitmap == null || outputMaxWidth <= 0 || outputMaxHeight <= 0
                || (bitmap.getWidth() <= outputMaxWidth && bitmap.getHeight() <= outputMaxHeight)) {
            return bitmap;
        }
        float scale = Math.min((float) outputMaxWidth / bitmap.getWidth(), (float) outputMaxHeight / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    private Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }
}
