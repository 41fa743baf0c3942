/*
 * Draws this ConstraintLayout's background as a color-filled rounded rectangle and can size the
 * layout from an aspect ratio. The constructor reads radius, per-corner radii, color and ratio
 * from XML and builds the first background. setBackgroundColor rebuilds that background from the
 * current corner fields, and updateRadius and setCornersAndBackground change fields before calling
 * it. setRound and setCorners only store values, which show only after one of those three methods
 * runs.
 */
package com.zalnera.base.widgets.round;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvinia.cylavik.common.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class RoundConstraintLayout extends ConstraintLayout {
    /**
     * Shared corner radius in pixels, used by each corner whose own field is 0.
     */
    public float radius;
    /**
     * Height divided by width; 0 turns off aspect sizing.
     */
    public float aspectRatio;
    /**
     * setBackgroundColor does not write this field, so updateRadius and setCornersAndBackground
     * repaint with this XML color rather than the last color passed.
     */
    public int roundColor;
    public float leftTop;
    public float leftBottom;
    public float rightTop;
    public float rightBottom;

    public RoundConstraintLayout(Context context) {
        this(context, null);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseRoundConstraintLayout);
        aspectRatio = a.getFloat(R.styleable.BaseRoundConstraintLayout_roundAspectRatio, 0f);
        roundColor = a.getColor(R.styleable.BaseRoundConstraintLayout_roundColor, Color.TRANSPARENT);
        // Applying 0 dip gives 0 at any density, so radius defaults to 0.
        radius = a.getDimension(R.styleable.BaseRoundConstraintLayout_round, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0,
                getResources().getDisplayMetrics()));
        leftTop = a.getDimension(R.styleable.BaseRoundConstraintLayout_roundLeftTop, 0);
        rightTop = a.getDimension(R.styleable.BaseRoundConstraintLayout_roundRightTop, 0);
        leftBottom = a.getDimension(R.styleable.BaseRoundConstraintLayout_roundLeftBottom, 0);
        rightBottom = a.getDimension(R.styleable.BaseRoundConstraintLayout_roundRightBottom, 0);
        a.recycle();

        // Radii go as x/y pairs clockwise from top-left, and null inset and inner radii give a
        // solid shape. With radius 12 and rightTop 4, the top-right pair is 4 and the others are
        // 12.
        RoundRectShape roundRectShape = new RoundRectShape(new float[]{resolveRadius(leftTop), resolveRadius(leftTop),
                resolveRadius(rightTop), resolveRadius(rightTop), resolveRadius(rightBottom), resolveRadius(rightBottom),
                resolveRadius(leftBottom), resolveRadius(leftBottom)}, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(roundColor);
        setBackground(shapeDrawable);
    }

    // A corner without its own radius falls back to the shared radius
    private float resolveRadius(float radius) {
        // An explicit 0 counts as unset, so a corner cannot be square while radius is nonzero.
        return radius == 0 ? this.radius : radius;
    }

    public void updateRadius(float radius) {
        MethodTracer.enter(89374);
        this.radius = radius;
        // The current drawable holds radii resolved when it was built, so it is rebuilt here.
        setBackgroundColor(roundColor);
        MethodTracer.exit(89374);
    }

    public void setRound(float radius) {
        this.radius = radius;
    }

    public void setCorners(float leftTop, float rightTop, float leftBottom, float rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    // Derives the free dimension from the fixed one using aspectRatio (height / width)
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodTracer.enter(89373);
        // A spec of 0 is UNSPECIFIED with size 0, and the height then comes from the width spec.
        // For example, width EXACTLY 400 with ratio 0.75 gives height EXACTLY 300.
        if (heightMeasureSpec == 0) {
            super.onMeasure(widthMeasureSpec,
                    aspectRatio != 0 ? MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) * aspectRatio),
                            MeasureSpec.getMode(widthMeasureSpec)) : heightMeasureSpec);
            MethodTracer.exit(89373);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int hStretchMargin = getMeasuredWidth();
        int vStretchMargin = getMeasuredHeight();

        // Only the side not fixed by its spec is recomputed, from the other side's measured size:
        // exact height 300 with ratio 1.5 gives width 200.
        if (widthSpecMode != MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY && aspectRatio != 0) {
            hStretchMargin = (int) (vStretchMargin / aspectRatio);
        } else if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode != MeasureSpec.EXACTLY && aspectRatio != 0) {
            // Exact width 400 with ratio 0.5 gives height 200.
            vStretchMargin = (int) (hStretchMargin * aspectRatio);
        }
        // Changes only this view's size; children keep the measurements made from the original
        // specs.
        setMeasuredDimension(hStretchMargin, vStretchMargin);
        MethodTracer.exit(89373);
    }

    @Override
    public void setBackgroundColor(int color) {
        MethodTracer.enter(89376);
        RoundRectShape roundRectShape = new RoundRectShape(new float[]{resolveRadius(leftTop), resolveRadius(leftTop),
                resolveRadius(rightTop), resolveRadius(rightTop), resolveRadius(rightBottom), resolveRadius(rightBottom),
                resolveRadius(leftBottom), resolveRadius(leftBottom)}, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(color);
        setBackground(shapeDrawable);
        MethodTracer.exit(89376);
    }

    public void setCornersAndBackground(float leftTop, float rightTop, float leftBottom, float rightBottom) {
        MethodTracer.enter(89375);
        setCorners(leftTop, rightTop, leftBottom, rightBottom);
        setBackgroundColor(roundColor);
        MethodTracer.exit(89375);
    }
}
