/*
 * Gives a text view a rounded solid-color background and centered text, with an optional height
 * fixed to a ratio of the width. The constructor reads the radii, the color and the ratio from
 * XML. Only when a color attribute is present does it build the background, through
 * setBackgroundColor. setBackgroundColor stores the color it is given, so setRound can rebuild the
 * shape in the same color after changing the fallback radius.
 */
package com.zentezo.hy.basic.ui.widget.round;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.R;

/**
 * 使用代码 setBackgroundColor 修改背景颜色
 */
public class RoundTextView extends AppCompatTextView {

    /**
     * Last color given to setBackgroundColor; setRound paints with it when rebuilding.
     */
    public int backgroundColor;
    public float round;
    public float roundLeftTop;
    public float roundRightTop;
    public float roundLeftBottom;
    public float roundRightBottom;
    public int strokeWidth;
    public int strokeColor;
    public int styleType;
    public float aspectRatio;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseRoundTextView);
        // Checked first, so a layout without roundColor keeps the background the view already has
        // instead of getting a shape painted with the 0 default.
        boolean hasBackgroundColor = typedArray.hasValue(R.styleable.BaseRoundTextView_roundColor);
        backgroundColor = typedArray.getColor(R.styleable.BaseRoundTextView_roundColor, 0);
        strokeColor = typedArray.getColor(R.styleable.BaseRoundTextView_roundStrokeColor, 0);
        styleType = typedArray.getInt(R.styleable.BaseRoundTextView_roundStyleType, 0);
        // The dimension is truncated to whole pixels.
        strokeWidth = (int) typedArray.getDimension(R.styleable.BaseRoundTextView_roundStrokeWidth, 0);
        aspectRatio = typedArray.getFloat(R.styleable.BaseRoundTextView_roundAspectRatio, 0f);
        round = typedArray.getDimension(R.styleable.BaseRoundTextView_round,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, getResources().getDisplayMetrics()));
        roundLeftTop = typedArray.getDimension(R.styleable.BaseRoundTextView_roundLeftTop, 0);
        roundRightTop = typedArray.getDimension(R.styleable.BaseRoundTextView_roundRightTop, 0);
        roundLeftBottom = typedArray.getDimension(R.styleable.BaseRoundTextView_roundLeftBottom, 0);
        roundRightBottom = typedArray.getDimension(R.styleable.BaseRoundTextView_roundRightBottom, 0);
        typedArray.recycle();

        if (hasBackgroundColor) {
            setBackgroundColor(backgroundColor);
        }
        // Runs after super applied the XML attributes, so it overrides any gravity set there.
        setGravity(Gravity.CENTER);
    }

    /**
     * A zero corner falls back to round, so roundLeftTop 0 with round 6 gives a 6 px corner.
     */
    private float resolveRadius(float round) {
        return round == 0 ? this.round : round;
    }

    /**
     * Redraws at once, applying the new fallback radius to every zero corner; if no color has been
     * set yet, the stored color is still 0 and the new shape is painted with it.
     */
    public void setRound(float round) {
        MethodTracer.i(50245);
        this.round = round;
        setBackgroundColor(backgroundColor);
        MethodTracer.o(50245);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodTracer.i(50244);
        // With a ratio set, the height spec becomes EXACTLY the width size times the ratio
        // whatever height spec came in, e.g. 320 px and 0.25 give 80 px; the size part of the
        // width spec is used whatever its mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, aspectRatio != 0 ?
                MeasureSpec.makeMeasureSpec((int) (width * aspectRatio), MeasureSpec.EXACTLY) : heightMeasureSpec);
        MethodTracer.o(50244);
    }

    @Override
    public void setBackgroundColor(int color) {
        MethodTracer.i(50247);
        backgroundColor = color;
        // Eight radii, two per corner, in RoundRectShape's order top-left, top-right,
        // bottom-right, bottom-left.
        float[] outerRadius = new float[]{resolveRadius(roundLeftTop), resolveRadius(roundLeftTop),
                resolveRadius(roundRightTop), resolveRadius(roundRightTop),
                resolveRadius(roundRightBottom), resolveRadius(roundRightBottom),
                resolveRadius(roundLeftBottom), resolveRadius(roundLeftBottom)};
        RoundRectShape roundRectShape = new RoundRectShape(outerRadius, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        Paint paint = shapeDrawable.getPaint();
        paint.setColor(backgroundColor);
        setBackground(shapeDrawable);
        MethodTracer.o(50247);
    }
}
