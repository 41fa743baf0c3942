package com.zentezo.hy.basic.ui.widget.tab.constract;

/**
 * Told how the pages of a tab layout come and go: entering and leaving with the share of the
 * page already moved, and the page selected or no longer selected.
 */
public interface SpiderIPageTabScrollListener {

    default void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    default void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    default void onPageScrollStateChanged(int state) {
    }

    void onSelected(int index, int totalCount);

    void onUnSelected(int index, int totalCount);
}
