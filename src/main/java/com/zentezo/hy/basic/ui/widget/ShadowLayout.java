/*
 * Wraps children in a FrameLayout whose background is a bitmap holding a rounded-rectangle drop
 * shadow. Each constructor reads the styled attributes into the public fields and pads the layout
 * by the shadow radius plus the offset, which keeps children out of the shadow band. When the size
 * changes, drawShadow reuses or replaces the cached bitmap and canvas and draws through
 * drawRoundRectShadow, and onSizeChanged then installs that bitmap as the background. adjustRect
 * reshapes the drawn rectangle according to shadowDirection. Setters other than setDyAndPadding
 * only store values, which are read the next time drawShadow runs.
 */
package com.zentezo.hy.basic.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.R;
import od.DensityUtils2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 通用阴影布局。可设置阴影宽度，边框圆角，阴影颜色
 */
public class ShadowLayout extends FrameLayout {


    // 阴影方向
    public final static int SHADOW_NONE = 0;
    /**
     * Values for shadowDirection, read in adjustRect; any other value is handled like SHADOW_NONE.
     */
    public final static int SHADOW_UP = 1;
    public final static int SHADOW_DOWN = 2;
    /**
     * Sizes and offsets in pixels, as returned by TypedArray.getDimension.
     */
    public float cornerRadius;
    public float shadowRadius;
    public float dx;
    public float dy;
    public int shadowColor;
    /**
     * When false, drawShadow returns at once and onSizeChanged sets no background.
     */
    public boolean openShadow;

    public int shadowDirection;
    /**
     * Kept between calls to drawShadow and replaced only when missing or when its size no longer
     * matches the view; shadowCanvas stays bound to it.
     */
    public Bitmap shadowBitmap;
    public Canvas shadowCanvas;
    public Paint paint;


    /**
     * Every constructor ends in initPadding, so attributes are read and padding is set before the
     * first measure.
     */
    public ShadowLayout(Context context) {
        super(context);
        initPadding(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initPadding(context, attributeSet);
    }

    public ShadowLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initPadding(context, attributeSet);
    }


    @Override
    public void onSizeChanged(int width, int height, int oldw, int oldh) {
        MethodTracer.i(49855);
        super.onSizeChanged(width, height, oldw, oldh);
        // The bitmap is drawn before it is wrapped, so the new background already shows the
        // current shadow.
        drawShadow();
        if (openShadow) {
            setBackgroundDrawable(new BitmapDrawable(shadowBitmap));
        }
        MethodTracer.o(49855);
    }

