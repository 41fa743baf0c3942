package com.zentezo.hy.basic.ui.widget.tab.constract;

import androidx.viewpager.widget.ViewPager;

import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IPagerNavigator;

/**
 * A tab layout driven by a ViewPager: it follows the pager's scrolling, builds its tabs from an
 * adapter and reports selection and scrolling to the listeners set on it.
 */
public interface SpiderIPageTabLayout extends IPagerNavigator {

    void bindViewPager(ViewPager viewPager);

    void setPageSelectListener(ViewPager.OnPageChangeListener listener);

    void setPageTabScrollListener(SpiderIPageTabScrollListener listener);

    void setTabAdapter(SpiderAbsTabLayoutAdapter adapter);
}
