/*
 * Frame container that hosts one IPagerNavigator and forwards pager scroll, scroll-state and
 * selection events to it; each dispatch method does nothing while no navigator is set.
 * setNavigator notifies the old navigator that it is detached and clears the children. Only when
 * the new navigator is a View does it add it to fill this frame and then notify it that it is
 * attached.
 */
package com.zentezo.hy.basic.ui.widget.magicindicator.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IPagerNavigator;

// 抽象 出来的 magic indicator
public class MagicIndicator extends FrameLayout {
    public IPagerNavigator mNavigator;
   /**
    * Only stored here; nothing in this class reads it.
    */
   public int itemSpacing = 0;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void dispatchPageScrollStateChanged(int state) {
        MethodTracer.i(50166);
        if (mNavigator != null) {
            mNavigator.onPageScrollStateChanged(state);
        }
        MethodTracer.o(50166);
    }

    public void dispatchPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        MethodTracer.i(50164);
        if (mNavigator != null) {
            mNavigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        MethodTracer.o(50164);
    }

    public void dispatchPageSelected(int position) {
        MethodTracer.i(50165);
        if (mNavigator != null) {
            mNavigator.onPageSelected(position);
        }
        MethodTracer.o(50165);
    }

    public IPagerNavigator getNavigator() {
        return mNavigator;
    }

    public void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    public void setNavigator(IPagerNavigator navigator) {

        MethodTracer.i(50167);
        // Setting the same navigator again returns before any detach, so it keeps its place and
        // state.
        if (mNavigator == navigator) {
            MethodTracer.o(50167);
            return;
        }
        if (mNavigator != null) {
            mNavigator.onDetachFromMagicIndicator();
        }
        mNavigator = navigator;
        // Runs even when the new navigator is null or not a View, which leaves the frame empty.
        removeAllViews();
        if (mNavigator instanceof View) {
            LayoutParams lp = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            addView((View) mNavigator, lp);
            // Called after addView, so the navigator is already a child of this frame when it is
            // notified.
            mNavigator.onAttachToMagicIndicator();
        }
        MethodTracer.o(50167);
    }
}
