/*
 * Supplies a ViewPager with pages from a fixed list of fragments and titles. A position outside
 * either list gets a new empty Fragment or an empty title instead of an index error.
 */
package com.zentezo.heiye.mine.profile.main.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

/**
 * 首页看他 ViewPager
 */
class MineProfileMainFragmentViewPagerAdapter(
    fm: FragmentManager,
    private val fragments: MutableList<Fragment>,
    private val titles: MutableList<CharSequence>
) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return if (position >= 0 && position < fragments.size) fragments[position] else Fragment()
    }

    /**
     * Returning POSITION_NONE makes the pager drop this page and rebuild it on
     * notifyDataSetChanged. Any object whose class name matches a listed fragment gets that
     * result, so pages taken from the list are recreated rather than kept in place.
     */
    override fun getItemPosition(`object`: Any): Int {
        fragments.forEach { fragment ->
            if (`object`::class.java.name == fragment::class.java.name) {
                return PagerAdapter.POSITION_NONE
            }
        }
        return super.getItemPosition(`object`)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return if (position >= 0 && position < titles.size) titles[position] else ""
    }
}
