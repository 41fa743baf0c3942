/*
 * Hands a fixed list of fragments to a ViewPager through FragmentStatePagerAdapter, so off-screen
 * pages may have their state saved and their views destroyed. The page count and page order come
 * straight from the list given at construction.
 */
package com.zentezo.heiye.square.trend.main.ui.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class SquareTrendMainTabPagerAdapter(
    fragmentManager: FragmentManager,
    private val fragmentList: List<Fragment> = mutableListOf()
) : FragmentStatePagerAdapter(fragmentManager) {

    override fun getCount() = fragmentList.size
    /**
     * A position outside the list throws, so the list must not shrink while the pager still uses
     * it.
     */
    override fun getItem(position: Int): Fragment = fragmentList[position]

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return super.instantiateItem(container, position)
    }
}
