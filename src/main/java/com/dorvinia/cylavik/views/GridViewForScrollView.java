/*
 * Measures a GridView to the height of all its rows by swapping the given height spec for an
 * AT_MOST bound far larger than any real content height.
 */
package com.dorvinia.cylavik.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class GridViewForScrollView extends GridView {

    public GridViewForScrollView(Context context) {
        super(context);
    }

    public GridViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewForScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodTracer.i(146396);
        // Let the grid take its full height so every row shows inside a scroll view
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // MAX_VALUE >> 2 fits in the 30 bits a measure spec leaves for size once its two mode bits
        // are taken, so makeMeasureSpec keeps the bound intact.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        MethodTracer.o(146396);
    }
}
