/*
 * Shows the waiting panel for an outgoing cross-room PK invitation and lets the host cancel it.
 * onCreate reads the invite from the arguments, and initData3 then fills the views, starts the
 * invitation countdown and wires the cancel button. Confirming the cancel dialog asks the
 * ViewModel to cancel. The observer set up in initViews handles the cancel result: it stops the
 * countdown, removes this fragment and reports success to the service. If the countdown reaches
 * zero first, any open cancel dialog is dismissed and the fragment removes itself.
 */
package com.zentezo.hy.live.component.roomOperation.crossRoomPK.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProviders
import androidx.viewbinding.ViewBinding
import app.manager.ActivityStack
import com.bumptech.glide.Glide
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.common.base.CommonBaseViewModelFragment
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.bean.LiveRoomOperationCrossRoomPKInviteBean
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.lanvoTix.LiveRoomOperationCrossRoomPKLanvoTixService
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.mvvm.viewModel.LiveRoomOperationCrossRoomPKViewModel
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.useCase.LiveRoomOperationCrossRoomPKStateDataUseCase
import com.zentezo.spider.dialog.alertDialog.util.SpiderDialogAlertDialogBuilder
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog
import com.zentezo.spider.dialog.common.util.nowString
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationCrossRoomPkFragmentPkWaitingBinding
import live.roomoperation.RoomOperationFragmentUtils
import live.roomoperation.RoomOperationFragmentUtils.removeChildFragment

/**
 * 跨房Pk等待页面
 */
