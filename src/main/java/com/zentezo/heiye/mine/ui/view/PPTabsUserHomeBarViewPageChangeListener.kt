/*
 * Passes ViewPager page selections to a PPTabsUserHomeBarView by writing its selectedIndex and
 * then calling its listener if one is set; scroll events are ignored. tabsView must be assigned
 * before the first selection, or the lateinit access throws.
 */
package com.zentezo.heiye.mine.ui.view

import androidx.viewpager.widget.ViewPager
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class PPTabsUserHomeBarViewPageChangeListener : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        MethodTracer.begin(110221)
        tabsView.selectedIndex = position
        tabsView.mPagerSelectLisenter?.onPageSelected(position)
        MethodTracer.end(110221)
    }

    override fun onPageScrollStateChanged(state: Int) {}
    lateinit var tabsView: PPTabsUserHomeBarView
}
