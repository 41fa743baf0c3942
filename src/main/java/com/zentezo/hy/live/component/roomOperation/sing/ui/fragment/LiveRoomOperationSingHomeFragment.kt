/*
 * Shows a two-page pager for singing operations: page 0 is the order-song page when isOrder is
 * true, otherwise the song-list page, and page 1 is the play-fun page. Arguments pass from
 * newInstance through the bundle into fields in onBundleReady. onCreateView then inflates the
 * binding, retitles tab 0 when not ordering, builds the pager and wires the clicks. The add-song
 * buttons depend on isOrder, the user's role and the current tab, and both post a click event that
 * carries isOrder.
 */
package com.zentezo.hy.live.component.roomOperation.sing.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ui.fragment.BaseFragment
import com.zentezo.hy.common.base.CommonBaseViewModelFragment
import com.zentezo.hy.live.component.roomOperation.sing.event.LiveRoomOperationSingButtonClickEvent
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationSingFragmentHomeBinding
import role.LiveRoomRoleChecker

class LiveRoomOperationSingHomeFragment : BaseFragment() {
    companion object {
        const val KEY_IS_ORDER = "KEY_IS_ORDER"
        const val KEY_TARGET_USER_ID = "KEY_TARGET_USER_ID"
        const val COME_FROM_SONG_LIST = "COME_FROM_SONG_LIST"
        /**
         * Stores the three values under the companion keys; onBundleReady reads them back, so a
         * fragment built here always has targetUserId set, 0 by default, which replaces the
         * field's -1.
         */
        fun newInstance(
            isOrder: Boolean,
            targetUserId: Long = 0,
            cameFromSongList: Boolean = false
        ): LiveRoomOperationSingHomeFragment {
            MethodTracer.i(6301)
            return LiveRoomOperationSingHomeFragment::class.java.newInstance().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_IS_ORDER, isOrder)
                    putLong(KEY_TARGET_USER_ID, targetUserId)
                    putBoolean(COME_FROM_SONG_LIST, cameFromSongList)
                }
            }.also {
                MethodTracer.o(6301)
            }
        }
    }

    /**
     * Index 0 is overwritten in onCreateView when isOrder is false, so the tab titles must be read
     * only after that step.
     */
    private val tabTitleList: ArrayList<String> by lazy {
        MethodTracer.i(6314)
        arrayListOf<String>(
            com.zentezo.hy.basic.ext.getString(R.string.live_room_operation_sing_tab_song_list),
            com.zentezo.hy.basic.ext.getString(R.string.live_room_operation_sing_tab_music_fun_play)
        ).also {
            MethodTracer.o(6314)
        }
    }
    var binding: LiveRoomOperationSingFragmentHomeBinding? = null
    var isOrder: Boolean = false
    /**
     * Starts at 0 to match setCurrentItem(0, false) and changes only in onPageSelected.
     */
    var currentTab: Int = 0
    var canSing: Boolean = false
    var targetUserId: Long = -1L
    var fromSongList = false

    /**
     * setupPager reads isOrder, targetUserId and fromSongList to pick the pages and buttons, so
     * these fields must be set before the view is built.
     */
    override fun onBundleReady(isRestore: Boolean, bundle: Bundle) {
        MethodTracer.i(6318)
        super.onBundleReady(isRestore, bundle)
        isOrder = bundle.getBoolean(KEY_IS_ORDER)
        targetUserId = bundle.getLong(KEY_TARGET_USER_ID)
        fromSongList = bundle.getBoolean(COME_FROM_SONG_LIST)
        MethodTracer.o(6318)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        MethodTracer.i(6316)
        return LiveRoomOperationSingFragmentHomeBinding.inflate(inflater, container, false).apply {
            binding = this
            if (!isOrder) {
                tabTitleList?.set(0, com.zentezo.hy.basic.ext.getString(R.string.live_room_operation_sing_wait_song_title))
            }
            setupPager(this)
            initListeners()
        }.root.also {
            MethodTracer.o(6316)
        }
    }

    override fun onDestroyView() {
        MethodTracer.i(6319)
        super.onDestroyView()
        // The pager listener reaches the binding through this field with null-safe calls, so after
        // this it changes no views.
        binding = null
        MethodTracer.o(6319)
    }

    fun setupPager(binding: LiveRoomOperationSingFragmentHomeBinding) {
        MethodTracer.i(6320)
        // True for a jockey or a manager; the scroll listener uses it again later.
        canSing = LiveRoomRoleChecker.isJockey() || LiveRoomRoleChecker.isManager()
        // For example, with isOrder false and a manager, addSongText is hidden and addSongBlock is
        // shown; with isOrder true, only addSongText is shown, whatever the role.
        this.binding?.addSongText?.isVisible = isOrder
        this.binding?.addSongBlock?.isVisible = !isOrder && canSing
        // The back icon stays visible only when the screen was opened from the song list.
        if (!fromSongList) {
            this.binding?.backIconView?.setGone()
        }
        // List order is the page order: index 0 is the order or song-list page, index 1 is the
        // play-fun page; currentTab indexes this list.
        // Pages the child fragment manager still holds are reused, so the list matches the shown
        // pages.
        val pagerId = binding.musicFunPager.id
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so these
        // lookups find pages that survived recreation instead of adding duplicate instances.
        val fragmentList: List<CommonBaseViewModelFragment<*, *>> = listOf(
            (childFragmentManager.findFragmentByTag("android:switcher:$pagerId:0") as? CommonBaseViewModelFragment<*, *>)
                ?: if (isOrder) LiveRoomOperationSingOrderSongFragment.newInstance(
                targetUserId,
                fromSongList
            ) else LiveRoomOperationSingSongListFragment.newInstance(),
            (childFragmentManager.findFragmentByTag("android:switcher:$pagerId:1") as? CommonBaseViewModelFragment<*, *>)
                ?: LiveRoomOperationSingPlayFunFragment.newInstance(),
        )
        binding.musicFunPager.adapter = FragmentListAdapter(fragmentList)
        binding.funTabTitleView.setTabTitle(tabTitleList)
        binding.funTabTitleView.bindViewPager(binding.musicFunPager)
        // Jumps to page 0 without animation.
        binding.musicFunPager.setCurrentItem(0, false)
        binding.musicFunPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(index: Int) {
                MethodTracer.i(6311)
                currentTab = index
                // Only the newly selected page is told it is visible; the page being left gets no
                // call here.
                fragmentList[currentTab].propagateVisibility(true)
                MethodTracer.o(6311)
            }

            override fun onPageScrollStateChanged(state: Int) {
                MethodTracer.i(6312)
                // The add-song buttons are only shown while the first tab is active
                val currentBinding = this@LiveRoomOperationSingHomeFragment.binding
                when {
                    // Idle on tab 0 brings back the same visibility that setupPager sets; any
                    // state change while another tab is current hides both buttons; dragging or
                    // settling on tab 0 changes nothing. For example, a swipe from 0 to 1 sets
                    // currentTab to 1 in onPageSelected, and the next state change hides the
                    // buttons.
                    state == ViewPager.SCROLL_STATE_IDLE && currentTab == 0 -> {
                        currentBinding?.addSongText?.isVisible = isOrder
                        currentBinding?.addSongBlock?.isVisible = !isOrder && canSing
                    }
                    currentTab != 0 -> {
                        currentBinding?.addSongText?.setGone()
                        currentBinding?.addSongBlock?.setGone()
                    }
                }
                MethodTracer.o(6312)
            }
        })
        MethodTracer.o(6320)
    }

    /**
     * Only the current page is resumed, and the others stay started; getItem hands back the
     * prebuilt list entries.
     */
    inner class FragmentListAdapter(val fragment: List<Fragment>) :
        FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            MethodTracer.i(6303)
            return fragment.size.also {
                MethodTracer.o(6303)
            }
        }

        /**
         * position is 0 or 1 because the list always holds two pages.
         */
        override fun getItem(position: Int): Fragment {
            MethodTracer.i(6304)
            return fragment[position].also {
                MethodTracer.o(6304)
            }
        }
    }

    /**
     * Runs after setupPager inside onCreateView, so the binding is set here.
     */
    private fun initListeners() {
        MethodTracer.i(6317)
        binding?.addSongText?.limitClick {
            MethodTracer.i(6306)
            LiveRoomOperationSingButtonClickEvent.post(isOrder)
            MethodTracer.o(6306)
        }
        binding?.addSongBlock?.limitClick {
            MethodTracer.i(6308)
            LiveRoomOperationSingButtonClickEvent.post(isOrder)
            MethodTracer.o(6308)
        }
        binding?.backIconView?.limitClick {
            MethodTracer.i(6310)
            // Closes the whole host activity, not just this fragment.
            activity?.finish()
            MethodTracer.o(6310)
        }
        MethodTracer.o(6317)
    }
}
