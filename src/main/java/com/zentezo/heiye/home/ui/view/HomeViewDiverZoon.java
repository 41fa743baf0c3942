/*
 * White spacer meant to be an item inside an AbsListView; the single-context constructor fixes its
 * height at 72dp, while the inflating constructor only sets the background.
 */
package com.zentezo.heiye.home.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.R;

import od.DensityUtils2;

public class HomeViewDiverZoon extends FrameLayout {

    public int height;

    public HomeViewDiverZoon(Context context) {
        super(context);
        setBackgroundResource(R.color.color_ffffff);
        setHeight(DensityUtils2.dpToPx(context, 72.0f));
    }


    public void setHeight(int height) {
        MethodTracer.onMethodEnter(33730);
        // Zero, negative or unchanged heights are ignored, so repeated calls with the same value
        // don't request layout again.
        if (height > 0 && height != this.height) {
            this.height = height;

            // The cast expects any layout params already set to be AbsListView's; when none exist
            // yet, full-width ones are created.
            AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT,
                        this.height);
            }
            layoutParams.height = this.height;

            setLayoutParams(layoutParams);
        }
        MethodTracer.onMethodExit(33730);
    }

    public HomeViewDiverZoon(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.color.color_ffffff);
    }
}
