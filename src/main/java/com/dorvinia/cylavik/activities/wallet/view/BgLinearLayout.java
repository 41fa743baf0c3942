/*
 * A LinearLayout that fills a curved top background in a colour chosen by setBgColor, then draws
 * its children over it. updateSizeAndPath builds the curve and resizes the ImageView at child
 * index 1, with every size scaled from the height given. dispatchDraw fills the path before the
 * children, so they appear on top.
 */
package com.dorvinia.cylavik.activities.wallet.view;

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

/**
 * 顶部绘制可设置颜色的弧形背景
 */
public class BgLinearLayout extends LinearLayout {

    /**
     * Built only in updateSizeAndPath; dispatchDraw fills it whenever a background colour is set.
     */
    private Path path;
    protected Paint paint;
    protected int bgColor;
    protected int width, height;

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

    /**
     * All sizes are fractions of a 616-unit reference height. For example, a height of 1232 gives
     * a curve edge at 500, a control offset of 128, and an image 486 wide, 440 high with a 64 top
     * margin.
     */
    protected void updateSizeAndPath(int width, int height) {
        if (this.width != width || this.height != height) {
            // Despite its name, this holds the layout height and is the scale factor for every
            // ratio below.
            float density = height;
            int midYOffset = (int) (250 * density / 616);
            int controlYOffset = (int) (64 * density / 616);
            path = new Path();
            // The path runs from the top-left corner down the left edge, curves across, and
            // returns up the right edge. Filling it closes the shape along the top.
            path.lineTo(0, midYOffset);
            // The control point lies controlYOffset below the edge at mid-width, so the curve sags
            // to midYOffset + controlYOffset/2 at the centre; for height 616 that is 250 + 32 =
            // 282.
            path.quadTo(width / 2, midYOffset + controlYOffset, width, midYOffset);
            path.lineTo(width, 0);
            //调整image的宽高和上边距
            View imageView = getChildAt(1);
            // Only a child at index 1 that is an ImageView is resized; any other layout is left
            // alone.
            if (imageView instanceof ImageView) {
                LayoutParams params = (LayoutParams) imageView.getLayoutParams();
                if (params == null) {
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                }
                params.gravity = Gravity.CENTER_HORIZONTAL;
                params.height = (int) (220 * density / 616);
                params.width = (int) (243 * density / 616);
                params.topMargin = (int) (32 * density / 616);
                imageView.setLayoutParams(params);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // A colour of 0 means no setBgColor call yet, so nothing is filled.
        if (bgColor != 0) {
            canvas.drawPath(path, paint);
        }
        super.dispatchDraw(canvas);
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it before storing it.
     */
    public void setBgColor(@ColorRes int colorRes) {
        bgColor = getResources().getColor(colorRes);
        paint.setColor(bgColor);
        invalidate();
    }
}
