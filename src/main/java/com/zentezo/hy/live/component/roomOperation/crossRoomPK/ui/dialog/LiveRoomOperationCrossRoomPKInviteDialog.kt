/*
 * Shows a non-cancelable center dialog for a cross-room PK invite, in one of two modes picked by
 * the invite bean's inviteType. Type 0 is the launching side, with a confirm button that sends an
 * invite. Type 1 is the receiving side, with accept and reject buttons and a countdown that
 * reports no response and closes the dialog when it runs out. The bean and callback must be set
 * before initViews runs, because it reads them once. Buttons call a view model scoped to the host
 * activity, and two LiveData observers on that activity react to the results: they trigger an
 * immediate poll, send tracking events, and for invite results close the dialog and pass the
 * response to the callback.
 */
package com.zentezo.hy.live.component.roomOperation.crossRoomPK.ui.dialog

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.basic.ui.dialogs.SimpleCenterDialog
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveRoomFrameworkMainPreShowDialogOperationManager
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.bean.LiveRoomOperationCrossRoomPKInviteBean
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.lanvoTix.LiveRoomOperationCrossRoomPKLanvoTixService
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.manager.LiveRoomOperationCrossRoomPKPollingManager
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.mvvm.viewModel.LiveRoomOperationCrossRoomPKViewModel
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model.LiveRoomOperationCrossRoomPKInviteBizModel
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.useCase.LiveRoomOperationCrossRoomPKStateDataUseCase
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.util.LiveRoomOperationCrossRoomPKLogUtil
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationCrossRoomPkDialogInviteBinding

