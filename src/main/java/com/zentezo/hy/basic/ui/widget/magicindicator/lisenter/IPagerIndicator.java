package com.zentezo.hy.basic.ui.widget.magicindicator.lisenter;

import com.zentezo.hy.basic.ui.widget.magicindicator.bean.PositionData;

import java.util.List;

/**
 * The mark under (or around) the selected title; it follows the pager's scroll between the
 * title bounds given by onPositionDataProvide.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<PositionData> dataList);
}
