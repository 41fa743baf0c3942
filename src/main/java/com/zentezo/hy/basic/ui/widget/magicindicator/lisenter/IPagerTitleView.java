package com.zentezo.hy.basic.ui.widget.magicindicator.lisenter;

/**
 * One title of a navigator, told when its page is selected, deselected, entered or left (with the
 * share of the way done).
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