    public final void drawShadow() {
        MethodTracer.i(49859);
        if (!openShadow) {
            MethodTracer.o(49859);
            return;
        }
        int w = getWidth();
        int h = getHeight();
        if (shadowBitmap == null || shadowBitmap.getWidth() != w || shadowBitmap.getHeight() != h) {
            // Unbinds the canvas before recycling, so it never points at a recycled bitmap.
            if (null != shadowCanvas) {
                shadowCanvas.setBitmap(null);
            }
            if (null != shadowBitmap && !shadowBitmap.isRecycled()) {
                shadowBitmap.recycle();
            }

            // A view not yet laid out reports 0, and createBitmap rejects sizes of 0, so a 64 by
            // 70 dp bitmap is created instead.
            if (w <= 0 || h <= 0) {
                w = DensityUtils2.dpToPx(getContext(), 64.0F);
                h = DensityUtils2.dpToPx(getContext(), 70.0F);
            }


            // ARGB_8888 stores alpha and RGB, so the bitmap keeps the shadow's opacity
            // and its color.
            shadowBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

            // The canvas is created once and then rebound to each new bitmap.
            if (null == shadowCanvas) {
                shadowCanvas = new Canvas(shadowBitmap);
            } else {
                shadowCanvas.setBitmap(shadowBitmap);
            }
        }

        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);

        }

        // Draws at the view's current size with the stored fields, passing fill color 0, a fully
        // transparent fill.
        drawRoundRectShadow(shadowCanvas, getWidth(), getHeight(), cornerRadius, shadowRadius, dx, dy, shadowColor, 0);
        MethodTracer.o(49859);
    }


    /**
     * 画圆角矩形阴影
     */
    public final void drawRoundRectShadow(Canvas canvas, int w, int h, float cornerRadius, float shadowRadius, float dx, float dy, int shadowColor, int fillColor) {
        MethodTracer.i(49860);
        // Inset by shadowRadius on every side so the blur stays inside the bitmap: with w 200, h
        // 100 and radius 10 the rect is (10, 10, 190, 90) before adjustRect.
        RectF rectF = new RectF(shadowRadius, shadowRadius, w - shadowRadius, h - shadowRadius);

        adjustRect(rectF, dx, dy);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(fillColor);
        paint.setStyle(Paint.Style.FILL);
        // The shadow layer is skipped in the layout editor preview, where isInEditMode is true.
        if (!isInEditMode()) {
            paint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        }

        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        MethodTracer.o(49860);
    }

    public final TypedArray obtainAttributes(Context context, AttributeSet attributeSet, int[] attrs) {
        MethodTracer.i(49858);
        // Passes 0 for defStyleAttr and defStyleRes, so no default style supplies values.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, attrs, 0, 0);
        MethodTracer.o(49858);
        return typedArray;
    }

    public final void readAttributes(final Context context, AttributeSet attributeSet) {
        MethodTracer.i(49857);
        TypedArray typedArray = obtainAttributes(context, attributeSet, R.styleable.CommonShadowLayout);
        if (typedArray == null) {
            MethodTracer.o(49857);
            return;
        }
        try {
            // Defaults when an attribute is absent: direction SHADOW_NONE, radii from dimension
            // resources, no offset, shadow color 0x2D000000 (partly transparent black) and the
            // shadow switched on.
            shadowDirection = typedArray.getInt(R.styleable.CommonShadowLayout_sl_shadow_direction, SHADOW_NONE);
            cornerRadius = typedArray.getDimension(R.styleable.CommonShadowLayout_sl_cornerRadius, getResources().getDimension(R.dimen.default_corner_radius));
            shadowRadius = typedArray.getDimension(R.styleable.CommonShadowLayout_sl_shadowRadius, getResources().getDimension(R.dimen.default_shadow_radius));
            dx = typedArray.getDimension(R.styleable.CommonShadowLayout_sl_dx, 0f);
            dy = typedArray.getDimension(R.styleable.CommonShadowLayout_sl_dy, 0f);
            shadowColor = typedArray.getColor(R.styleable.CommonShadowLayout_sl_shadowColor, 0x2D000000);
            openShadow = typedArray.getBoolean(R.styleable.CommonShadowLayout_sl_shadowOpen, true);
        } finally {
            // Recycled in finally, so the TypedArray is released even if a lookup throws.
            typedArray.recycle();
            MethodTracer.o(49857);
        }
    }


    public final void initPadding(final Context context, AttributeSet attributeSet) {
        MethodTracer.i(49856);
        readAttributes(context, attributeSet);
        // Padding is the shadow radius plus the absolute offset, truncated to int: radius 8.6 and
        // dx -3 give 11 on the left and right.
        int paddingLeft = (int) ((shadowRadius + Math.abs(dx)));
        int paddingTop = (int) ((shadowRadius + Math.abs(dy)));
        setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);
        MethodTracer.o(49856);
    }


    /**
     * Moves the rect edges by the offsets according to shadowDirection. SHADOW_UP with dy 10
     * raises the top by 3 and the bottom by 8; SHADOW_DOWN with dy 10 lowers the top by 16 and
     * raises the bottom by 8; both shift the sides left by dx.
     */
    public void adjustRect(RectF rectF, float dx, float dy) {
        MethodTracer.i(49861);
        switch (shadowDirection) {
            case SHADOW_UP:
                rectF.top -= 0.3 * dy;
                rectF.bottom -= 0.8 * dy;
                rectF.left -= dx;
                rectF.right -= dx;
                break;
            case SHADOW_DOWN:
                rectF.top += 1.6 * dy;
                rectF.bottom -= 0.8 * dy;
                rectF.left -= dx;
                rectF.right -= dx;
                break;
            case SHADOW_NONE:
            default:
                // Either sign insets both edges by the offset's magnitude, keeping the rect
                // centered: dy -4 turns top 10 and bottom 90 into 14 and 86.
                if (dy > 0) {
                    rectF.top += dy;
                    rectF.bottom -= dy;
                } else if (dy < 0) {
                    rectF.top += Math.abs(dy);
                    rectF.bottom -= Math.abs(dy);
                }
                if (dx > 0) {
                    rectF.left += dx;
                    rectF.right -= dx;
                } else if (dx < 0) {
                    rectF.left += Math.abs(dx);
                    rectF.right -= Math.abs(dx);
                }
                break;
        }
        MethodTracer.o(49861);
    }


    public float getCornerRadius() {
        return cornerRadius;
    }

    public float getDx() {
        return dx;
    }

    public float getDy() {
        return dy;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public int getShadowDirection() {
        return shadowDirection;
    }

    public float getShadowRadius() {
        return shadowRadius;
    }

    @Override
    public int getSuggestedMinimumHeight() {
        return 0;
    }

    @Override
    public int getSuggestedMinimumWidth() {
        return 0;
    }

    /**
     * Like the other plain setters, this stores the value without touching padding or redrawing
     * the bitmap.
     */
    public void setCornerRadius(float radius) {
        this.cornerRadius = radius;
    }

    public void setDx(float offsetX) {
        this.dx = offsetX;
    }

    public void setDy(float offsetY) {
        this.dy = offsetY;
    }

    /**
     * Stores dy and recomputes the padding exactly as initPadding does, using the current
     * shadowRadius and dx.
     */
    public void setDyAndPadding(float offsetY) {
        MethodTracer.i(49862);
        this.dy = offsetY;
        int paddingLeft = (int) ((shadowRadius + Math.abs(dx)));
        int paddingTop = (int) ((shadowRadius + Math.abs(dy)));
        setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);
        MethodTracer.o(49862);
    }

    public void setOpenShadow(boolean openShadow) {
        this.openShadow = openShadow;
    }

    public void setShadowColor(int color) {
        this.shadowColor = color;
    }

    public void setShadowDirection(int direction) {
        this.shadowDirection = direction;
    }

    public void setShadowRadius(float radius) {
        this.shadowRadius = radius;
    }

    /**
     * Has no members and is kept only in source.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShadowDirection {

    }
}
