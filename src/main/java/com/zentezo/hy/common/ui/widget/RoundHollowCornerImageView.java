/*
 * Draws an ImageView into an offscreen bitmap, then erases everything outside a rounded rectangle
 * inset by the padding, so the image shows with transparent rounded corners. onMeasure allocates
 * the bitmap and its canvas whenever the measured size changes, draw renders through them when
 * they exist, and onDetachedFromWindow frees both. If allocation fails, the canvas stays null and
 * draw falls back to drawing the view directly, without rounding.
 */
package com.zentezo.hy.common.ui.widget;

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
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.commonbusiness.R;

import app.common.Logger2;

/**
 * 圆角透明图片
 */
public class RoundHollowCornerImageView extends AppCompatImageView {
    /**
     * Non-null only while a bitmap of the current size was allocated; draw uses it to choose
     * between the offscreen path and plain drawing.
     */
    public Canvas mCavasDst;
    public Bitmap bitmap;
    public Paint paint;
    public Paint mBitmapPaint;
    /**
     * Pixel radius read from a dimension resource at construction, replaceable through
     * setRoundius.
     */
    public int mRadius;
    /**
     * CLEAR wipes the reused bitmap before each frame; DST_OUT removes existing pixels wherever
     * the path is filled.
     */
    public Xfermode sClearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    public Xfermode sDstOutXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    public Path mPath;
    public RectF mCornerR = new RectF();
    public RectF mCavasR = new RectF();

    public RoundHollowCornerImageView(Context context) {
        super(context);
        init(context, null);
    }

    public RoundHollowCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundHollowCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 初始化相关工具
     */
    private void init(Context context, AttributeSet attrs) {
        MethodTracer.i(45071);
        mRadius = getResources().getDimensionPixelOffset(R.dimen.common_general_radius);

        paint = new Paint();
        // Only the paint's opaque alpha matters under DST_OUT, so the red color is never visible.
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setXfermode(sDstOutXfermode);

        mBitmapPaint = new Paint();
        mPath = new Path();
        MethodTracer.o(45071);
    }

    /**
     * View detach 后，释放自定义的 Cavas 和 对应的 Bitmap
     */
    @Override
    public void onDetachedFromWindow() {
        MethodTracer.i(45072);
        super.onDetachedFromWindow();
        // Detaching unbinds the canvas and frees the bitmap; the next onMeasure allocates them
        // again.
        if (null != mCavasDst) {
            mCavasDst.setBitmap(null);
            mCavasDst = null;
        }

        recycleBitmap();
        MethodTracer.o(45072);
    }

    private void recycleBitmap() {
        MethodTracer.i(45073);
        if (null != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        MethodTracer.o(45073);
    }


    /**
     * 随其大小变化，适当调整
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodTracer.i(45074);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);

        // A new bitmap is made only when none exists or the size changed, so measuring 200x100
        // twice reuses the first one; zero sizes skip allocation.
        if (null == bitmap || bitmap.getWidth() != width || bitmap.getHeight() != height) {
            if (width > 0 && height > 0) {
                recycleBitmap();
                try {
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    if (null != mCavasDst) {
                        mCavasDst.setBitmap(bitmap);
                    } else {
                        mCavasDst = new Canvas(bitmap);
                    }
                } catch (OutOfMemoryError e) {
                    // Any allocation failure nulls the canvas, which switches draw to the
                    // unrounded fallback.
                    mCavasDst = null;
                    Logger2.d(e);
                } catch (Throwable e) {
                    mCavasDst = null;
                    Logger2.d(e);
                }
            }
        }
        MethodTracer.o(45074);
    }

    @Override
    public void draw(Canvas canvas) {
        MethodTracer.i(45075);
        if (null != mCavasDst) {
            // 清空画布
            paint.setXfermode(sClearXfermode);
            // The bitmap is reused across frames, so it is cleared before the view redraws into
            // it.
            mCavasDst.drawPaint(paint);

            // 先绘制全画布整体内容，确保后续目标图形大小
            super.draw(mCavasDst);

            // 绘制挖空
            paint.setXfermode(sDstOutXfermode);

            mPath.reset();

            mCornerR.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            mCavasR.set(0, 0, getWidth(), getHeight());

            mPath.addRoundRect(mCornerR, mRadius, mRadius, Path.Direction.CW);
            mPath.addRect(mCavasR, Path.Direction.CW);

            // 根据 path 闭合的不同样式，裁剪出相应内容，我们本次的图形法则向内挖内容，根据画布左上角和图形内圈的形状确定裁剪边界
            mPath.setFillType(Path.FillType.EVEN_ODD);

            mCavasDst.drawPath(mPath, paint);
            if (null != bitmap && !bitmap.isRecycled()) {
                canvas.drawBitmap(bitmap, 0, 0, mBitmapPaint);
            }
        } else {
            super.draw(canvas);
        }
        MethodTracer.o(45075);
    }

    /**
     * 设置圆角大小
     * @param radius
     */
    public void setRoundius(int radius){
        // No invalidate is triggered, so the new radius shows on the next draw.
        this.mRadius = radius;
    }


}
