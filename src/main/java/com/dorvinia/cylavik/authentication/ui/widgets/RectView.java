/*
 * The rectangle is recomputed whenever the view gets a size and whenever setRatio runs, and onDraw
 * and the crop getters only read cropRect. Before the first layout, or with a non-positive
 * ratioWidth, the rectangle is empty. In that case the getters return zeros and nothing is drawn.
 * Writing the public ratio fields directly changes nothing until the next size change.
 */
package com.dorvinia.cylavik.authentication.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Guide frame of the identity photo: a centred rectangle of the set aspect ratio, outlined, with the
 * area around it dimmed. The crop getters give the rectangle in this view's pixels.
 */
public class RectView extends View {

    /**
     * The defaults give a 4:3 rectangle spanning the full view width.
     */
    public int ratioWidth = 4;
    public int ratioHeight = 3;
    public float widthPercent = 1f;
    public final Rect cropRect = new Rect();
    public final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RectView(Context context) {
        this(context, null);
    }

    public RectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Black at alpha 0x99, about 60% opacity, dims everything outside the rectangle.
        maskPaint.setColor(Color.parseColor("#99000000"));
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * The rectangle is ratioWidth:ratioHeight and widthPercent of this view's width, e.g. 4, 3 and
     * 0.91 on a 1080 px wide view give 983 x 737 px.
     */
    public void setRatio(int ratioWidth, int ratioHeight, float widthPercent) {
        this.ratioWidth = ratioWidth;
        this.ratioHeight = ratioHeight;
        this.widthPercent = widthPercent;
        // Before layout getWidth() is 0, so the rectangle is emptied here; onSizeChanged later
        // recomputes it from the stored ratio.
        updateCropRect(getWidth(), getHeight());
        invalidate();
    }

    public int getCropLeft() {
        return cropRect.left;
    }

    public int getCropTop() {
        return cropRect.top;
    }

    public int getCropWidth() {
        return cropRect.width();
    }

    public int getCropHeight() {
        return cropRect.height();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateCropRect(w, h);
    }

    public final void updateCropRect(int viewWidth, int viewHeight) {
        // Checking ratioWidth keeps the division two lines below from dividing by zero.
        if (viewWidth <= 0 || viewHeight <= 0 || ratioWidth <= 0) {
            cropRect.setEmpty();
            return;
        }
        int width = (int) (viewWidth * widthPercent);
        // Integer arithmetic truncates: a width of 983 at 4:3 gives 983 * 3 / 4 = 737.
        int height = width * ratioHeight / ratioWidth;
        int left = (viewWidth - width) / 2;
        // Centred both ways: on a 1080 x 1920 view the 983 x 737 rectangle gets left (1080 - 983)
        // / 2 = 48 and top (1920 - 737) / 2 = 591.
        int top = (viewHeight - height) / 2;
        cropRect.set(left, top, left + width, top + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect.isEmpty()) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, cropRect.top, maskPaint);
        canvas.drawRect(0, cropRect.bottom, width, height, maskPaint);
        // The side strips span only the rectangle's height, so no pixel is covered twice;
        // overlapping strips of the translucent mask would darken the corners.
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, maskPaint);
        canvas.drawRect(cropRect.right, cropRect.top, width, cropRect.bottom, maskPaint);
        // The outline is drawn last, on top of the mask edges.
        canvas.drawRect(cropRect, framePaint);
    }
}
