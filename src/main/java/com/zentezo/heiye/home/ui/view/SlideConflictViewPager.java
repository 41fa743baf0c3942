/*
 * ViewPager that decides, per move event, whether to claim horizontal drags or leave them to
 * enclosing scrolling views, and that can be switched off entirely. onInterceptTouchEvent compares
 * each event's position with lastX/lastY from the previous event and consults the page-position
 * helpers; those fields must be refreshed on every event for the direction tests to hold.
 */
package com.zentezo.heiye.home.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class SlideConflictViewPager extends ViewPager {

    /**
     * Position of the last event seen by onInterceptTouchEvent; the direction helpers measure
     * against these.
     */
    public int lastX;
    public int lastY;

    public boolean pagingEnabled = true;

    public SlideConflictViewPager(Context context) {
        super(context);
    }

    public SlideConflictViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final boolean isHorizontalScroll(int x, int y) {
        MethodTracer.onMethodEnter(33734);
        // Ties count as not horizontal: a move of 5px across and 5px down returns false.
        boolean horizontal = Math.abs(y - lastY) < Math.abs(x - lastX);
        MethodTracer.onMethodExit(33734);
        return horizontal;
    }

    public final boolean isLastPage() {
        MethodTracer.onMethodEnter(33735);
        PagerAdapter adapter = getAdapter();
        // No adapter means not the last page; an empty adapter gives count - 1 = -1, which never
        // matches a current item of 0 or more.
        boolean lastPage = adapter != null && (adapter.getCount() - 1 == getCurrentItem());
        MethodTracer.onMethodExit(33735);
        return lastPage;
    }

    public final boolean isFirstPage() {
        MethodTracer.onMethodEnter(33736);
        boolean firstPage = getCurrentItem() == 0;
        MethodTracer.onMethodExit(33736);
        return firstPage;
    }

    public final boolean isSwipingLeft(int x) {
        return (x - lastX) < 0;
    }

    public final boolean isSwipingRight(int x) {
        return (x - lastX) > 0;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        MethodTracer.onMethodEnter(33732);
        // Disabled paging never intercepts, and onTouchEvent also declines, so touches go to
        // children or back up to parents.
        if (!pagingEnabled) {
            MethodTracer.onMethodExit(33732);
            return false;
        }
        int x = (int) ev.getX();
        int y = (int) ev.getY();

        boolean intercept;
        //左右滚动不让父控件拦截，其他都让
        if (ev.getAction() == MotionEvent.ACTION_MOVE && isHorizontalScroll(x, y)) {
            if (isFirstPage() && isSwipingRight(x)) {//第一页的时候往右滑，让父控件拦截
                intercept = false;
            } else if (isLastPage() && isSwipingLeft(x)) {//最后一页的时候往左滑，让父控件拦截
                intercept = false;
            } else if (isLastPage() && isSwipingRight(x)) {//最后一页的时候往右滑，让父控件拦截
                intercept = false;
            } else {//其他情况当前控件自己滚动时，不让父控件拦截
                intercept = true;
            }
        } else {
            // Down, up, cancel and mostly vertical moves are not claimed here; the superclass
            // still has its say below.
            intercept = false;
        }
        // Saved after the checks so this move is compared with the previous event, not with
        // itself.
        lastX = x;
        lastY = y;

        boolean superIntercept = super.onInterceptTouchEvent(ev);
        MethodTracer.onMethodExit(33732);
        // Either this view's own decision or ViewPager's built-in drag detection can claim the
        // gesture; super is always called, so ViewPager sees every event even when intercept is
        // already true.
        return intercept || superIntercept;
    }

    //禁止翻页时，不处理触摸事件
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        MethodTracer.onMethodEnter(33733);
        if (!pagingEnabled) {
            MethodTracer.onMethodExit(33733);
            return false;
        }
        boolean handled = super.onTouchEvent(ev);
        MethodTracer.onMethodExit(33733);
        return handled;
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
