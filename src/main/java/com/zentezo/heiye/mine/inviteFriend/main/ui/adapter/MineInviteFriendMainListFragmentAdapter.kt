/*
 * Supplies a ViewPager2 with two MineInviteFriendMainListFragment pages that share the source
 * passed in at construction; the page index only picks the list type given to newInstance.
 */
package com.zentezo.heiye.mine.inviteFriend.main.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.zentezo.heiye.mine.inviteFriend.main.ui.activity.MineInviteFriendMainActivity
import com.zentezo.heiye.mine.inviteFriend.main.ui.fragment.MineInviteFriendMainListFragment

class MineInviteFriendMainListFragmentAdapter(
    private val activity: MineInviteFriendMainActivity,
    private val source: Int
) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        // Page 1 shows list type 1; every other page falls back to list type 0
        return when (position) {
            0 -> MineInviteFriendMainListFragment.newInstance(
                0, source
            )
            1 -> MineInviteFriendMainListFragment.newInstance(
                1, source
            )
            else -> MineInviteFriendMainListFragment.newInstance(
                0, source
            )
        }
    }

    override fun getItemCount(): Int {
        // Fixed at two, so the pager only asks for positions 0 and 1.
        return 2
    }
}
