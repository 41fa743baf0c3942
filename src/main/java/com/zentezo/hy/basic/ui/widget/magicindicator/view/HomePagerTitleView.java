/*
 * A home tab title with a red point that grows on selection by scaling its inner text view instead
 * of changing the font size. onEnter and onLeave set the color through ArgbEvaluator2.evaluate and
 * pass the interpolated text size to setPlaceHolderSize. They then scale the text view from its
 * start edge and bottom. onSelected, onDeselected and setSelectedState all go through
 * applyStateStyle, which swaps margins and shows or hides the circle background. The setters for
 * margins, background style and colors only store values, which the next state change applies.
 */
package com.zentezo.hy.basic.ui.widget.magicindicator.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;

import od.ArgbEvaluator2;

public class HomePagerTitleView extends RedPointPagerTitleView {
    public HomePagerTitleView(Context context) {
        super(context);
    }

    private void scaleOnEnter(int index, int totalCount, float enterPercent, boolean leftToRight) { // 进入
        MethodTracer.onMethodEnter(50139);
        // The font stays at normalTextSize, so the visible size change comes only from the view
        // scale set below.
        setTextSize(normalTextSize);
        // The scale runs from 1 to selected/normal. With normal 12 and selected 24, a fraction of
        // 0.5 gives 1.5.
        float scale = (float) (1.0d + (enterPercent * ((selectedTextSize / normalTextSize) - 1.0d)));
        Logz.tag("HomePagerTitleView").d("enterPercen=" + enterPercent + " scale=" + scale);
        if (getTabTextView() != null) {
            getTabTextView().setScaleX(scale);
            getTabTextView().setScaleY(scale);
            // Putting the pivot at the start edge and just above the bottom padding keeps the
            // text's start and bottom fixed while it scales. Before layout the height is 0, and
            // the vertical pivot is left as it was.
            getTabTextView().setPivotX(0);
            if (getTabTextView().getHeight() > 0) {
                getTabTextView().setPivotY(getTabTextView().getHeight() - getTabTextView().getPaddingBottom());
            }
        }
        MethodTracer.onMethodExit(50139);
    }

    private void scaleOnLeave(int index, int totalCount, float leavePercent, boolean leftToRight) { // 离开
        MethodTracer.onMethodEnter(50140);
        setTextSize(normalTextSize);
        double selectedScale = selectedTextSize / normalTextSize;
        // The scale runs from the full ratio back to 1. With a ratio of 2, a leave fraction of
        // 0.25 gives 1.75.
        float scale = (float) (selectedScale - (leavePercent * (selectedScale - 1.0d)));

        Logz.tag("HomePagerTitleView").i("leavePercent=" + leavePercent + " scale=" + scale);
        if (getTabTextView() != null) {
            getTabTextView().setPivotX(0);
            if (getTabTextView().getHeight() > 0) {
                getTabTextView().setPivotY(getTabTextView().getHeight() - getTabTextView().getPaddingBottom());
            }
            getTabTextView().setScaleX(scale);
            getTabTextView().setScaleY(scale);
        }
        MethodTracer.onMethodExit(50140);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        MethodTracer.onMethodEnter(50142);
        super.onDeselected(index, totalCount);
        setBlod(false);
        applyStateStyle(false);
        MethodTracer.onMethodExit(50142);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        MethodTracer.onMethodEnter(50138);

        setTextColor(ArgbEvaluator2.evaluate(enterPercent, normalColor, selectedColor));
        // Uses the same interpolation that the scale implies: 12 to 24 at fraction 0.5 gives 18,
        // matching 12 times 1.5.
        setPlaceHolderSize(normalTextSize + (selectedTextSize - normalTextSize) * enterPercent);
        scaleOnEnter(index, totalCount, enterPercent, leftToRight);
        MethodTracer.onMethodExit(50138);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        MethodTracer.onMethodEnter(50137);

        setTextColor(ArgbEvaluator2.evaluate(leavePercent, selectedColor, normalColor));
        setPlaceHolderSize(selectedTextSize - (selectedTextSize - normalTextSize) * leavePercent);
        scaleOnLeave(index, totalCount, leavePercent, leftToRight);
        MethodTracer.onMethodExit(50137);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        MethodTracer.onMethodEnter(50141);
        super.onSelected(index, totalCount);
        setBlod(true);
        applyStateStyle(true);
        MethodTracer.onMethodExit(50141);
    }

    /** Whether the circle background shows behind the selected title. */
    private boolean needBgStyle;
    /**
     * Margins for each state, applied by applyStateStyle. They stay 0 until setSelectedMargin or
     * setNormalMargin is called.
     */
    private int selectedMarginStart;
    private int selectedMarginEnd;
    private int normalMarginStart;
    private int normalMarginEnd;
    /** The tab bar's selected-tab effect; this title view has no player for it, so it is only kept. */
    private String effectPath;

    public void setNeedBgStyle(boolean needBgStyle) {
        this.needBgStyle = needBgStyle;
    }

    public void setSelectedMargin(int start, int end) {
        selectedMarginStart = start;
        selectedMarginEnd = end;
    }

    public void setNormalMargin(int start, int end) {
        normalMarginStart = start;
        normalMarginEnd = end;
    }

    /**
     * The colors the title takes when selected and when not; the current text color stays until
     * the next state change.
     */
    public void setTitleColors(int selectedColor, int normalColor) {
        setSelectedColor(selectedColor);
        setNormalColor(normalColor);
    }

    public void setEffectPath(String effectPath) {
        this.effectPath = effectPath;
    }

    /**
     * Shows the selected or the normal look at once, before the pager reports a selection.
     */
    public void setSelectedState(boolean selected) {
        // Sets setBlod, the color and the state style just as onSelected or onDeselected would,
        // but without the parent's handling or any scaling.
        setBlod(selected);
        setTextColor(selected ? selectedColor : normalColor);
        applyStateStyle(selected);
    }

    /**
     * The title's start/end margins of the state, and the circle background while selected when
     * needBgStyle is set.
     */
    private void applyStateStyle(boolean selected) {
        // Margins change only when the title's layout params support them. Setting the params back
        // makes the view request a layout with the new margins.
        if (titleView != null && titleView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
            layoutParams.setMarginStart(selected ? selectedMarginStart : normalMarginStart);
            layoutParams.setMarginEnd(selected ? selectedMarginEnd : normalMarginEnd);
            titleView.setLayoutParams(layoutParams);
        }
        // When needBgStyle is false, the background's visibility is left as it was.
        if (needBgStyle && circleBackground != null) {
            circleBackground.setVisibility(selected ? View.VISIBLE : View.GONE);
        }
    }
}
