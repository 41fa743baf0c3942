/*
 * Shows a live room's sing queue (the song being sung, section titles and waiting songs) in one
 * RecyclerView and lets users act on its entries. initData3 registers for EventBus events, then
 * sets up the views and requests polling data through the view model. Data comes back either
 * through mWaitSongListMutableLiveData or through a list-update event, and both paths end in
 * updatePollingInfo, which replaces the adapter contents or shows the empty state. Row actions go
 * through operateSongWithConfirm to mViewModel.operateSong, and a successful result triggers a
 * refetch. roomId is cached once in initView and reused by the later fetches and operations.
 */
package com.zentezo.hy.live.component.roomOperation.sing.ui.fragment

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.ui.multiadapter.StableMultipleItemAdapter
import com.zentezo.hy.common.base.CommonBaseViewModelFragment
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.sing.buried.LiveRoomOperationSingLanvoTixService
import com.zentezo.hy.live.component.roomOperation.sing.event.LiveRoomOperationSingButtonClickEvent
import com.zentezo.hy.live.component.roomOperation.sing.event.LiveRoomOperationSingCloseWaitSongListEvent
import com.zentezo.hy.live.component.roomOperation.sing.event.LiveRoomOperationSingWaitSongListUpdateEvent
import com.zentezo.hy.live.component.roomOperation.sing.mvvm.viewModel.LiveRoomOperationSingViewModel
import com.zentezo.hy.live.component.roomOperation.sing.network.model.LiveRoomOperationSingPollingInfoBizModel
import com.zentezo.hy.live.component.roomOperation.sing.network.model.LiveRoomOperationSingSongWaitInfoBizModel
import com.zentezo.hy.live.component.roomOperation.sing.ui.activity.LiveRoomOperationSingAddEditSongActivity
import com.zentezo.hy.live.component.roomOperation.sing.ui.activity.LiveRoomOperationSingOrderSongActivity
import com.zentezo.hy.live.component.roomOperation.sing.ui.adapter.itemProvider.LiveRoomOperationSingBeingProvider
import com.zentezo.hy.live.component.roomOperation.sing.ui.adapter.itemProvider.LiveRoomOperationSingTitleProvider
import com.zentezo.hy.live.component.roomOperation.sing.ui.adapter.itemProvider.LiveRoomOperationSingWaitSongProvider
import com.zentezo.hy.live.component.roomOperation.sing.useCase.LiveRoomOperationSingSongListUseCase
import com.zentezo.hy.live.component.roomOperation.sing.util.LiveRoomOperationSingLogUtil
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.zentezo.spider.dialog.alertDialog.util.SpiderDialogAlertDialogBuilder
import com.zentezo.spider.dialog.common.util.nowString
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationSingFragmentSongListBinding
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import app.common.ResourceStrings
import app.event2.EventBusHelper
import shape.ShapeUtils
import role.LiveRoomRoleChecker
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveRoomOperationSingSongListFragment : CommonBaseViewModelFragment<LiveRoomOperationSingFragmentSongListBinding, LiveRoomOperationSingViewModel>() {

    companion object {
        fun newInstance(): LiveRoomOperationSingSongListFragment {
            return LiveRoomOperationSingSongListFragment()
        }
    }

    /**
     * The use case is created on first access through the delegate below, not when the fragment is
     * constructed.
     */
    private val songListUseCaseLazy = lazy { LiveRoomOperationSingSongListUseCase() }

    private val songListUseCase: LiveRoomOperationSingSongListUseCase by songListUseCaseLazy

    /**
     * Stays 0 until initView copies the current live id. Fetches and song operations use this
     * cached value, while checkSingPermission and onShowButtonEvent read the live id afresh.
     */
    private var roomId: Long = 0

    /**
     * Null until initRecyclerView runs, so every adapter call uses ?. and does nothing before
     * then.
     */
    private var adapter: LzMultipleItemAdapter<ItemBean>? = null

    private lateinit var beingProvider: LiveRoomOperationSingBeingProvider

    private lateinit var waitSongProvider: LiveRoomOperationSingWaitSongProvider

    private lateinit var titleProvider: LiveRoomOperationSingTitleProvider

    private lateinit var itemDecoration: RecyclerView.ItemDecoration

    override fun createBinding(): LiveRoomOperationSingFragmentSongListBinding {
        return LiveRoomOperationSingFragmentSongListBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * ViewModelProviders.of(this) scopes the view model to this fragment, so the LiveData observed
     * in initViews belongs to this instance.
     */
    fun obtainViewModel(): LiveRoomOperationSingViewModel {
        return ViewModelProviders.of(this).get(LiveRoomOperationSingViewModel::class.java)
    }

    override fun initData3() {
        // Registration comes before initView, so list-update events can already reach
        // updatePollingInfo while the views are being set up.
        EventBusHelper.register2(this)
        initView()
    }

    private fun initView() {
        // Shows the five gradient placeholder views before any data arrives; updatePollingInfo
        // hides them on the first update.
        updateButtonBackgrounds()
        // Must be assigned before fetchPollingInfo and before any click handler runs, otherwise
        // those calls would use room id 0.
        roomId = LivePlayerHelper.getInstance().liveId
        initRecyclerView()
        fetchPollingInfo()
        mBinding.tvOrderSong.limitClick {
            // The click is reported before the seat check, so it is recorded even when the order
            // screen is not opened.
            LiveRoomOperationSingLanvoTixService.get().reportIWantChooseSongAppClick(roomId)
            if (!checkSingPermission()) {
                return@limitClick
            }
            LiveRoomOperationSingOrderSongActivity.launch(activity, 0L, true)
        }
        // Jockeys do not get the order button. The report below only flags whether the viewer is a
        // jockey or a manager.
        if (LiveRoomRoleChecker.isJockey()) {
            mBinding.tvOrderSong.setGone()
        }
        val isHostOrManager = LiveRoomRoleChecker.isJockey() || LiveRoomRoleChecker.isManager()
        LiveRoomOperationSingLanvoTixService.get().reportWaitingSingAppViewScreen(roomId, isHostOrManager)
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        beingProvider = LiveRoomOperationSingBeingProvider().apply {
            // Each callback is reported with onlySelf = true. Type 2 asks for confirmation with
            // isSinging = true. Type 6 opens ordering for the singer, or 0L when there is no
            // singer info. Any other type is only reported.
            setOperationCallback { operationType, model ->
                songListUseCase.reportWaitingSingOperate(operationType, onlySelf = true)
                when (operationType) {
                    2 -> {
                        operateSongWithConfirm(operationType, model.recordId, true)
                    }
                    6 -> {
                        LiveRoomOperationSingOrderSongActivity.launch(activity, model.singerUserInfo?.userId
                                ?: 0L, true)
                    }
                }
            }
        }
        waitSongProvider = LiveRoomOperationSingWaitSongProvider().apply {
            // Waiting-row actions are reported first, then dispatched by handleWaitSongOperation.
            setOperationCallback { operationType, model ->
                songListUseCase.reportWaitingSingOperate(operationType)
                handleWaitSongOperation(operationType, model)
            }
        }
        titleProvider = LiveRoomOperationSingTitleProvider()
        // Registers the three row providers and turns on stable ids. Nulling the item animator
        // below removes change animations when setNewData swaps in a whole list.
        adapter = StableMultipleItemAdapter<ItemBean>(mBinding.rvSongList, *arrayOf(beingProvider, waitSongProvider, titleProvider)).apply {
            setHasStableIds(true)
        }
        mBinding.rvSongList.adapter = adapter
        mBinding.rvSongList.layoutManager = layoutManager
        mBinding.rvSongList.itemAnimator = null
        // Leaves extra space below the last item
        itemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                try {
                    val position = parent.getChildAdapterPosition(view)
                    val list = adapter?.data ?: arrayListOf()
                    if (list.isEmpty()) return
                    if (position == list.lastIndex) {
                        outRect.bottom = 90.getDp()
                    }
                } catch (e: Throwable) {
                }
            }
        }
        try {
            mBinding.rvSongList.addItemDecoration(itemDecoration)
        } catch (e: Throwable) {
        }
        adapter?.bindToRecyclerView(mBinding.rvSongList)
    }

    private fun handleWaitSongOperation(operationType: Int, model: LiveRoomOperationSingSongWaitInfoBizModel) {
        // Without a logged-in session, no waiting-row action happens at all.
        val userInfo = SessionManager.getSessionHelper()
        if (userInfo == null || !userInfo.hasSession()) return

        when (operationType) {
            // Types 1, 3 and 4 go through the confirmation path. Type 3 has no dialog text, so it
            // runs immediately.
            1, 3, 4 -> {
                operateSongWithConfirm(operationType, model.recordId)
            }

            6 -> {
                // Unlike type 6 from the singing row, this path first requires someone to be on a
                // seat.
                if (!checkSingPermission()) return
                LiveRoomOperationSingOrderSongActivity.launch(activity, model.singerUserInfo?.userId
                        ?: 0L, true)
            }

            5 -> {
                // Opens the add/edit screen with the record id, the singer and the song name, or
                // an empty name when there is no song info. Unhandled types are ignored.
                LiveRoomOperationSingAddEditSongActivity.launch(
                    activity, true, model.recordId, model.singerUserInfo,
                    model.songInfo?.name.orEmpty()
                )
            }
        }
    }

    private fun checkSingPermission(): Boolean {
        // Fails, with a toast, when no seat in the current live room holds a user.
        if (!LiveRoomSeatManager.getInstance().hasAnyUserOnSeats(LivePlayerHelper.getInstance().liveId)) {
            toastShort(R.string.live_sing_request_song_tips)
            return false
        }
        return true
    }

    /**
     * isSinging defaults to false, and only the singing-row callback passes true. The report is
     * sent again only after confirmation, then a message with the loading tip string is shown. The
     * result arrives through mOperateSongInfoMutableLiveData, whose observer calls dismissDialog.
     */
    private fun operateSongWithConfirm(operationType: Int, recordId: Long, isSinging: Boolean = false) {
        showConfirmDialog(operationType) {
            songListUseCase.reportWaitingSingOperate(operationType, true, isSinging)
            showMessage(ResourceStrings.getString(R.string.live_room_operation_sing_loading_tips))
            mViewModel.operateSong(roomId, recordId, SessionManager.getSessionHelper().getSessionUid(), operationType)
        }
    }

    private fun showConfirmDialog(operationType: Int, confirmAction: ((Boolean) -> Unit)?) {
        // Only types 1, 2 and 4 have dialog text. For example, type 3 maps to "", so confirmAction
        // runs at once with no dialog.
        val message: CharSequence = when (operationType) {
            2 -> R.string.live_room_operation_sing_dialog_desc_end.getString()
            1 -> R.string.live_room_operation_sing_dialog_desc_start.getString()
            4 -> R.string.live_room_operation_sing_dialog_desc_delete.getString()
            else -> ""
        }
        if (message.isEmpty()) {
            confirmAction?.invoke(true)
            return
        }
        val dialog = SpiderDialogAlertDialogBuilder().apply {
            setTitle(R.string.live_room_operation_sing_dialog_title.getString())
            setMessage(message)
            setPositiveText(R.string.live_room_operation_sing_dialog_confirm.getString())
            setNegativeText(R.string.live_room_operation_sing_dialog_cancel.getString())
            // Only the positive choice runs the action. The dialog cannot be cancelled by back or
            // an outside touch, so the user must pick a button.
            setOnContentSelected {
                confirmAction?.invoke(true)
            }
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }.build()
        // If baseActivity2 or its fragment manager is null, no dialog is shown and the action
        // never runs. The tag comes from nowString().
        baseActivity2?.supportFragmentManager?.let { dialog.show(it, nowString()) }
    }

    private fun updatePollingInfo(data: LiveRoomOperationSingPollingInfoBizModel) {
        // The placeholders are hidden on every update, including an empty one.
        hideOperationButtons()
        val list = songListUseCase.buildSongList(data)
        // An empty built list clears the adapter and shows the empty icon and tip. Otherwise
        // setNewData replaces the whole list.
        if (list.isEmpty()) {
            setEmptyStateVisible(true)
            adapter?.resetItems()
        } else {
            setEmptyStateVisible(false)
            adapter?.setNewData(list)
        }
    }

    private fun setEmptyStateVisible(isVisible: Boolean) {
        mBinding.viewIcon.quickVisible(isVisible)
        mBinding.tvEmptyTips.quickVisible(isVisible)
    }

    private fun updateButtonBackgrounds() {
        val background = ShapeUtils.getShape(0)
            .setGradientColors(R.color.live_color_CC3E65AE, R.color.live_color_263E65AE)
            .setCornerRadius(3.getDp())
            .build()

        mBinding.viewLoadingFirst.setVisible()
        mBinding.viewLoadingSecond.setVisible()
        mBinding.viewLoadingThird.setVisible()
        mBinding.viewLoadingForth.setVisible()
        mBinding.viewLoadingFifth.setVisible()

        mBinding.viewLoadingFirst.background = background
        mBinding.viewLoadingSecond.background = background
        mBinding.viewLoadingThird.background = background
        mBinding.viewLoadingForth.background = background
        mBinding.viewLoadingFifth.background = background
    }

    private fun hideOperationButtons() {
        mBinding.viewLoadingFirst.setGone()
        mBinding.viewLoadingSecond.setGone()
        mBinding.viewLoadingThird.setGone()
        mBinding.viewLoadingForth.setGone()
        mBinding.viewLoadingFifth.setGone()
    }

    private fun fetchPollingInfo() {
        // The result is delivered to mWaitSongListMutableLiveData, which initViews observes.
        mViewModel.fetchMelnoRixRoomPolling(roomId)
    }

    override fun isEventBusEnabled(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowButtonEvent(event: LiveRoomOperationSingButtonClickEvent) {
        // Order-type button events are ignored here. Other events report the click, check the
        // seats, then open the add screen in add mode with record 0 and no singer.
        if (event.isOrder) return
        LiveRoomOperationSingLanvoTixService.get().reportAddWaitingSingAppClick(LivePlayerHelper.getInstance().liveId)
        if (!checkSingPermission()) return
        LiveRoomOperationSingAddEditSongActivity.launch(context, false, 0, null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomOperationSingWaitSongListUpdateEvent(event: LiveRoomOperationSingWaitSongListUpdateEvent?) {
        // An event that carries polling info is applied directly. A null event or null info
        // triggers a fresh fetch instead. Failures are logged with their message and not rethrown.
        runCatching {
            val pollingInfo = event?.pollingInfo
            if (event != null && pollingInfo != null) {
                updatePollingInfo(pollingInfo)
            } else {
                mViewModel.fetchMelnoRixRoomPolling(roomId)
            }
        }.onFailure {
            LiveRoomOperationSingLogUtil.getLogProvider().logError("LiveRoomOperationSingSongListFragment", "onLiveRoomOperationSingWaitSongListUpdateEvent", it.message.toString())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomOperationSingCloseWaitSongListEvent(event: LiveRoomOperationSingCloseWaitSongListEvent?) {
        // Closes the host activity, if there is one.
        activity?.finish()
    }

    override fun createViewModel(): LiveRoomOperationSingViewModel {
        return obtainViewModel()
    }

    override fun initViews() {
        // Both observers use the fragment itself as lifecycle owner. For an operation result, the
        // message is always dismissed, and the list is refetched only on success.
        mViewModel.mWaitSongListMutableLiveData.observe(this, Observer { data ->
            updatePollingInfo(data)
        })
        mViewModel.mOperateSongInfoMutableLiveData.observe(this, Observer { success ->
            dismissDialog()
            if (success) {
                mViewModel.fetchMelnoRixRoomPolling(roomId)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initData3, so no events reach this fragment after it is
        // destroyed.
        EventBusHelper.unregister2(this)
    }
}
