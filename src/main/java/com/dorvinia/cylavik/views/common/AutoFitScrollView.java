/*
 * Sizes a ScrollView to its first child's measured size, with the height capped at
 * maxScrollHeight, which the attribute constructor reads from max_scroll_height.
 */
package com.dorvinia.cylavik.views.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.R;

/**
 * 描述 ：自适应ScrollView,支持最大高度限制
 */
public class AutoFitScrollView extends ScrollView {

    public float initialHeight = 100;
    /**
     * The value 100 stays only when the one-argument constructor is used; the attribute
     * constructor replaces it, with 0 if the attribute is absent.
     */
    public float maxScrollHeight = 100.0f;

    public AutoFitScrollView(Context context) {
        super(context);
    }

    public AutoFitScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AutoFitScrollView);
        try{
            maxScrollHeight = array.getDimension(R.styleable.AutoFitScrollView_max_scroll_height,0.0f);
        }catch (Exception ignored){

        }finally {
            // Recycling sits in finally so the TypedArray is released even when reading throws.
            array.recycle();
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodTracer.i(146397);

        View child = getChildAt(0);
        child.measure(widthMeasureSpec, heightMeasureSpec);
        // Example: a child of 300 px with a cap of 200 gives 200, a child of 150 keeps 150, and a
        // cap of 0 gives 0.
        int height = (int) Math.min(child.getMeasuredHeight(), maxScrollHeight);

        setMeasuredDimension(child.getMeasuredWidth(), height);
        MethodTracer.o(146397);
    }


}
