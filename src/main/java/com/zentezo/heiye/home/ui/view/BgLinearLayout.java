/*
 * Paints a filled shape behind a LinearLayout's children: a band from the top edge whose lower
 * edge bows downward in a quadratic curve, sized in proportion to the layout height against a
 * 616-unit design height. updateSize rebuilds the path and also sizes and centres the second child
 * when it is an ImageView. dispatchDraw fills the path with the shared paint before the children
 * draw, so they sit on top of it. The fill color comes from setBgColor or from a subclass, and
 * drawing is skipped while the color is 0.
 */
package com.zentezo.heiye.home.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * @类描述：带背景的布局
 */

public class BgLinearLayout extends LinearLayout {

    /**
     * Resolved ARGB color, not a resource id; 0 means no background is drawn, including a resource
     * that resolves to fully transparent black.
     */
    public int bgColor;


    public Path bgPath;

    public Paint paint;

    /**
     * Last size the path was built for; updateSize only compares against width and height and does
     * not store them, so the caller has to record them after calling it.
     */
    public int width;

    public int height;


    public BgLinearLayout(Context context) {
        this(context, null);
    }

    public BgLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BgLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    public void updateSize(int w, int h) {

        MethodTracer.enter(78052);
        if (width != w || height != h) {

            // 以616为设计高度按比例计算各尺寸
            int bgTopHeight = (int) (h * 250 / 616f);
            int bgBendsHeight = (int) (h * 64 / 616f);

            // Example for h = 616: top band 250, bend 64, so the control point sits at y 314 and
            // the edge dips to 282 at the horizontal centre, since a quadratic curve reaches half
            // its control offset at the midpoint. The path starts at the origin, and filling
            // closes it back along the top edge.
            bgPath = new Path();
            bgPath.lineTo(0, bgTopHeight);
            bgPath.quadTo(w / 2, bgTopHeight + bgBendsHeight, w, bgTopHeight);
            bgPath.lineTo(w, 0);

            // Only the child at index 1 is resized, and only when it is an ImageView; width and
            // height both scale with h, e.g. 243 by 220 with a top margin of 32 at h = 616.
            View view = getChildAt(1);
            if (view instanceof ImageView) {

                ImageView imageView = (ImageView) view;

                LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                }
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                layoutParams.height = (int) (h * 220 / 616f);
                layoutParams.width = (int) (h * 243 / 616f);
                layoutParams.topMargin = (int) (h * 32 / 616f);
                imageView.setLayoutParams(layoutParams);
            }
        }
        MethodTracer.exit(78052);
    }


    @Override
    public void dispatchDraw(Canvas canvas) {
        MethodTracer.enter(78054);
        // Drawn before super.dispatchDraw so the children paint over the shape; updateSize must
        // have run before a nonzero color is drawn, because bgPath starts null.
        if (bgColor != 0) {
            canvas.drawPath(bgPath, paint);
        }
        super.dispatchDraw(canvas);
        MethodTracer.exit(78054);
    }

    public void setBgColor(@ColorRes int color) {
        MethodTracer.enter(78053);
        // getColor turns the resource id into the ARGB value the paint needs, and invalidate
        // redraws with it.
        this.bgColor = getResources().getColor(color);
        paint.setColor(bgColor);
        invalidate();
        MethodTracer.exit(78053);
    }

}
