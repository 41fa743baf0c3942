/*
 * Draws the image clipped to an oval inside the padding, plus an optional circular border.
 * onMeasure keeps an off-screen ARGB mask bitmap the size of the view. draw renders the normal
 * image into it, erases everything outside the oval, then copies the result to the real canvas.
 * With no mask canvas, before the first measure, after detach or after a failed allocation, the
 * image is drawn unclipped.
 */
package com.zentezo.hy.basic.ui.widget.imageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class RoundImageView extends AppCompatImageView {

    /**
     * Zero means no border is drawn.
     */
    public int borderColor; //描边颜色
    /**
     * 0 leaves the paint's style unchanged; -1 draws at the full half-width radius.
     */
    public int borderWidth; // 描边宽度

    public Paint borderPaint; //边框画笔
    public Paint bitmapPaint;

    /**
     * CLEAR wipes the mask each frame; DST_OUT removes mask pixels wherever the path is painted.
     */
    public Xfermode clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    public Xfermode dstOutXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    public Paint clearPaint;
    public Bitmap maskBitmap;
    public Canvas maskCanvas;
    public Path clipPath;

    public RoundImageView(Context context) {
        super(context);
        init(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        MethodTracer.onMethodEnter(49988);
        clearPaint = new Paint();
        clearPaint.setColor(Color.RED);
        clearPaint.setStyle(Paint.Style.FILL);
        clearPaint.setAntiAlias(true);
        // Only the alpha matters under CLEAR and DST_OUT, so the red color has no visible effect.
        clearPaint.setXfermode(dstOutXfermode);

        bitmapPaint = new Paint();
        clipPath = new Path();

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);//抗锯齿
        MethodTracer.onMethodExit(49988);
    }

    public final void recycleBitmap() {
        MethodTracer.onMethodEnter(49990);
        // The guards let it run repeatedly; nulling the field makes onMeasure's size check
        // allocate a new bitmap.
        if (maskBitmap != null && !maskBitmap.isRecycled()) {
            maskBitmap.recycle();
            maskBitmap = null;
        }
        MethodTracer.onMethodExit(49990);
    }

    @Override
    public void onDetachedFromWindow() {
        MethodTracer.onMethodEnter(49989);
        super.onDetachedFromWindow();
        if (maskCanvas != null) {
            // Unbinds the bitmap before it is recycled; with maskCanvas null, draw falls back to
            // unclipped drawing until onMeasure rebuilds it.
            maskCanvas.setBitmap(null);
            maskCanvas = null;
        }

        recycleBitmap();
        MethodTracer.onMethodExit(49989);
    }

    @Override
    public void draw(Canvas canvas) {
        MethodTracer.onMethodEnter(49992);
        if (maskCanvas != null) {
            // Wiping the previous frame first keeps transparent parts of the image from showing
            // old pixels.
            clearPaint.setXfermode(clearXfermode);
            maskCanvas.drawPaint(clearPaint);
            super.draw(maskCanvas);

            clearPaint.setXfermode(dstOutXfermode);
            clipPath.reset();
            // An oval plus a full-view rect with EVEN_ODD fill covers only the area outside the
            // oval, which DST_OUT then erases from the mask.
            clipPath.addOval(new RectF(getPaddingLeft(), getPaddingTop(),
                            getWidth() - getPaddingRight(), getHeight() - getPaddingBottom()),
                    Path.Direction.CW);
            clipPath.addRect(new RectF(0, 0, getWidth(), getHeight()), Path.Direction.CW);
            clipPath.setFillType(Path.FillType.EVEN_ODD);
            maskCanvas.drawPath(clipPath, clearPaint);

            if (maskBitmap != null && !maskBitmap.isRecycled()) {
                canvas.drawBitmap(maskBitmap, 0, 0, bitmapPaint);
            }
        } else {
            super.draw(canvas);
        }

        if (borderColor != 0) { //描边
            // The centre uses half the width for both x and y, so the circle fits a square view.
            int stokeWidth = getWidth() / 2; //圆心坐标
            if (borderWidth != 0) { //如果定义了StokeWidth，就用这个值当做画笔宽度
                borderPaint.setStyle(Paint.Style.STROKE); //画笔样式
                borderPaint.setStrokeWidth(borderWidth); //设置描边宽度
            }
            borderPaint.setColor(borderColor); //设置描边颜色

            if (borderWidth != -1) {
                // The radius shrinks by half the stroke so the stroke, which is centred on the
                // path, stays inside the view. Example: width 200 and border 10 give radius 95.
                canvas.drawCircle(stokeWidth, stokeWidth, getWidth() / 2 - borderWidth / 2, borderPaint);
            } else {
                canvas.drawCircle(stokeWidth, stokeWidth, getWidth() / 2, borderPaint);
            }
        }
        MethodTracer.onMethodExit(49992);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodTracer.onMethodEnter(49991);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);

        // Sizes come from the measure specs, not the measured dimensions; an unchanged size keeps
        // the existing mask.
        if (maskBitmap != null && maskBitmap.getWidth() == w && maskBitmap.getHeight() == h) {
            MethodTracer.onMethodExit(49991);
            return;
        }

        // Zero spec sizes skip allocation and keep any current mask.
        if (w > 0 && h > 0) {
            recycleBitmap();
            try {
                maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                if (maskCanvas != null) {
                    // Rebinding an existing canvas avoids allocating a new one.
                    maskCanvas.setBitmap(maskBitmap);
                } else {
                    maskCanvas = new Canvas(maskBitmap);
                }
            } catch (Throwable t) {
                // Any Throwable, such as an out-of-memory error, leaves no mask canvas, so draw
                // renders unclipped.
                maskCanvas = null;
            }
        }
        MethodTracer.onMethodExit(49991);

    }
}
