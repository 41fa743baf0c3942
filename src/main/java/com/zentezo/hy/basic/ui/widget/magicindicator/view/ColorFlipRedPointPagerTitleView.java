/*
 * A pager tab title with a red point whose text size, vertical offset and color all follow the
 * swipe fraction continuously. onEnter and onLeave set the color from ArgbEvaluator2.evaluate,
 * using the fraction and the two inherited colors. They then call applyEnterScale or
 * applyLeaveScale, which interpolate the text size linearly and lift the view by an amount between
 * minSize and maxSize. onSelected and onDeselected call the parent and then setBlod with true or
 * false.
 */
package com.zentezo.hy.basic.ui.widget.magicindicator.view;

import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import ui.util.ScreenUtils;

import od.ArgbEvaluator2;

public class ColorFlipRedPointPagerTitleView extends RedPointPagerTitleView {
    /**
     * Offsets in pixels, converted from dp once when the class loads.
     */
    public static final int minSize = ScreenUtils.dpToPx(6.0f);
    public static final int maxSize = ScreenUtils.dpToPx(9.0f);
    public float changePercent = 0.5f;


    public ColorFlipRedPointPagerTitleView(Context context) {
        super(context);
    }

    private void applyEnterScale(int index, int totalCount, float enterPercent, boolean leftToRight) { // 进入
        MethodTracer.onMethodEnter(50116);
        // Linear interpolation. With normal 14 and selected 18, an enter fraction of 0.5 gives 16.
        float textSize = normalTextSize + (selectedTextSize - normalTextSize) * enterPercent;
        setTextSize(textSize);
        // Fraction 0 lifts the view by maxSize and fraction 1 by minSize, so the entering title
        // settles lower. Halfway, it sits at the mean of the two offsets.
        float transY = -(maxSize - enterPercent * (maxSize - minSize));
        setTranslationY(transY);
        MethodTracer.onMethodExit(50116);
    }

    private void applyLeaveScale(int index, int totalCount, float leavePercent, boolean leftToRight) { // 离开
        MethodTracer.onMethodEnter(50117);
        float textSize = selectedTextSize - (selectedTextSize - normalTextSize) * leavePercent;
        setTextSize(textSize);
        // Reverse path: fraction 0 starts at -minSize and fraction 1 ends at -maxSize, so the
        // entering and leaving titles meet the same offsets at each end.
        float transY = -(minSize + leavePercent * (maxSize - minSize));
        setTranslationY(transY);
        MethodTracer.onMethodExit(50117);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        MethodTracer.onMethodEnter(50119);
        super.onDeselected(index, totalCount);
        setBlod(false);
        MethodTracer.onMethodExit(50119);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        MethodTracer.onMethodEnter(50115);

        setTextColor(ArgbEvaluator2.evaluate(enterPercent, normalColor, selectedColor));
        applyEnterScale(index, totalCount, enterPercent, leftToRight);
        MethodTracer.onMethodExit(50115);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        MethodTracer.onMethodEnter(50114);

        setTextColor(ArgbEvaluator2.evaluate(leavePercent, selectedColor, normalColor));
        applyLeaveScale(index, totalCount, leavePercent, leftToRight);
        MethodTracer.onMethodExit(50114);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        MethodTracer.onMethodEnter(50118);
        super.onSelected(index, totalCount);
        setBlod(true);
        MethodTracer.onMethodExit(50118);
    }
}
