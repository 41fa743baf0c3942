/*
 * Shows the in-progress controls of a cross-room PK: a status tip, one action button (surrender
 * while the status is 3, end while it is 5), a mic switch and a countdown. All state comes from
 * LiveRoomOperationCrossRoomPKDataManager caches keyed by the current live id. On each
 * PkPollingRefreshEvent, received on the main thread, the fragment redraws from the poll cache and
 * closes any confirm dialog whose status no longer applies. Mic toggles go to the view model, and
 * a failed result flips the switch back. EventBus registration and the countdown callback are set
 * up with the view and released in onDestroyView.
 */
package com.zentezo.hy.live.component.roomOperation.crossRoomPK.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.common.base.CommonBaseViewModelFragment
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.lanvoTix.LiveRoomOperationCrossRoomPKLanvoTixService
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.manager.LiveRoomOperationCrossRoomPKDataManager
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.manager.LiveRoomOperationCrossRoomPKPollingManager
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.mvvm.viewModel.LiveRoomOperationCrossRoomPKViewModel
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model.LiveRoomOperationCrossRoomPKPollBizModel
import com.zentezo.spider.dialog.alertDialog.util.SpiderDialogAlertDialogBuilder
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog
import com.zentezo.spider.dialog.common.util.nowString
import com.zentezo.spider.page.ext.isNext
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationCrossRoomPkFragmentInPkBinding
import live.pkrefresh.PkPollingRefreshEvent
import app.event2.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveRoomOperationCrossRoomPKInPKFragment :
    CommonBaseViewModelFragment<LiveRoomOperationCrossRoomPkFragmentInPkBinding, LiveRoomOperationCrossRoomPKViewModel>() {
    /**
     * Kept so it can be closed when the status leaves 3 or the view is destroyed.
     */
    private var surrenderDialog: SpiderDialog? = null

    private var endDialog: SpiderDialog? = null

    companion object {
        @JvmStatic
        fun newInstance(): LiveRoomOperationCrossRoomPKInPKFragment {
            // Creates the instance through its no-arg constructor and attaches an empty Bundle.
            return LiveRoomOperationCrossRoomPKInPKFragment::class.java.newInstance()
                .apply { arguments = Bundle() }
        }
    }

    /**
     * Time of the last user toggle or last applied server mic state; refreshView leaves the switch
     * alone within 1000 ms of it, so a poll that lags behind a toggle does not undo it.
     */
    private var lastSwitchTime = 0L
    /**
     * Starts true, so toggles send nothing until refreshView has run with a non-null poll model
     * and cleared it.
     */
    private var ignoreSwitchChange = true
    /**
     * Upper bound for the square block's side, and the reference size for scaling the countdown
     * text.
     */
    private var maxSize = 240.dp
    /**
     * Starts at 1, so the first refresh that sees status 3 or 5 reports the screen event; later
     * refreshes with the same status do not repeat it.
     */
    private var lastPkStatus = 1
    override fun initViews() {
        mViewModel.mCrossRoomPkMicOpResultLiveData.observe(this, Observer {
            // False means the mic request failed.
            if (it.not()) {
                // Operation failed: revert the switch without triggering the listener
                ignoreSwitchChange = true
                // The switch already moved when the user tapped it, so inverting it restores the
                // previous state while the guard hides the change from the listener.
                mBinding.switchMic.isChecked = !mBinding.switchMic.isChecked
                ignoreSwitchChange = false
            }
        })
        mViewModel.mCrossRoomPkOpResultLiveData.observe(this, Observer {
            if (it.success) {
                // A successful operation of type 5 or 6 starts a poll at once, so the view does
                // not wait for the next scheduled poll.
                when (it.operationType) {
                    5 -> {
                        LiveRoomOperationCrossRoomPKPollingManager.get()
                            .runPollingTaskAtOnce()
                    }
                    6 -> {
                        LiveRoomOperationCrossRoomPKPollingManager.get()
                            .runPollingTaskAtOnce()
                    }
                }
            }
        })
    }

    override fun createBinding(): LiveRoomOperationCrossRoomPkFragmentInPkBinding {
        return LiveRoomOperationCrossRoomPkFragmentInPkBinding.inflate(LayoutInflater.from(context))
    }

    override fun createViewModel(): LiveRoomOperationCrossRoomPKViewModel {
        return ViewModelProviders.of(this).get(LiveRoomOperationCrossRoomPKViewModel::class.java)
    }

    /**
     * Returns null when the cache has no entry for the current live id.
     */
    private fun getPollModel(): LiveRoomOperationCrossRoomPKPollBizModel? {
        val liveId: Long = LivePlayerHelper.getInstance().liveId
        return LiveRoomOperationCrossRoomPKDataManager.get().pollingDataCache.get(liveId) as LiveRoomOperationCrossRoomPKPollBizModel?
    }

    override fun initData3() {
        // The first refresh runs before the switch listener is attached, so the initial mic state
        // cannot send a request.
        refreshView()
        mBinding.tvOperation.click {
            onOperationClick()
        }
        mBinding.switchMic.setOnCheckedChangeListener { _, isChecked ->
            if (ignoreSwitchChange) {
                return@setOnCheckedChangeListener
            }
            lastSwitchTime = System.currentTimeMillis()
            val liveId = LivePlayerHelper.getInstance().liveId
            val pkId = LiveRoomOperationCrossRoomPKDataManager.get()
                .pkIdDataCache.get(liveId) as Long? ?: 0L
            mViewModel.pkMicOperation(isOpen4Mic = isChecked, liveId = liveId, pkId = pkId)
        }
    }

    private fun onOperationClick() {
        val model = getPollModel()
        model?.let {
            val liveId: Long = LivePlayerHelper.getInstance().liveId
            val pkId = LiveRoomOperationCrossRoomPKDataManager.get()
                .pkIdDataCache.get(liveId) as Long? ?: 0L
            // Only statuses 3 and 5 open a dialog; any other status, or no model, makes the click
            // do nothing.
            when (it.pkStatus) {
                // PK in progress
                3 -> {
                    // Null when showConfirmDialog could not show a dialog.
                    surrenderDialog = showConfirmDialog(
                        com.zentezo.hy.basic.ext.getString(R.string.live_room_operation_cross_room_pk_in_pk_dialog_surrender_title),
                        com.zentezo.hy.basic.ext.getString(R.string.live_room_operation_cross_room_pk_in_pk_dialog_surrender_content)
                    ) {
                        mViewModel.pkSurrender(liveId = liveId, pkId = pkId)
                    }
                }
                // Punishment phase
                5 -> {
                    endDialog = showConfirmDialog(
                        com.zentezo.hy.basic.ext.getString(R.string.live_room_operation_cross_room_pk_in_pk_dialog_end_title),
                        com.zentezo.hy.basic.ext.getString(R.string.live_room_operation_cross_room_pk_in_pk_dialog_end_content)
                    ) {
                        mViewModel.pkEnd(liveId = liveId, pkId = pkId)
                    }
                }
            }
        }
    }

    private fun refreshView() {
        getPollModel()?.let { model ->
            ignoreSwitchChange = true
            // Example: a toggle at 10,000 ms followed by a poll at 10,400 keeps the user's choice;
            // a poll at 11,200 applies the server state and restamps the time.
            if (System.currentTimeMillis() - lastSwitchTime >= 1000) {
                lastSwitchTime = System.currentTimeMillis()
                // A missing pkData shows the mic as off.
                mBinding.switchMic.isChecked = model.pkData?.isOpen4MicStatus() ?: false
            }
            ignoreSwitchChange = false
            // Replaced on every refresh, so only this fragment's latest binding receives countdown
            // text.
            LiveRoomOperationCrossRoomPKDataManager.get().callback = {
                mBinding.tvCountDown.text = it
            }
            var tips = ""
            var operation = ""
            // Any status other than 3 or 5 blanks both texts.
            when (model.pkStatus) {
                3 -> {
                    tips =
                        com.zentezo.hy.basic.ext.getString(R.string.live_room_operation_cross_room_pk_in_pk_playing)
                    operation =
                        com.zentezo.hy.basic.ext.getString(R.string.live_room_operation_cross_room_pk_in_pk_surrender)
                    // Reports the screen event only on a change into this status.
                    if (lastPkStatus != model.pkStatus) {
                        lastPkStatus = 3
                        LiveRoomOperationCrossRoomPKLanvoTixService.get()
                            .onPkStateChangeViewScreenEvent("room_pk_during")
                    }
                }

                5 -> {
                    tips =
                        com.zentezo.hy.basic.ext.getString(R.string.live_room_operation_cross_room_pk_in_pk_punishment)
                    operation =
                        com.zentezo.hy.basic.ext.getString(R.string.live_room_operation_cross_room_pk_in_pk_end)
                    if (lastPkStatus != model.pkStatus) {
                        lastPkStatus = 5
                        LiveRoomOperationCrossRoomPKLanvoTixService.get()
                            .onPkStateChangeViewScreenEvent("room_pk_punish")
                    }
                }
            }
            mBinding.tvTips.text = tips
            mBinding.tvOperation.text = operation
        }
    }

    /**
     * Builds and shows a dialog only when the host activity exists and passes isNext(); otherwise
     * returns null and shows nothing. The dialog cannot be dismissed by back or an outside touch,
     * and confirm is passed to setOnContentSelected.
     */
    private fun showConfirmDialog(
        title: String,
        content: String,
        confirm: (String) -> Unit
    ): SpiderDialog? {
        return activity?.takeIf { it.isNext() }?.run {
            SpiderDialogAlertDialogBuilder().run {
                setTitle(title)
                setMessage(content)
                setPositiveText(com.zentezo.hy.basic.ext.getString(R.string.live_room_operation_cross_room_pk_in_pk_dialog_confirm))
                setNegativeText(
                    com.zentezo.hy.basic.ext.getString(
                        R.string.live_room_operation_cross_room_pk_in_pk_dialog_cancel
                    )
                )
                setOnContentSelected(confirm)
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                this.build()
            }.apply {
                // Each dialog is shown under the tag returned by nowString().
                show(this@run.supportFragmentManager, nowString())
            }
        }
    }

    override fun onBundleReady(isRestore: Boolean, bundle: Bundle) {
        super.onBundleReady(isRestore, bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requests a poll as soon as the fragment is created, so the first event arrives without
        // waiting for the schedule.
        LiveRoomOperationCrossRoomPKPollingManager.get().runPollingTaskAtOnce()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the unregister call in onDestroyView.
        EventBusHelper.register(this)
        // Intercepts clicks on the root view
        mBinding.root.setOnClickListener {
        }
        // Keep the block square, capped at maxSize, and scale the countdown text to it
        mBinding.viewBlock.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the sizing runs once; setting layoutParams below would
                // otherwise trigger it again.
                mBinding.viewBlock.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val size = mBinding.viewBlock.height
                val params = mBinding.viewBlock.layoutParams
                // The height is clamped to maxSize, and the width is set to the same value.
                // Example: if maxSize is 240 px, a height of 300 gives a 240 square, and a height
                // of 180 gives a 180 square.
                if (size > maxSize) {
                    params.width = maxSize
                    params.height = maxSize
                } else {
                    params.width = size
                    params.height = size
                }
                mBinding.viewBlock.layoutParams = params
                runCatching {
                    // Scale is the side over maxSize. Example: a side of 180 with a maxSize of 240
                    // gives 0.75, so the text size is 24.
                    val scale = params.height.toFloat() / maxSize
                    mBinding.tvCountDown.textSize = 32 * scale
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dialogs and the countdown callback hold references to this view, so they are released
        // with it.
        surrenderDialog?.dismiss()
        surrenderDialog = null
        endDialog?.dismiss()
        endDialog = null
        LiveRoomOperationCrossRoomPKDataManager.get().callback = null
        EventBusHelper.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCrossRoomPkDataRefreshEvent(event: PkPollingRefreshEvent) {
        refreshView()
        // The model may be null here, and a null model closes both dialogs.
        getPollModel().let {
            // Closes the surrender dialog once the status is no longer 3, for example after a move
            // from 3 to 5.
            if (null == it || 3 != it.pkStatus) {
                surrenderDialog?.dismiss()
                surrenderDialog = null
            }
            if (null == it || 5 != it.pkStatus) {
                endDialog?.dismiss()
                endDialog = null
            }
        }
    }
}
