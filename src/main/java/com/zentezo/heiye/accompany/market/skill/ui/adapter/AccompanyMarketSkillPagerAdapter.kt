/*
 * Serves a fixed list of prebuilt skill page views to a ViewPager. Each page object is the view
 * itself, added to the container when instantiated and removed when destroyed, so the identity
 * check in isViewFromObject matches them.
 */
package com.zentezo.heiye.accompany.market.skill.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.zentezo.heiye.accompany.market.skill.ui.adapter.itemView.AccompanyMarketSkillPageItem

class AccompanyMarketSkillPagerAdapter(private val viewList: List<AccompanyMarketSkillPageItem>) :
    PagerAdapter() {

    override fun getCount(): Int = viewList.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The same view instance is returned each time a position is shown again, so destroyItem
        // must have removed it before it is added back.
        val view = viewList[position]
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
