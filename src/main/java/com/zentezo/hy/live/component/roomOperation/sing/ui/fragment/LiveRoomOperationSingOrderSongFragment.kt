/*
 * Shows the song menu of one chosen singer and lets the user order songs for a live-room singing
 * session. The singer selector sets the shared `targetUserId` and asks the view model to fetch
 * that user's menu, and the observer on `mUserSongMenuMutableLiveData` then shows the list or the
 * empty state. Songs can be ordered three ways: tapping a song item, tapping `orderText`, or
 * receiving a `LiveRoomOperationSingButtonClickEvent`. Each way checks `verifyOrderPermission`
 * with its own code, launches `LiveRoomOperationSingConfirmOrderActivity` with that same code,
 * finishes the host activity and posts `LiveRoomOperationSingCloseWaitSongListEvent`.
 */
package com.zentezo.hy.live.component.roomOperation.sing.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.ui.multiadapter.StableMultipleItemAdapter
import com.zentezo.hy.common.base.CommonBaseViewModelFragment
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.sing.buried.LiveRoomOperationSingLanvoTixService
import com.zentezo.hy.live.component.roomOperation.sing.event.LiveRoomOperationSingButtonClickEvent
import com.zentezo.hy.live.component.roomOperation.sing.event.LiveRoomOperationSingCloseWaitSongListEvent
import com.zentezo.hy.live.component.roomOperation.sing.mvvm.viewModel.LiveRoomOperationSingViewModel
import com.zentezo.hy.live.component.roomOperation.sing.ui.activity.LiveRoomOperationSingConfirmOrderActivity
import com.zentezo.hy.live.component.roomOperation.sing.ui.adapter.itemProvider.LiveRoomOperationSingSongProvider
import com.zentezo.hy.live.component.roomOperation.sing.useCase.LiveRoomOperationSingOrderSongUseCase
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationSingFragmentOrderSongBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import shape.ShapeUtils

