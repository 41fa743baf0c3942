/*
 * While attached to a window, this view turns event-bus refreshes of cross-room PK polling data
 * into invite and result dialogs for the room the player is showing. On each matching refresh it
 * reads that room's polling model from the PK data manager. An inviting state opens one invite
 * dialog per pkId, and only when the call state is idle. Ended invite states close that dialog,
 * and a PK that has just ended opens a result dialog. Each dialog field is reset to null in its
 * dismiss listener, which lets the next dialog be created. Detaching or a live-close event
 * dismisses any dialog that is showing.
 */
package com.zentezo.hy.live.component.roomOperation.crossRoomPK.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.event2.EventBusHelper
import app.manager.ActivityStack
import app.navhome.CloseLiveEvent
import com.zentezo.hy.basic.ui.dialogs.SimpleCenterDialog
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.lanvoTix.LiveRoomOperationCrossRoomPKLanvoTixService
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.manager.LiveRoomOperationCrossRoomPKDataManager
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model.LiveRoomOperationCrossRoomPKPollBizModel
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.ui.dialog.LiveRoomOperationCrossRoomPKInviteDialog
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.ui.dialog.LiveRoomOperationCrossRoomPKResultDialog
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.useCase.LiveRoomOperationCrossRoomPKStateDataUseCase
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationCrossRoomPkViewEventResultShowBinding
import live.pkrefresh.PkPollingRefreshEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @description 跨房PK结果事件展示控件
 *
 */
class LiveRoomOperationCrossRoomPKRoomResultEventShowView(
    context: Context,
    attr: AttributeSet
) : ConstraintLayout(context, attr) {

    /**
     * The binding is not kept because no child view is read later.
     */
    init {
        LiveRoomOperationCrossRoomPkViewEventResultShowBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    private val mPKStateDataUseCase by lazy {
        LiveRoomOperationCrossRoomPKStateDataUseCase()
    }

    /**
     * Each field is non-null from creation until its dismiss listener runs, and the null checks
     * below rely on this to avoid stacking a second dialog.
     */
    private var inviteDialog: LiveRoomOperationCrossRoomPKInviteDialog? = null
    private var resultDialog: LiveRoomOperationCrossRoomPKResultDialog? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering on attach and unregistering on detach means events are delivered only while
        // the view is attached, and the subscribers run on the main thread where dialogs are
        // shown.
        EventBusHelper.register2(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusHelper.unregister2(this)
        // The fields are not cleared here; only the dismiss listeners set at creation reset them.
        dismissDialogs()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseLiveEvent(event: CloseLiveEvent) {
        dismissDialogs()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCrossRoomPkDataRefreshEvent(event: PkPollingRefreshEvent) {
        val liveId = event.liveId
        // Refreshes for another room, or with a liveId of zero or less, are ignored; for example,
        // event liveId 1001 while the player shows 1002 does nothing.
        if (liveId > 0 && liveId == LivePlayerHelper.getInstance().liveId) {
            //pk的时候，把邀请弹窗关闭
            if (LiveRoomOperationCrossRoomPKDataManager.get().isInPk()) {
                inviteDialog?.apply {
                    if (isShowing) dismiss()
                }
            }
            // A missing cache entry gives null, and then both the invite block and the result
            // block are skipped.
            val pollingData = LiveRoomOperationCrossRoomPKDataManager.get().pollingDataCache.get(liveId) as LiveRoomOperationCrossRoomPKPollBizModel?
            //处理邀请弹窗
            pollingData?.pkInviteWaitingData?.apply {
                when (inviteState) {
                    /**
                     * 2-邀请中
                     */
                    2 -> {
                        val fragment = ActivityStack.getInstance().activeActivity as? FragmentActivity
                        // All three checks must pass: the active activity is a FragmentActivity,
                        // this pkId has not been handled, and the call state is idle.
                        if (fragment != null && !mPKStateDataUseCase.isInviteHandled(this.pkId)
                            && mPKStateDataUseCase.isCallIdle()) {
                            if (inviteDialog == null) {
                                // The pkId is marked before the dialog is shown, so later polls
                                // with the same pkId do not reopen it, even after the user
                                // dismisses it.
                                mPKStateDataUseCase.markInviteHandled(this.pkId)
                                inviteDialog = LiveRoomOperationCrossRoomPKInviteDialog(fragment).apply {
                                    setPkInviteBean(mPKStateDataUseCase.buildInviteBean())
                                    setDismissListener(object : SimpleCenterDialog.DismissListener {
                                        override fun onDismiss() {
                                            inviteDialog = null
                                        }
                                    })
                                }
                                inviteDialog?.showDialog()
                            }
                        }
                    }
                    /**
                     * 邀请已结束，关闭邀请弹窗
                     * 4: 邀请取消
                     */
                    3, 4, 5, 6, 7, 8 -> {
                        if (4 == inviteState) {
                            LiveRoomOperationCrossRoomPKLanvoTixService.get().onReceivePkInviteResultBack("room_pk_cancel")
                        }
                        inviteDialog?.dismiss()
                    }
                }
            }
            //处理结果弹窗
            pollingData?.let { data ->
                if (mPKStateDataUseCase.isPkJustEnded(data) && resultDialog == null) {
                    val fragment = ActivityStack.getInstance().activeActivity as? FragmentActivity
                    // If the active activity is not a FragmentActivity, nothing is shown now; a
                    // later refresh may still show the dialog if isPkJustEnded is true again.
                    fragment?.let {
                        resultDialog = LiveRoomOperationCrossRoomPKResultDialog(fragment).apply {
                            setPkGroupData(data.pkData)
                            setDismissListener(object : SimpleCenterDialog.DismissListener {
                                override fun onDismiss() {
                                    resultDialog = null
                                }
                            })
                        }
                        resultDialog?.showDialog()
                    }
                }
            }
        }
    }

    /**
     * Only dialogs that are currently showing are dismissed.
     */
    private fun dismissDialogs() {
        inviteDialog?.apply {
            if (isShowing) dismiss()
        }
        resultDialog?.apply {
            if (isShowing) dismiss()
        }
    }
}
