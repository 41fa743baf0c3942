package com.zentezo.hy.basic.ui.widget.tab.constract;

import com.zentezo.hy.basic.ui.widget.magicindicator.bean.PositionData;

import java.util.List;

/**
 * The indicator drawn under a spider tab layout: it follows the pager's scrolling over the tab
 * positions the layout provides.
 */
public interface SpiderIPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvider(List<PositionData> dataList);
}
