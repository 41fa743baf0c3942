/*
 * Turns a pager's scroll callbacks into per-page onEnter, onLeave, onSelected and onUnSelected
 * events for one SpiderIPageTabScrollListener. Two sparse maps carry state between calls: percents
 * holds how far each page has left (1.0 is fully gone, absent reads as 0), and unselectedStates
 * records which pages have had onUnSelected. reset must set pageCount before the page loops do
 * anything, and selectPage moves currentIndex and lastIndex. setScrollState supplies the idle or
 * dragging value that onPageScrolled uses to choose between tracking a swipe in progress and
 * settling every page to its final state.
 */
package com.zentezo.hy.basic.ui.widget.tab.util;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.tab.constract.SpiderIPageTabScrollListener;

/**
 * Helper for monitor page switch
 */
public class SpiderNavigatorHelper {
    public SparseBooleanArray unselectedStates;
    public SparseArray<Float> percents;
    public int scrollState;
    public int currentIndex, lastIndex;
    public boolean isDragging;
    public int pageCount;
    public SpiderIPageTabScrollListener scrollListener;
    /**
     * position + positionOffset from the previous scroll callback, compared against the new value
     * to tell the swipe direction.
     */
    public float lastOffset;


    public SpiderNavigatorHelper() {
        unselectedStates = new SparseBooleanArray();
        percents = new SparseArray<>();
    }

    /**
     * Flags the page so the loops in onPageScrolled and selectPage don't dispatch onUnSelected
     * again until it is selected.
     */
    public final void dispatchOnUnSelected(int index) {
        MethodTracer.i(50574);
        if (scrollListener != null) {
            scrollListener.onUnSelected(index, pageCount);
        }
        unselectedStates.put(index, true);
        MethodTracer.o(50574);
    }

    public final void dispatchOnEnter(int index, float percent, boolean isLeftToRight, boolean force) {
        MethodTracer.i(50571);
        // scrollState 1: dragging
        if (isDragging || index == currentIndex || scrollState == 1 || force) {
            if (scrollListener != null) {
                scrollListener.onEnter(index, pageCount, percent, isLeftToRight);
            }
            percents.put(index, 1 - percent);
        }
        MethodTracer.o(50571);
    }

    public final void dispatchOnLeave(int index, float percent, boolean isLeftToRight, boolean force) {
        MethodTracer.i(50572);
        // scrollState 1: dragging
        if (isDragging || index == lastIndex || scrollState == 1
                || (index == currentIndex - 1 || index == currentIndex + 1)
                && percents.get(index, 0f) != 1.0f
                || force) {
            if (scrollListener != null) {
                scrollListener.onLeave(index, pageCount, percent, isLeftToRight);
            }
            // Stored as given, so a forced leave with 1.0 marks the page as fully gone for later
            // checks.
            percents.put(index, percent);
        }
        MethodTracer.o(50572);
    }