class LiveRoomOperationCrossRoomPKInviteDialog(
    private var activity: FragmentActivity,
) : SimpleCenterDialog(activity) {

    /**
     * When null, the texts come out empty, the buttons make no view model call, and the
     * mode-specific setup is skipped. The mode-specific setup is also skipped for any inviteType
     * other than 0 or 1.
     */
    private var pkInviteBean: LiveRoomOperationCrossRoomPKInviteBean? = null
    private var callBack: ((LiveRoomOperationCrossRoomPKInviteBizModel) -> Unit)? = null

    /**
     * Scoped to the host activity, so this dialog shares its LiveData with anything else in that
     * activity using the same view model.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(getHostActivity()).get(LiveRoomOperationCrossRoomPKViewModel::class.java)
    }

    /**
     * Owns the receiving-side countdown and is created per dialog instance.
     */
    private val mPKStateDataUseCase: LiveRoomOperationCrossRoomPKStateDataUseCase by lazy {
        LiveRoomOperationCrossRoomPKStateDataUseCase()
    }

    fun setPkInviteBean(pkInviteBean: LiveRoomOperationCrossRoomPKInviteBean?) {
        this.pkInviteBean = pkInviteBean
    }

    fun setCallBack(callBack: ((LiveRoomOperationCrossRoomPKInviteBizModel) -> Unit)?) {
        this.callBack = callBack
    }

    /**
     * Assigned in createContentView, which has to run before initViews touches any view.
     */
    private lateinit var mBinding: LiveRoomOperationCrossRoomPkDialogInviteBinding

    override fun isOutsideCancelable(): Boolean {
        return false
    }

    override fun isBackCancelable(): Boolean {
        return false
    }

    override fun onBeforeShow() {
    }

    /**
     * Every button and observer in this dialog closes through here, so the countdown is stopped
     * before the dialog is dismissed.
     */
    private fun closeDialog() {
        mPKStateDataUseCase.stopCountdown()
        dismiss()
    }

    override fun getHostActivity(): FragmentActivity =
        activity

    override fun getMaskBackgroundRes(): Int =
        R.color.black_60

    override fun createContentView(): View {
        mBinding =
            LiveRoomOperationCrossRoomPkDialogInviteBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun initViews() {
        LiveRoomFrameworkMainPreShowDialogOperationManager.get().showPreShowDialog(getHostActivity())
        GlideImageLoader.loadImage(context, pkInviteBean?.cover, mBinding.imgCover)
        mBinding.tvRoomName.text = pkInviteBean?.roomName

        // Launching side: the cancel button only cancels locally, and the confirm button sends the
        // invite.
        if (pkInviteBean?.inviteType == 0) {
            mBinding.tvInviteTitle.text =
                string(R.string.live_room_operation_cross_room_pk_in_pk_invite_launch)
            mBinding.tvButtonCancel.text =
                string(R.string.live_room_operation_cross_room_pk_in_pk_dialog_cancel)
            // A missing pkDuration formats an empty string into the waiting-duration text.
            mBinding.tvPkDuration.text = string(
                R.string.live_room_operation_cross_room_pk_waiting_duration,
                pkInviteBean?.pkDuration ?: ""
            )
            mBinding.tvButtonConfirm.setVisible()
            mBinding.llButtonAccept.setGone()
            // PK邀请发起弹框曝光埋点
            LiveRoomOperationCrossRoomPKLanvoTixService.get()
                .onLaunchPkInviteDialogViewScreenEvent(
                    LivePlayerHelper.instance.channelId,
                    pkInviteBean?.hostUserId ?: 0
                )
        } else if (pkInviteBean?.inviteType == 1) {
            // Receiving side: unlike the launch branch, pkDuration is shown as-is rather than
            // through a formatted string.
            mBinding.tvInviteTitle.text =
                string(R.string.live_room_operation_cross_room_pk_in_pk_invite_receive)
            mBinding.tvButtonCancel.text =
                string(R.string.live_room_operation_cross_room_pk_in_pk_dialog_reject)
            mBinding.tvPkDuration.text = pkInviteBean?.pkDuration ?: ""
            mBinding.tvButtonConfirm.setGone()
            mBinding.llButtonAccept.setVisible()
            // Counts down from pkInvitationTime, or from 0 when it is missing. Each tick writes
            // the remaining value into tvCountDown.
            mPKStateDataUseCase.startCountdown(
                pkInviteBean?.pkInvitationTime ?: 0
            ) {
                mBinding.tvCountDown.text = "$it"
                // Uses <= rather than ==, so any non-positive tick counts as a timeout, is
                // reported as no response and closes the dialog.
                if (it <= 0) {
                    // 倒计时结束视为未响应
                    LiveRoomOperationCrossRoomPKLanvoTixService.get()
                        .onReceivePkInviteResultBack("room_pk_noresponse")
                    closeDialog()
                }
            }

            // 收到PK邀请弹框曝光埋点
            LiveRoomOperationCrossRoomPKLanvoTixService.get()
                .onReceivePkInviteDialogViewScreenEvent(
                    LivePlayerHelper.instance.channelId,
                    pkInviteBean?.hostUserId ?: 0
                )
        }

        // Only inviteType 0 takes the launch path. Any other value, including a null bean, is
        // tracked as a reject, but pkRefuse is called only when a bean exists.
        mBinding.tvButtonCancel.setOnClickListener {
            if (pkInviteBean?.inviteType == 0) {
                LiveRoomOperationCrossRoomPKLanvoTixService.get()
                    .onLaunchPkDialogCancelAppClick()
            } else {
                pkInviteBean?.let {
                    viewModel.pkRefuse(LivePlayerHelper.instance.liveId, it.pkId)
                }
                LiveRoomOperationCrossRoomPKLanvoTixService.get()
                    .onReceivePkDialogRejectAppClick()
            }

            closeDialog()
        }
        // Closes right after requesting the invite, without waiting for the result. The outcome
        // arrives later through mCrossRoomPkFamilyRoomInviteResultData.
        mBinding.tvButtonConfirm.setOnClickListener {
            pkInviteBean?.let {
                viewModel.pkInvite(
                    roomId = LivePlayerHelper.instance.liveId,
                    pkRoomId = it.liveId,
                    durationId = it.durationId
                )
            }

            closeDialog()
            LiveRoomOperationCrossRoomPKLanvoTixService.get()
                .onLaunchPkDialogConfirmAppClick()
        }
        // Accepts with the current room's liveId and the invite's pkId, then closes without
        // waiting for the server result.
        mBinding.llButtonAccept.setOnClickListener {
            pkInviteBean?.let {
                viewModel.pkAccept(LivePlayerHelper.instance.liveId, it.pkId)
            }

            closeDialog()
            LiveRoomOperationCrossRoomPKLanvoTixService.get()
                .onReceivePkDialogAcceptAppClick()
        }

        // Observers are registered on the activity, not the dialog. Clearing them first stops a
        // dialog shown again on the same activity from stacking duplicate handlers. This also
        // removes any other activity-owned observer of this LiveData.
        viewModel.mCrossRoomPkOpResultLiveData.removeObservers(getHostActivity())
        viewModel.mCrossRoomPkOpResultLiveData.observe(getHostActivity(), { result ->
            // 立即执行一次轮询
            LiveRoomOperationCrossRoomPKPollingManager.get().runPollingTaskAtOnce()

            LiveRoomOperationCrossRoomPKLogUtil.getLogProvider().log(
                "LiveRoomOperationCrossRoomPKInviteDialog",
                "initView",
                "mCrossRoomPkOpResultLiveData.observe PK 操作类型 ${result.operationType}, 操作结果是否成功 ${result.success}"
            )
            // Operation type 3 is accept and 4 is refuse, and a failure of either is reported as
            // room_pk_other. Other types only trigger the poll and the log line.
            when (result.operationType) {
                // 接受PK
                3 -> {
                    LiveRoomOperationCrossRoomPKLanvoTixService.get()
                        .onReceivePkInviteResultBack(
                            if (result.success) "room_pk_accept" else "room_pk_other"
                        )
                }
                // 拒绝PK
                4 -> {
                    LiveRoomOperationCrossRoomPKLanvoTixService.get()
                        .onReceivePkInviteResultBack(
                            if (result.success) "room_pk_refuse" else "room_pk_other"
                        )
                }
            }
        })

        // Same clear-then-observe pattern as above, for invite results.
        viewModel.mCrossRoomPkFamilyRoomInviteResultData.removeObservers(getHostActivity())
        // The first value is a result code and the second an optional response. A code of 0 shows
        // the success toast, and every code is passed to tracking along with the duration. The
        // callback runs only when a response is present.
        viewModel.mCrossRoomPkFamilyRoomInviteResultData.observe(getHostActivity(), {
            closeDialog()
            it.second?.let { response ->
                callBack?.invoke(response)
            }
            if (it.first == 0) {
                toastShort(R.string.live_room_operation_cross_room_pk_launch_success)
            }
            // 邀请发起埋点
            LiveRoomOperationCrossRoomPKLanvoTixService.get()
                .onLaunchPkInviteResultBack(
                    pkInviteBean?.pkDuration ?: "",
                    it.first
                )
        })
    }

    companion object
}
