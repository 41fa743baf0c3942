/*
 * Feeds a FragmentStatePagerAdapter from an ordered list of fragment and title beans; count, item
 * and title are read from that list by position.
 */
package com.zentezo.hy.basic.maven

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import app.rx.util.LtFragmentStatePagerBean as FragmentPagerBean

class LtFragmentStatePagerAdapter<T : Fragment>(
    fragmentManager: FragmentManager,
) : FragmentStatePagerAdapter(fragmentManager) {

    private val beans = arrayListOf<FragmentPagerBean>()

    fun addFragment(fragment: Fragment, title: String?) {
        addBean(FragmentPagerBean(fragment, title))
    }

    fun addBean(bean: FragmentPagerBean) {
        beans.add(bean)
    }

    fun clear() {
        beans.takeIf { it.isNotEmpty() }?.clear()
    }

    override fun getCount(): Int {
        return beans.size
    }

    override fun getItem(position: Int): Fragment {
        return beans[position].fragment
    }

    override fun getItemPosition(any: Any): Int {
        for (fragmentPagerBean in beans) {
            // Compared by class name only: any page whose fragment class matches a listed one is
            // reported as removed, so the pager recreates it on the next data change.
            if (any.javaClass.name == fragmentPagerBean.fragment.javaClass.name) {
                return PagerAdapter.POSITION_NONE
            }
        }
        return super.getItemPosition(any)
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Null or blank titles show the fixed placeholder text.
        return beans[position].title?.takeIf { it.isNotBlank() } ?: "未设置"
    }
}