class LiveRoomOperationSingOrderSongFragment :
    CommonBaseViewModelFragment<LiveRoomOperationSingFragmentOrderSongBinding, LiveRoomOperationSingViewModel>() {
    companion object {
        /**
         * Stores the arguments under the same keys that `onBundleReady` reads and
         * `onSaveInstanceState` writes. If those keys stop matching, the preselected user is lost.
         */
        fun newInstance(
            userId: Long,
            comeFromSongList: Boolean = false,
        ): LiveRoomOperationSingOrderSongFragment {
            val fragment = LiveRoomOperationSingOrderSongFragment::class.java.newInstance()
            val args: Bundle = Bundle()
            args.putLong("KEY_TARGET_USER_ID", userId)
            args.putBoolean("COME_FROM_SONG_LIST", comeFromSongList)
            fragment.arguments = args
            return fragment
        }
    }

    private var songProvider: LiveRoomOperationSingSongProvider? = null
    private var adapter: LzMultipleItemAdapter<ItemBean>? = null
    private var itemDecoration: RecyclerView.ItemDecoration? = null
    /**
     * Zero means no user is selected. The singer selector callback replaces this value, and the
     * song-item and `orderText` paths send it as their only target.
     */
    private var targetUserId: Long = 0
    private var comeFromSongList = false

    /**
     * Created on first use. The same instance serves all three order paths and `saveSeatSnapshot`.
     */
    private val mOrderSongUseCase by lazy { LiveRoomOperationSingOrderSongUseCase() }

    override fun createBinding(): LiveRoomOperationSingFragmentOrderSongBinding {
        return LiveRoomOperationSingFragmentOrderSongBinding.inflate(LayoutInflater.from(context))
    }

    override fun createViewModel(): LiveRoomOperationSingViewModel {
        return ViewModelProviders.of(this).get(LiveRoomOperationSingViewModel::class.java)
    }

    override fun initViews() {
        // A non-empty menu replaces the adapter data and scrolls back to the top. Any exception
        // from that scroll is swallowed by `runCatching`. An empty menu clears the items and shows
        // the icon and tips text instead.
        mViewModel.mUserSongMenuMutableLiveData.observe(this) {
            if (it.isNotEmpty()) {
                this.showSongList()
                adapter?.setNewData(it)
                runCatching {
                    mBinding.songListView.scrollToPosition(0)
                }
            } else {
                adapter?.resetItems()
                this.hideSongList()
            }
        }
    }

    override fun initData3() {
        initView()
    }

    private fun initView() {
        mBinding.backgroundView.background = ShapeUtils.getShape(0)
            .solidColor(R.color.standard_black_20)
            .cornerRadius(4.dp)
            .build();

        initRecyclerview()

        // Every status change from the selector reads the single selected user and fetches that
        // user's menu again, so the observer above repaints the list.
        mBinding.singerSelectorView.setStatusCallback {
            targetUserId = mBinding.singerSelectorView.getUserIdOnSingleModel()
            fetchSongMenu(targetUserId)
        }

        // A positive id is checked against the seat state for the current live id. If the user is
        // off a seat, a toast is shown and the selector selects 0. Ids of 0 or below are passed to
        // the selector unchanged.
        if (targetUserId > 0) {
            // A target user who is not on a seat cannot be preselected
            val isOnSeat =
                LiveRoomSeatManager.getInstance().isUserOnSeatWithState(LivePlayerHelper.getInstance().getLiveId(), targetUserId)
            if (isOnSeat) {
                mBinding.singerSelectorView.selectSinger(targetUserId)
            } else {
                R.string.live_room_operation_sing_not_seat_tips_choose_scene.toastShort()
                mBinding.singerSelectorView.selectSinger(0)
            }
        } else {
            mBinding.singerSelectorView.selectSinger(targetUserId)
        }

        // This path sends code 3 with a one-element list holding `targetUserId`. It passes 0 as
        // the third argument, where the song-item path passes the tapped item's value instead.
        mBinding.orderText.limitClick {
            val canOrder = mOrderSongUseCase.verifyOrderPermission(3, targetUserId)
            if (canOrder) {
                LiveRoomOperationSingConfirmOrderActivity.launch(
                    activity,
                    listOf(targetUserId),
                    0,
                    3
                )
                activity?.finish()
                LiveRoomOperationSingCloseWaitSongListEvent.post()
            }
        }

        mOrderSongUseCase.saveSeatSnapshot()

        // The same report is sent again from `propagateVisibility`, so it fires once here and
        // again on every visibility change.
        LiveRoomOperationSingLanvoTixService.get().reportChooseSongAppViewScreen(
            LivePlayerHelper.getInstance().getLiveId(),
            R.string.live_room_operation_sing_tab_song_list.string,
            LivePlayerHelper.getInstance().getChannelId()
        )
    }

    private fun initRecyclerview() {
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        songProvider = LiveRoomOperationSingSongProvider().apply {
            // The value passed to the callback is forwarded as the third launch argument, along
            // with code 1, for the currently selected user.
            setOperationCallback {
                val canOrder = mOrderSongUseCase.verifyOrderPermission(1, targetUserId)
                if (canOrder) {
                    LiveRoomOperationSingConfirmOrderActivity.launch(
                        activity,
                        listOf(targetUserId),
                        it,
                        1
                    )
                    activity?.finish()
                    LiveRoomOperationSingCloseWaitSongListEvent.post()
                }
            }
        }
        // `setHasStableIds(true)` is set, and the item animator is removed below, so `setNewData`
        // swaps the list without item animations.
        adapter = StableMultipleItemAdapter<ItemBean>(
            mBinding.songListView,
            songProvider!!
        ).apply {
            setHasStableIds(true)
        }

        mBinding.songListView.adapter = adapter
        mBinding.songListView.layoutManager = layoutManager
        mBinding.songListView.itemAnimator = null

        // This decoration overrides nothing, so it adds no offsets. Adding it is wrapped in
        // `runCatching`, which swallows any failure.
        itemDecoration = object : RecyclerView.ItemDecoration() {}
        runCatching {
            mBinding.songListView.addItemDecoration(itemDecoration as RecyclerView.ItemDecoration)
        }

        // Runs after the adapter and layout manager are both set on the list.
        adapter?.bindToRecyclerView(mBinding.songListView)
    }

    private fun fetchSongMenu(targetUserId: Long) {
        mViewModel.fetchUserSongMenu(targetUserId)
    }

    private fun showSongList() {
        mBinding.iconView.setGone()
        mBinding.emptyTipsText.setGone()
        mBinding.songListView.setVisible()
    }

    private fun hideSongList() {
        mBinding.iconView.setVisible()
        mBinding.emptyTipsText.setVisible()
        mBinding.songListView.setInVisible()
    }

    /**
     * Overwrites both fields from the bundle. A missing key reads as 0 or false, which leaves no
     * user preselected.
     */
    override fun onBundleReady(isFirst: Boolean, bundle: Bundle) {
        super.onBundleReady(isFirst, bundle)
        targetUserId = bundle.getLong("KEY_TARGET_USER_ID")
        comeFromSongList = bundle.getBoolean("COME_FROM_SONG_LIST")
    }

    /**
     * Saves the current `targetUserId`, which may be the selector's latest choice rather than the
     * original argument. A restored fragment then preselects that later choice.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("KEY_TARGET_USER_ID", targetUserId)
        outState.putBoolean("COME_FROM_SONG_LIST", comeFromSongList)
    }

    /**
     * Runs on the main thread and only when `isOrder` is true. This path uses code 2 and targets
     * every seated user with an id above 0. For example, seat user ids [0, 11, 0, 42] give [11,
     * 42]. Null seat data gives an empty list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowButtonEvent(event: LiveRoomOperationSingButtonClickEvent) {
        if (event.isOrder) {
            val canOrder = mOrderSongUseCase.verifyOrderPermission(2, targetUserId)
            if (canOrder) {
                val seats = LiveRoomSeatManager.getInstance().getLiveData(LivePlayerHelper.getInstance().getLiveId())
                val userIds = (seats?.seats?.filter { it.userId > 0 }?.map { it.userId } ?: emptyList()).toList()
                LiveRoomOperationSingConfirmOrderActivity.launch(
                    activity,
                    userIds,
                    0,
                    2
                )
                activity?.finish()
                LiveRoomOperationSingCloseWaitSongListEvent.post()
            }
        }
    }

    /**
     * Reports the view on every call, whether `visible` is true or false.
     */
    override fun propagateVisibility(visible: Boolean) {
        super.propagateVisibility(visible)
        LiveRoomOperationSingLanvoTixService.get().reportChooseSongAppViewScreen(
            LivePlayerHelper.getInstance().getLiveId(),
            R.string.live_room_operation_sing_tab_song_list.string,
            LivePlayerHelper.getInstance().getChannelId()
        )
    }

    /**
     * Returning true is what lets `onShowButtonEvent` receive events.
     */
    override fun isEventBusEnabled() = true
}