    public final void dispatchOnSelected(int index) {
        MethodTracer.i(50573);
        if (scrollListener != null) {
            scrollListener.onSelected(index, pageCount);
        }
        // Clearing the flag lets the page receive onUnSelected again after it loses selection.
        unselectedStates.put(index, false);
        MethodTracer.o(50573);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getScrollState() {
        return scrollState;
    }

    public void setScrollState(int scrollState) {
        this.scrollState = scrollState;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        MethodTracer.i(50570);

        boolean isSwipeFromRight;
        float currentScrollOffset = position + positionOffset;
        // Equal offsets count as from the right; with lastOffset 2.1, position 2 and offset 0.3
        // give 2.3, so the result is true.
        if (lastOffset <= currentScrollOffset) {
            isSwipeFromRight = true;
        } else {
            isSwipeFromRight = false;
        }

        // scrollState 0: idle
        if (scrollState != 0) {
            //这个判断的作用：viewPager停留在某个界面上时，会执行到这里，但是滑动的百分比没变化，因此不需要执行接下来的步骤
            if (currentScrollOffset == lastOffset) {
                MethodTracer.o(50570);
                return;
            }


            // The neighbour being entered or left; normally the page to the right of position.
            int otherPosition = position + 1;
            boolean isNormalSwipe = true;
            //这个if判断的作用：用于判断滑动的方向，
            //其中(positionOffset == 0 && isSwipeFromRight)说明从左往右滑时，而且已经成功切换到一个tab,这时候需要进行特殊处理
            if (positionOffset == 0 && isSwipeFromRight) {
                otherPosition = position - 1;
                isNormalSwipe = false;
            }

            //这个for循环的作用：当快速滑动导致callback没有正常调用，可以在这里检查并补充
            for (int i = 0; i < pageCount; i++) {
                // Pages other than the two in play that are not at 1.0 are forced fully left;
                // absent entries read as 0 and are forced too.
                if (i != position && i != otherPosition) {
                    Float leavePercent = percents.get(i, 0f);
                    if (leavePercent != 1.0f) {
                        SpiderTabLayoutLogUtil.INSTANCE.getLogProvider().logDebugWithArgs("SpiderNavigatorHelper",
                                "dispatchOnLeave - 1", "leavedPercent = " + leavePercent);
                        dispatchOnLeave(i, 1.0f, isSwipeFromRight, true);
                    }
                }
            }
            if (isNormalSwipe) {
                if (isSwipeFromRight) {
                    //如果是从右往左滑的话，enterPos = position + 1 {向右切换的时候，切换的图标以此增大，因此用enterPos表示}；
                    // leavePos = position  {leavePos用于表示向右切换的时候，以此减小的tab}
                    //enter事件表示进入，leave事件表示离开
                    SpiderTabLayoutLogUtil.INSTANCE.getLogProvider().logDebugWithArgs("SpiderNavigatorHelper",
                            "dispatchOnLeave - 2", "enterPercent/leavePercent = " + positionOffset);
                    // Trace with position 2 and offset 0.3: page 3 enters with 0.3 (percents[3] =
                    // 0.7) and page 2 leaves with 0.3 (percents[2] = 0.3).
                    dispatchOnEnter(otherPosition, positionOffset, true, false);
                    dispatchOnLeave(position, positionOffset, true, false);
                } else {
                    //如果是从左往右滑的话，enterPos = postion
                    SpiderTabLayoutLogUtil.INSTANCE.getLogProvider().logDebugWithArgs("SpiderNavigatorHelper",
                            "dispatchOnLeave - 3", "enterPercent/leavePercent = " + (1 - positionOffset));
                    // Trace with position 1 and offset 0.6 after 1.8: page 1 enters with 0.4
                    // (percents[1] = 0.6) and page 2 leaves with 0.4.
                    dispatchOnEnter(position, 1 - positionOffset, false, false);
                    dispatchOnLeave(otherPosition, 1 - positionOffset, false, false);
                }
            } else {
                SpiderTabLayoutLogUtil.INSTANCE.getLogProvider().logDebugWithArgs("SpiderNavigatorHelper",
                        "dispatchOnLeave - 4", "enterPercent/leavePercent = " + (1 - positionOffset));
                // Here positionOffset is 0, so position enters with 1.0 and position - 1 leaves
                // with 1.0.
                dispatchOnEnter(position, 1 - positionOffset, true, false);
                dispatchOnLeave(otherPosition, 1 - positionOffset, true, false);
            }
        } else {
            // Idle: every page but currentIndex is unselected once and forced fully left, then
            // currentIndex is forced fully entered and selected, whatever the partial values were.
            for (int i = 0; i < pageCount; i++) {
                if (i == currentIndex) {
                    continue;
                }

                // not dispatchOnUnSelect yet
                if (!unselectedStates.get(i)) {
                    dispatchOnUnSelected(i);
                }

                if (percents.get(i, 0f) != 1.0f) {
                    SpiderTabLayoutLogUtil.INSTANCE.getLogProvider().logDebugWithArgs("SpiderNavigatorHelper",
                            "dispatchOnLeave - 5", "leavePercent = 1.0f");
                    dispatchOnLeave(i, 1.0f, false, true);
                }
            }
            SpiderTabLayoutLogUtil.INSTANCE.getLogProvider().logDebugWithArgs("SpiderNavigatorHelper",
                    "dispatchOnLeave - 6", "enterPercent = 1.0f");
            dispatchOnEnter(currentIndex, 1.0f, false, true);
            dispatchOnSelected(currentIndex);
        }
        // Skipped by the unchanged-offset return, where the value would be the same anyway.
        lastOffset = currentScrollOffset;
        MethodTracer.o(50570);
    }


    /**
     * select index page
     *
     * @param position to select index
     */
    public void selectPage(int position) {
        MethodTracer.i(50575);
        // The previous index is kept because dispatchOnLeave lets lastIndex leave unconditionally.
        lastIndex = currentIndex;
        currentIndex = position;
        dispatchOnSelected(currentIndex);
        for (int i = 0; i < pageCount; i++) {
            // Pages already flagged as unselected are skipped, so each gets onUnSelected once per
            // loss of selection.
            if (i != currentIndex && !unselectedStates.get(i)) {
                dispatchOnUnSelected(i);
            }
        }
        MethodTracer.o(50575);
    }

    public void setScrollListener(SpiderIPageTabScrollListener l) {
        scrollListener = l;
    }

    /**
     * clean all status
     */
    public void reset(int pageCount) {
        MethodTracer.i(50576);
        // Clearing both maps makes every page read again as not left (0) and not unselected.
        this.pageCount = pageCount;
        unselectedStates.clear();
        percents.clear();
        MethodTracer.o(50576);
    }
}
