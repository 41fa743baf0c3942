/*
 * A white FrameLayout whose height is applied through AbsListView.LayoutParams, so it is meant to
 * sit as an item inside a list-type parent. The code-only constructor sets a 72dp default, while
 * the XML constructor leaves the height to the layout.
 */
package com.dorvinia.cylavik.common.base.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.dorvinia.cylavik.common.R;

import app.common.SystemUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class ViewDiverZoon extends FrameLayout {
    /**
     * Last height applied by setHeight; 0 until the first valid call.
     */
    public int viewHeight;

    public ViewDiverZoon(Context context) {
        super(context);
        setBackgroundResource(R.color.color_ffffff);
        setHeight(SystemUtils.dpToPx(context, 72.0f));
    }

    public ViewDiverZoon(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.color.color_ffffff);
    }

    public void setHeight(int h) {
        MethodTracer.enter(18578);
        // Non-positive or unchanged heights return early, so repeated calls do not request a new
        // layout.
        if (h <= 0 || h == viewHeight) {
            MethodTracer.exit(18578);
            return;
        }
        viewHeight = h;
        // Existing params must be AbsListView.LayoutParams; any other type throws
        // ClassCastException here.
        AbsListView.LayoutParams params = (AbsListView.LayoutParams) getLayoutParams();
        if (params == null) {
            params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, viewHeight);
        }
        params.height = viewHeight;
        setLayoutParams(params);
        MethodTracer.exit(18578);
    }
}
