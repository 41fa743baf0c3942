/*
 * Hosts one pager navigator that fills this frame, and forwards the pager's scroll, selection and
 * scroll-state events to it; while none is set, these events do nothing. setNavigator swaps
 * navigators. It detaches the old one and clears all children. When the new one is a View, it adds
 * it at full size and then tells it it is attached.
 */
package com.dorvinia.cylavik.common.magicindicator.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IPagerNavigator;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 添加{@link #itemSpacing} 参数，用于设定所有标题左右的间距
 *
 */
public class MagicIndicator extends FrameLayout {
    /**
     * Assigning this field directly skips the detach, child-view and attach steps that
     * setNavigator performs.
     */
    public IPagerNavigator navigator;
    // 所有标题左右间距
    public int itemSpacing = 0;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        MethodTracer.enter(69004);
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        MethodTracer.exit(69004);
    }

    public void onPageSelected(int position) {
        MethodTracer.enter(69005);
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
        MethodTracer.exit(69005);
    }

    public void onPageScrollStateChanged(int state) {
        MethodTracer.enter(69006);
        if (navigator != null) {
            navigator.onPageScrollStateChanged(state);
        }
        MethodTracer.exit(69006);
    }

    public IPagerNavigator getNavigator() {
        return navigator;
    }

    public void setNavigator(IPagerNavigator navigator) {
        MethodTracer.enter(69007);
        // Setting the same instance again returns at once, so it is not detached and re-added.
        if (this.navigator == navigator) {
            MethodTracer.exit(69007);
            return;
        }
        if (this.navigator != null) {
            this.navigator.onDetachFromMagicIndicator();
        }
        this.navigator = navigator;
        // Removes every child, not only the previous navigator's view.
        removeAllViews();
        // A navigator that is not a View, null included, is stored but gets no child view and no
        // onAttachToMagicIndicator call.
        if (this.navigator instanceof View) {
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView((View) this.navigator, lp);
            this.navigator.onAttachToMagicIndicator();
        }
        MethodTracer.exit(69007);
    }

    public void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }
}
