/*
 * A pager tab title whose text color switches in one step between the inherited normal and
 * selected colors when the swipe fraction crosses changePercent, while its text size follows the
 * fraction. onEnter and onLeave pick the color and then call scaleOnEnter or scaleOnLeave. Those
 * methods scale the inherited selectedTextSize by the fraction and never go below normalTextSize.
 * onSelected and onDeselected only add tracing around the parent's handling.
 */
package com.zentezo.hy.basic.ui.widget.magicindicator.view;

import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class ColorFlipPagerTitleView extends SimplePagerTitleView {
    /**
     * Threshold fraction at which the color flips. At the default 0.5, a title entering at 0.49
     * stays in the normal color and turns to the selected color at 0.5.
     */
    public float changePercent = 0.5f;

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    public final void scaleOnEnter(int index, int totalCount, float enterPercent, boolean leftToRight) { // 进入
        MethodTracer.onMethodEnter(50109);
        // Fractions above 0.9 snap to full size. With selectedTextSize 18, the size jumps from at
        // most 16.2 straight to 18 near the end of a swipe.
        if (enterPercent > 0.9f) {
            enterPercent = 1;
        }
        float textSize = selectedTextSize * enterPercent;
        // Clamps to the normal size. With sizes 18 and 14, an enter fraction of 0.5 gives 9, which
        // is raised to 14, so growth only shows once the fraction passes 14/18.
        if (textSize < normalTextSize) {
            textSize = normalTextSize;
        }
        setTextSize(textSize);
        MethodTracer.onMethodExit(50109);
    }

    public final void scaleOnLeave(int index, int totalCount, float leavePercent, boolean leftToRight) { // 离开
        MethodTracer.onMethodEnter(50110);
        // Shrinks as the fraction rises. With sizes 18 and 14, a leave fraction of 0.1 gives 16.2,
        // and 0.3 gives 12.6, which the next check raises to 14.
        float textSize = selectedTextSize * (1 - leavePercent);
        if (textSize < normalTextSize) {
            textSize = normalTextSize;
        }
        setTextSize(textSize);
        MethodTracer.onMethodExit(50110);
    }

    public float getChangePercent() {
        return changePercent;
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        MethodTracer.onMethodEnter(50113);
        super.onDeselected(index, totalCount);
        MethodTracer.onMethodExit(50113);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        MethodTracer.onMethodEnter(50108);

        if (enterPercent >= changePercent) {
            setTextColor(selectedColor);
        } else {
            setTextColor(normalColor);
        }

        scaleOnEnter(index, totalCount, enterPercent, leftToRight);
        MethodTracer.onMethodExit(50108);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        MethodTracer.onMethodEnter(50107);

        // Mirrors onEnter: the leaving title keeps the selected color until leavePercent reaches
        // changePercent.
        if (leavePercent >= changePercent) {
            setTextColor(normalColor);
        } else {
            setTextColor(selectedColor);
        }

        scaleOnLeave(index, totalCount, leavePercent, leftToRight);
        MethodTracer.onMethodExit(50107);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        MethodTracer.onMethodEnter(50112);
        super.onSelected(index, totalCount);
        MethodTracer.onMethodExit(50112);
    }

    public void setChangePercent(float changePercent) {
        this.changePercent = changePercent;
    }
}
