/*
 * Gives a ConstraintLayout a solid background with rounded corners, plus an optional
 * height-to-width ratio, both read from XML attributes. The constructor reads the radii and the
 * color, then installs a ShapeDrawable built on a RoundRectShape. setBackgroundColor builds the
 * same shape again with a new color. Each corner radius falls back to the shared round value
 * through resolveRadius when it is zero. onMeasure uses aspectRatio to derive one side from the
 * other.
 */
package com.zentezo.hy.basic.ui.widget.round;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.R;

public class RoundConstraintLayout extends ConstraintLayout {

    /**
     * Fallback radius in pixels for any corner whose own radius is zero; its default converts 0
     * dp, so it is zero unless set in XML.
     */
    public float round;
    /**
     * Height divided by width, and zero turns ratio sizing off; for example 0.5 with a 400 px
     * width gives a 200 px height.
     */
    public float aspectRatio;
    public int roundColor;
    /**
     * Per-corner radii in pixels, where zero means take round instead.
     */
    public float roundLeftTop;
    public float roundRightTop;
    public float roundLeftBottom;
    public float roundRightBottom;

    public RoundConstraintLayout(Context context) {
        this(context, null);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseRoundConstraintLayout);
        aspectRatio = typedArray.getFloat(R.styleable.BaseRoundConstraintLayout_roundAspectRatio, 0f);
        roundColor = typedArray.getColor(R.styleable.BaseRoundConstraintLayout_roundColor, 0);
        round = typedArray.getDimension(R.styleable.BaseRoundConstraintLayout_round,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, getResources().getDisplayMetrics()));
        roundLeftTop = typedArray.getDimension(R.styleable.BaseRoundConstraintLayout_roundLeftTop, 0);
        roundRightTop = typedArray.getDimension(R.styleable.BaseRoundConstraintLayout_roundRightTop, 0);
        roundLeftBottom = typedArray.getDimension(R.styleable.BaseRoundConstraintLayout_roundLeftBottom, 0);
        roundRightBottom = typedArray.getDimension(R.styleable.BaseRoundConstraintLayout_roundRightBottom, 0);
        typedArray.recycle();

        // RoundRectShape takes eight values, an x and a y radius for each corner, in the order
        // top-left, top-right, bottom-right, bottom-left; each corner gets its value twice so its
        // arc is circular. With round 8 and roundLeftTop 12, the array starts 12, 12, 8, 8.
        float[] outerRadius = new float[]{resolveRadius(roundLeftTop), resolveRadius(roundLeftTop),
                resolveRadius(roundRightTop), resolveRadius(roundRightTop),
                resolveRadius(roundRightBottom), resolveRadius(roundRightBottom),
                resolveRadius(roundLeftBottom), resolveRadius(roundLeftBottom)};
        // Null inset and inner radii give a filled shape with no hollow center.
        RoundRectShape roundRectShape = new RoundRectShape(outerRadius, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        Paint paint = shapeDrawable.getPaint();
        paint.setColor(roundColor);
        setBackground(shapeDrawable);
    }

    /**
     * A corner keeps its own radius unless that radius is exactly zero, in which case round is
     * used, so a single corner cannot be square while round is non-zero.
     */
    public final float resolveRadius(float round) {
        return round == 0 ? this.round : round;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodTracer.i(50240);
        // A spec of 0 means UNSPECIFIED mode with size 0; with a ratio set, the height spec
        // becomes the width size times aspectRatio, in the width spec's mode, e.g. an EXACTLY 300
        // px width with ratio 1.5 gives an EXACTLY 450 px height.
        if (heightMeasureSpec == 0) {
            super.onMeasure(widthMeasureSpec, aspectRatio != 0 ? MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) * aspectRatio),
                    MeasureSpec.getMode(widthMeasureSpec)) : heightMeasureSpec);
        } else {
            // Otherwise the parent measures normally first, and the ratio overrides only the side
            // that was not fixed.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int widthMeasureMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightMeasureMode = MeasureSpec.getMode(heightMeasureSpec);

            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            if (widthMeasureMode != MeasureSpec.EXACTLY && heightMeasureMode == MeasureSpec.EXACTLY) {
                if (aspectRatio != 0) {
                    // Only the height is fixed, so width is height divided by the ratio, e.g. 200
                    // px with ratio 0.5 gives 400 px.
                    width = (int) (height / aspectRatio);
                }
            } else if (widthMeasureMode == MeasureSpec.EXACTLY && heightMeasureMode != MeasureSpec.EXACTLY) {
                if (aspectRatio != 0) {
                    // Only the width is fixed, so height is width times the ratio; when both sides
                    // or neither are EXACTLY, the measured size stands.
                    height = (int) (width * aspectRatio);
                }
            }
            // Children were measured by super.onMeasure against the incoming specs and are not
            // measured again for the adjusted size.
            setMeasuredDimension(width, height);
        }
        MethodTracer.o(50240);
    }

    @Override
    public void setBackgroundColor(int color) {
        MethodTracer.i(50243);
        // The passed color is not stored in roundColor, which keeps its XML value.
        float[] outerRadius = new float[]{resolveRadius(roundLeftTop), resolveRadius(roundLeftTop),
                resolveRadius(roundRightTop), resolveRadius(roundRightTop),
                resolveRadius(roundRightBottom), resolveRadius(roundRightBottom),
                resolveRadius(roundLeftBottom), resolveRadius(roundLeftBottom)};
        RoundRectShape roundRectShape = new RoundRectShape(outerRadius, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        Paint paint = shapeDrawable.getPaint();
        paint.setColor(color);
        setBackground(shapeDrawable);
        MethodTracer.o(50243);
    }

    /**
     * Only the fallback radius is stored; the current background is unchanged until
     * setBackgroundColor builds a new shape.
     */
    public void setRound(float round) {
        this.round = round;
    }
}
