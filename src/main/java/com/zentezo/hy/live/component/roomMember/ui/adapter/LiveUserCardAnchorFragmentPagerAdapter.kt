/*
 * Pager adapter whose pages are exactly the given LiveAnchorLevelDetailFragment list, one page per
 * entry, returning the caller's own instances.
 */
package com.zentezo.hy.live.component.roomMember.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.zentezo.hy.live.component.roomMember.ui.fragment.LiveAnchorLevelDetailFragment

class LiveUserCardAnchorFragmentPagerAdapter(
    var fragmentManager: FragmentManager,
    var fragments: ArrayList<LiveAnchorLevelDetailFragment>
) : FragmentPagerAdapter(fragmentManager) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        // The position must lie in 0 until fragments.size, or ArrayList throws
        // IndexOutOfBoundsException.
        return fragments[position]
    }
}
