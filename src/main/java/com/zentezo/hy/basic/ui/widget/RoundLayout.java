/*
 * Relative layout that clips everything it draws, background and children included, to a rounded
 * rectangle. The clip rectangle follows the measured size at each layout. The path is rebuilt then
 * and whenever the radius is set, and clipping is skipped when the radius is not positive.
 */
package com.zentezo.hy.basic.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.R;

import ui.util.ScreenUtils;

public class RoundLayout extends RelativeLayout {

    public Path clipPath;
    public RectF clipRect;
    /**
     * Default of 4 dp, replaced by the roundLayoutRadius attribute when present; the default is
     * truncated to whole pixels as the fallback.
     */
    public float radius = ScreenUtils.dpToPx(4.0F);
    public boolean topCornersOnly = false;

    public RoundLayout(Context context) {
        this(context, null);
    }

    public RoundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.RoundLayout);
        radius = typedArray.getDimensionPixelSize(
                R.styleable.RoundLayout_roundLayoutRadius, (int) radius);
        topCornersOnly =
                typedArray.getBoolean(R.styleable.RoundLayout_roundLayoutTopConner, false);
        typedArray.recycle();
        initClip();
    }

    public final void initClip() {
        MethodTracer.onMethodEnter(49786);
        // ViewGroup默认不绘制自身，需要打开绘制
        setWillNotDraw(false);

        // Must run before updateClipPath, which dereferences both objects.
        clipPath = new Path();
        clipRect = new RectF();
        MethodTracer.onMethodExit(49786);
    }

    public final void updateClipPath() {
        MethodTracer.onMethodEnter(49787);
        clipPath.reset();
        // In this mode every rounded corner is a fixed 8 dp and radius is ignored, though draw
        // still clips only when radius > 0.
        if (topCornersOnly) {
            //采用Path.addRoundRect的变体，只有上面的圆角有弧度
            float[] corners = new float[]{ScreenUtils.dpToPx(8.0F), ScreenUtils.dpToPx(8.0F),
                    ScreenUtils.dpToPx(8.0F), ScreenUtils.dpToPx(8.0F), 0, 0, 0, 0};
            // The array holds x/y radius pairs for top-left, top-right, bottom-right and
            // bottom-left, so only the top two corners are rounded.
            clipPath.addRoundRect(clipRect, corners, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(clipRect, radius, radius, Path.Direction.CW);
        }
        MethodTracer.onMethodExit(49787);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        MethodTracer.onMethodEnter(49789);
        super.onLayout(changed, l, t, r, b);
        // 矩形
        clipRect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        // Rebuilt at every layout so the clip tracks size changes, in this view's own coordinates
        // starting at (0,0).
        updateClipPath();
        MethodTracer.onMethodExit(49789);
    }

    @Override
    public void draw(Canvas canvas) {
        MethodTracer.onMethodEnter(49790);
        // The clip is set before super.draw, so the background and children are all cut to the
        // path.
        if (radius > 0) {
            // 圆角处理
            canvas.clipPath(clipPath);
        }
        super.draw(canvas);
        MethodTracer.onMethodExit(49790);
    }

    public void setRoundLayoutRadius(float radius) {
        MethodTracer.onMethodEnter(49788);
        this.radius = radius;
        // Rebuilt against the current clipRect, which stays empty until the first onLayout sets
        // the size.
        updateClipPath();
        postInvalidate();
        MethodTracer.onMethodExit(49788);
    }
}
