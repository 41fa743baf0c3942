/*
 * Keeps a TabLayout in step with a ViewPager by selecting the tab for each newly selected page;
 * the scroll callbacks are left empty.
 */
package com.zentezo.heiye.mine.profile.main.ui.activity

import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class TabSyncPageChangeListener(val layout: TabLayout) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        MethodTracer.i(27800)
        // A position with no tab gives null, so no tab is selected.
        layout.getTabAt(position)?.select()
        MethodTracer.o(27800)
    }
}
