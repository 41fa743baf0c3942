/*
 * Serves a fixed, caller-supplied list of fragments to a ViewPager, where only the visible page's
 * fragment is resumed and the other pages stay at most started.
 */
package com.zentezo.hy.live.component.roomInfo.onlineUser.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * 在线用户页面适配器
 */
class LiveRoomInfoOnlineUserRootPageAdapter(
    fm: FragmentManager,
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var fragments: MutableList<Fragment> = mutableListOf()

    /**
     * 添加
     */
    fun setFragments(fragments: List<Fragment>) {
        // The elements are copied into this adapter's own list and replace any earlier pages;
        // after clearFragments, getCount returns 0.
        this.fragments.clear()
        this.fragments.addAll(fragments)
    }

    fun clearFragments(){
        this.fragments.clear()
    }

    /**
     * 获取目标多少个
     */
    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * 获取item
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

}
