/*
 * Draws a rounded pill background for a text view: the constructor reads a stroke width from the
 * BaseStateTextView attributes, 1 dp by default, and each size change builds a new
 * GradientDrawable with a color_ffffff stroke, a color_cc000000 fill and corner radii taken from
 * the new height.
 */
package com.zentezo.hy.basic.ui.widget.stateview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.R;

import od.DensityUtils2;

public class StateTextView extends AppCompatTextView {

    /**
     * Stroke width in pixels; onSizeChanged reads it, so a new value applies only after the next
     * size change.
     */
    public int strokeWidth;

    public StateTextView(Context context) {
        this(context, null);
    }

    public StateTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BaseStateTextView);
        if (typedArray != null) {
            strokeWidth = (int) typedArray.getDimension(R.styleable.BaseStateTextView_st_stroke, DensityUtils2.dpToPx(getContext(), 1));
            typedArray.recycle();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        MethodTracer.i(50322);
        super.onSizeChanged(w, h, oldw, oldh);
        GradientDrawable gd = new GradientDrawable();
        gd.setStroke(strokeWidth, getResources().getColor(R.color.color_ffffff));
        gd.setColor(getResources().getColor(R.color.color_cc000000));
        // fully rounded ends: corner radius is half the height
        float rr = h / 2.0f;
        // Eight radii, an x and a y value for each corner; h = 40 px gives 20 everywhere, so both
        // short ends become semicircles.
        gd.setCornerRadii(new float[]{rr, rr, rr, rr, rr, rr, rr, rr});
        setBackgroundDrawable(gd);
        MethodTracer.o(50322);
    }
}
