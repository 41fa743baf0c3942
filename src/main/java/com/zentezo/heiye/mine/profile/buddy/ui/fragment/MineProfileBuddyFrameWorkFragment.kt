/*
 * Hosts one child fragment in the mineBuddyContainer view and passes this fragment's visibility on
 * to it. The child comes from the accompany module service for the user id in the arguments. It is
 * added once this view exists, or reused if the child manager already holds one in that container.
 * A callback on the child fragment manager tracks when the child's view is created or destroyed.
 * dispatchVisibility sends the current userVisibleHint only while that view exists, and only when
 * the value changed.
 */
package com.zentezo.heiye.mine.profile.buddy.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.MineProfileBuddyFrameWorkFragmentBinding
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.fragment.BaseLazyFragment
import com.zentezo.hy.basic.ui.fragment.IBaseHomeNavChildFragment

private const val KEY_TARGET_USER_ID = "KEY_TARGET_USER_ID"
private const val KEY_NEED_SHOW_ELF_TAB = "KEY_NEED_SHOW_ELF_TAB"

class MineProfileBuddyFrameWorkFragment : BaseLazyFragment(), IBaseHomeNavChildFragment {

    /**
     * Stays 0 when the fragment is created without arguments.
     */
    private var targetUserId = 0L
    private var childFragment: Fragment? = null
    private var childVisible = false
    /**
     * Null means nothing has been sent to the current child view, so the next dispatch always goes
     * through.
     */
    private var lastVisibleHint: Boolean? = null

    companion object {

        /**
         * @param needShowElfTab 显示陪聊精灵
         */
        fun newInstance(
            targetUserId: Long,
            needShowElfTab: Boolean
        ): MineProfileBuddyFrameWorkFragment {
            val fragment = MineProfileBuddyFrameWorkFragment::class.java.newInstance()
            val bundle = Bundle()
            bundle.putLong(KEY_TARGET_USER_ID, targetUserId)
            bundle.putBoolean(KEY_NEED_SHOW_ELF_TAB, needShowElfTab)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Registered non-recursively in onCreate, so only direct children of this fragment are
     * reported.
     */
    private val childLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewCreated(
            fm: FragmentManager,
            f: Fragment,
            v: View,
            savedInstanceState: Bundle?
        ) {
            // Only the fragment inside the container counts. Creating its view is the first moment
            // visibility can be delivered.
            if (f.id != R.id.mineBuddyContainer) return
            childFragment = f
            childVisible = true
            dispatchVisibility()
        }

        override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
            if (f != childFragment) return
            childVisible = false
            // Cleared so the next child view receives the state again, even if it is unchanged.
            lastVisibleHint = null
        }
    }

    override fun onChildVisibleHint(isVisibleToUser: Boolean) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        targetUserId = arguments?.getLong(KEY_TARGET_USER_ID) ?: 0L
        childFragmentManager.registerFragmentLifecycleCallbacks(childLifecycleCallbacks, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return MineProfileBuddyFrameWorkFragmentBinding.inflate(inflater, container, false)
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The child is only added once a view exists, because the container lives in this layout.
        ensureChildFragment()
    }

    override fun onResume() {
        super.onResume()
        // A retry for when onViewCreated ran after state was saved and the add was skipped.
        ensureChildFragment()
    }

    override fun propagateVisibility(isVisibleToUser: Boolean) {
        super.propagateVisibility(isVisibleToUser)
        dispatchVisibility()
    }

    override fun onDestroyView() {
        // Reset before super so a recreated view starts with a fresh dispatch.
        childVisible = false
        lastVisibleHint = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        childFragmentManager.unregisterFragmentLifecycleCallbacks(childLifecycleCallbacks)
        childFragment = null
        super.onDestroy()
    }

    // Forwards this fragment's visibility to the hosted child once, whenever it changes
    private fun dispatchVisibility() {
        val child = childFragment ?: return
        if (!childVisible || child.view == null) return
        val visible = userVisibleHint
        // Example: true was sent; a later call with true returns here, and a call with false is
        // sent and stored.
        if (lastVisibleHint == visible) return
        lastVisibleHint = visible
        (child as? BaseLazyFragment)?.propagateVisibility(visible)
        (child as? IBaseHomeNavChildFragment)?.onChildVisibleHint(visible)
    }

    private fun ensureChildFragment() {
        // Committing after the state is saved would throw, so the add waits for onResume.
        if (view == null || childFragmentManager.isStateSaved) return
        if (childFragment != null) return

        // After recreation the manager restores the earlier child, so adding another would stack
        // two in the container.
        val existingChild = childFragmentManager.findFragmentById(R.id.mineBuddyContainer)
        if (existingChild != null) {
            childFragment = existingChild
            return
        }

        childFragment = ModuleServiceUtil.AccompanyService.accompanyModuleService.getAccompanyBuddyMainFragment(
            targetUserId,
            3
        )

        // The commit runs later. The child's view creation then reaches the callback above, which
        // sends the first visibility.
        childFragmentManager.beginTransaction()
            .add(
                R.id.mineBuddyContainer,
                childFragment!!,
                com.zentezo.hy.basic.ext.getString(R.string.mine_profile_buddy_title)
            )
            .commit()

    }


}