class LiveRoomOperationCrossRoomPKWaitingFragment : CommonBaseViewModelFragment<LiveRoomOperationCrossRoomPkFragmentPkWaitingBinding,
        LiveRoomOperationCrossRoomPKViewModel>() {

    /**
     * Comes from the arguments, or is built by the use case in initView when none was passed. The
     * cancel handler reads its pkId at click time.
     */
    private var inviteBean: LiveRoomOperationCrossRoomPKInviteBean? = null
    /**
     * Holds the most recent cancel-confirm dialog, so countdown expiry can dismiss it before the
     * fragment is removed. Each click on cancel overwrites it.
     */
    private var pkDialog: SpiderDialog? = null

    /**
     * One instance is shared by startCountdown in initView and both stopCountdown calls: the
     * cancel result and onDestroy.
     */
    private val pkStateDataUseCase: LiveRoomOperationCrossRoomPKStateDataUseCase by lazy {
        LiveRoomOperationCrossRoomPKStateDataUseCase()
    }

    companion object {

        /**
         * @param inviteBean: 发起Pk邀请数据
         */
        @JvmStatic
        fun newInstance(inviteBean: LiveRoomOperationCrossRoomPKInviteBean?): LiveRoomOperationCrossRoomPKWaitingFragment {
            MethodTracer.i(5124)
            // Arguments are set only for a non-null bean. Otherwise onCreate leaves inviteBean
            // null, and initView falls back to the use case.
            return LiveRoomOperationCrossRoomPKWaitingFragment().apply {
                if (inviteBean != null) {
                    arguments = Bundle().apply {
                        // This key must match the one read back in onCreate.
                        putSerializable("KEY_DATA", inviteBean)
                    }
                }
            }.also {
                MethodTracer.o(5124)
            }
        }
    }

    // region Override Methods
    override fun createViewModel(): LiveRoomOperationCrossRoomPKViewModel {
        MethodTracer.i(5149)
        return obtainViewModel().also {
            MethodTracer.o(5149)
        }
    }

    override fun createBinding(): LiveRoomOperationCrossRoomPkFragmentPkWaitingBinding {
        MethodTracer.i(5148)
        return inflateBinding().also {
            MethodTracer.o(5148)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.i(5139)
        super.onCreate(savedInstanceState)
        // The safe cast gives null when the key is missing or holds another type, which sends
        // initView down its fallback branch.
        inviteBean = (arguments?.getSerializable("KEY_DATA")) as? LiveRoomOperationCrossRoomPKInviteBean
        MethodTracer.o(5139)
    }


    /**
     * initView runs first so that inviteBean is resolved before the cancel listener can be
     * clicked.
     */
    override fun initData3() {
        MethodTracer.i(5142)
        initView()
        initListener()
        MethodTracer.o(5142)
    }

    override fun initViews() {
        MethodTracer.i(5143)
        // The observer is bound to this fragment's lifecycle, and results of other operation types
        // are ignored.
        mViewModel.mCrossRoomPkOpResultLiveData.observe(this) {
            MethodTracer.i(5133)
            // 2: 取消Pk邀请操作
            if (it.operationType == 2) {
                pkStateDataUseCase.stopCountdown()
                this.removeChildFragment(this@LiveRoomOperationCrossRoomPKWaitingFragment)
                // The success flag is forwarded as it is, so the service hears about both failed
                // and successful cancels.
                LiveRoomOperationCrossRoomPKLanvoTixService.get().onCancelPkInviteResultBack(it.success)
            }
            MethodTracer.o(5133)
        }
        MethodTracer.o(5143)
    }

    override fun onDestroy() {
        MethodTracer.i(5144)
        super.onDestroy()
        // Clears any pending cover load and stops the countdown in case the fragment goes away
        // before expiry or a cancel result.
        Glide.with(this).clear(mBinding.imgCover)
        pkStateDataUseCase.stopCountdown()
        MethodTracer.o(5144)
    }

    // endregion

    // region Private Methods

    /**
     * 初始化布局
     */
    private fun initView() {
        MethodTracer.i(5145)
        if (inviteBean == null) {
            // A bean built locally has its pkDuration shown unformatted. A passed-in bean is
            // formatted through the waiting-duration string resource instead.
            inviteBean = pkStateDataUseCase.buildInviteBean()
            mBinding.tvPKDuration.text = inviteBean?.pkDuration.orEmpty()
        } else {
            mBinding.tvPKDuration.text = string(R.string.live_room_operation_cross_room_pk_waiting_duration, inviteBean?.pkDuration.orEmpty())
        }
        context?.let {
            //加载封面
            GlideImageLoader.loadImage(it, inviteBean?.cover.orEmpty(), mBinding.imgCover)
        }
        //加载房间名称
        mBinding.tvRoomName.text = inviteBean?.roomName
        //加载邀请时间
        pkStateDataUseCase.startCountdown(inviteBean?.pkInvitationTime ?: 0) { countdown ->
            MethodTracer.i(5129)
            mBinding.tvInvitationTime.text = string(R.string.live_room_operation_cross_room_pk_waiting_invitationTime, countdown)
            // At zero or below, an open cancel dialog is dismissed first so it does not outlive
            // the panel it belongs to.
            if (countdown <= 0) {
                pkDialog?.dismiss()
                this.removeChildFragment(this@LiveRoomOperationCrossRoomPKWaitingFragment)
            }
            MethodTracer.o(5129)
        }
        MethodTracer.o(5145)
    }

    /**
     * 发起Pk邀请栏取消邀请点击事件
     */
    private fun initListener() {
        MethodTracer.i(5146)
        mBinding.tvCancelPk.limitClick {
            MethodTracer.i(5127)
            val currentActivity = ActivityStack.getInstance().currentActivity
            // The dialog needs the activity's supportFragmentManager, so a click does nothing
            // unless the current activity is a BaseActivity.
            if (currentActivity is BaseActivity) {
                val dialogBuilder = SpiderDialogAlertDialogBuilder().apply {
                    // The dialog cannot be dismissed by back or an outside touch, so the host must
                    // choose confirm or cancel.
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    setTitle(R.string.live_room_operation_cross_room_pk_in_pk_invite_cancel_title.string)
                    setMessage(R.string.live_room_operation_cross_room_pk_in_pk_invite_cancel_confirm.string)
                    setPositiveText(R.string.confirm.string)
                    setNegativeText(R.string.cancel.string)
                    setOnContentSelected {
                        MethodTracer.i(5125)
                        // With no inviteBean there is no pkId, and confirming sends no request.
                        inviteBean?.also { item ->
                            mViewModel.pkCancelInvite(
                                LivePlayerHelper.getInstance().liveId,
                                item.pkId
                            )
                        }
                        MethodTracer.o(5125)
                    }
                }
                pkDialog = dialogBuilder.build().apply {
                    show(currentActivity.supportFragmentManager, nowString())
                }
            }
            MethodTracer.o(5127)
        }
        MethodTracer.o(5146)
    }

    // endregion

    // region Create Methods
    fun inflateBinding(): LiveRoomOperationCrossRoomPkFragmentPkWaitingBinding {
        MethodTracer.i(5140)
        // The layout is inflated without a parent view.
        return LiveRoomOperationCrossRoomPkFragmentPkWaitingBinding.inflate(LayoutInflater.from(context)).also {
            MethodTracer.o(5140)
        }
    }

    fun obtainViewModel(): LiveRoomOperationCrossRoomPKViewModel {
        MethodTracer.i(5141)
        // Passing the fragment itself scopes the ViewModel to this fragment rather than to its
        // activity.
        return ViewModelProviders.of(this)[LiveRoomOperationCrossRoomPKViewModel::class.java].also {
            MethodTracer.o(5141)
        }
    }

    // endregion
}
