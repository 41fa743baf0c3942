/*
 * Shows the live room info page for a given user and live room. start() puts the live id, user id
 * and cross-PK flag into the intent, and onCreate reads them lazily and passes them to the view
 * model. Only if that binding succeeds does onCreate subscribe to the view model's UI events and
 * set the Compose screen. handleUiEvent turns each event into a toast, dialog, navigation step or
 * finish. finish is overridden so that every exit plays the same exit animation.
 */
package com.zentezo.hy.live.component.roomInfo.main.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zentezo.hy.basic.ext.showDoubleButtonDialog
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.basic.utils.TimerUtil
import com.zentezo.hy.common.lockRoom.manager.CommonLockRoomPreEnterCheckManager
import com.zentezo.hy.common.report.CommonReportUtil
import com.zentezo.hy.common.utils.showPrettyDialog
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider
import com.zentezo.hy.live.component.roomInfo.main.mvvm.viewModel.LiveRoomInfoMainComposeViewModel
import com.zentezo.hy.live.component.roomInfo.main.ui.screen.LiveRoomInfoMainScreen
import com.zentezo.hy.live.component.roomInfo.main.util.LiveRoomInfoMainLogUtil
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.livebusiness.R
import kotlinx.coroutines.launch

/**
 * 直播间信息详情承载 Activity
 */
class LiveRoomInfoMainActivity : BaseActivity() {

    /**
     * Lazy, so the view model is first fetched inside onCreate after super.onCreate.
     * ViewModelProviders scopes it to this activity, so the same instance is returned across
     * configuration changes.
     */
    private val mViewModel by lazy { ViewModelProviders.of(this).get(LiveRoomInfoMainComposeViewModel::class.java) }

    // 资料卡对应用户id
    private val njUserId by lazy {
        // A missing extra gives 0L, which is passed unchanged to bindLiveIdAndNjId in onCreate.
        intent.getLongExtra(NJ_USER_ID, 0L)
    }

    // 所在房间直播id
    private val liveId by lazy {
        intent.getLongExtra(LIVE_ID, 0L)
    }
    // 是否是跨房 PK 入口判断
    private val fromCrossPkRoom by lazy {
        // Defaults to false when the extra is absent, matching the default of start().
        intent.getBooleanExtra(IS_TARGET_CROSS_PK_ROOM, false)
    }

    /**
     * 监听 UI 事件回调
     */
    private fun bindUiEvent() {
        lifecycleScope.launch {
            // Events are collected only while the activity is at least STARTED. Collection is
            // cancelled on stop and restarted on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mViewModel.uiEvent.collect {
                    handleUiEvent(it)
                }
            }
        }
    }

    /**
     * 处理 UI 事件
     */
    private suspend fun handleUiEvent(uiEvent: LiveRoomInfoMainComposeViewModel.UiEvent) {
        when (uiEvent) {
            is LiveRoomInfoMainComposeViewModel.UiEvent.Toast -> {
                toastShort(uiEvent.message)
            }
            is LiveRoomInfoMainComposeViewModel.UiEvent.ReportLiveRoom -> {
                // The report is sent only when the user confirms. It uses the ids carried by the
                // event, not this activity's own extras.
                showDoubleButtonDialog(
                    content = com.zentezo.hy.basic.ext.getString(R.string.live_report_dialog_msg),
                    title = com.zentezo.hy.basic.ext.getString(R.string.live_report_dialog_title),
                    cancelTitle = com.zentezo.hy.basic.ext.getString(R.string.live_report_dialog_cancel),
                    okTitle = com.zentezo.hy.basic.ext.getString(R.string.live_report_dialog_ok),
                    onConfirmClick = {
                        CommonReportUtil.reportLiveRoom(
                            this,
                            uiEvent.liveId,
                            uiEvent.njId
                        )
                    }
                )
            }
            is LiveRoomInfoMainComposeViewModel.UiEvent.JumpAction -> {
                ModuleServiceUtil.HostService.module.action(uiEvent.action, this)
            }
            is LiveRoomInfoMainComposeViewModel.UiEvent.FinishPage -> {
                // Skips the call if the page is already closing, so a repeated FinishPage event
                // does not call finish twice.
                if (isFinishing.not()) {
                    finish()
                }
            }
            is LiveRoomInfoMainComposeViewModel.UiEvent.JumpLiveRoom -> {
                CommonLockRoomPreEnterCheckManager.checkPreEnterLive(this, uiEvent.liveId)
            }
            is LiveRoomInfoMainComposeViewModel.UiEvent.JumpOnlineUserPage -> {
                ModuleServiceUtil.LiveService.liveModuleService.startOnlineUserListPage(this)
            }
            is LiveRoomInfoMainComposeViewModel.UiEvent.JumpLiveUserCardPage -> {
                // 跳转资料卡前，关闭当前页面
                finish()
                // finish() above only marks this activity as finishing, so it can still be used as
                // the context to start the user card page.
                LiveComponentProvider.get()
                    .memberComponent
                    .startUserInfoCardActivity(
                        context = this,
                        userID = uiEvent.njId,
                        liveID = uiEvent.liveId,
                        radioID = uiEvent.radioId
                    )
            }
            is LiveRoomInfoMainComposeViewModel.UiEvent.UnFollowUserConfirmDialog -> {
                // Unfollowing happens only on confirm, through fetchFollowUser(isFollow = false).
                // Cancel does nothing.
                showDoubleButtonDialog(
                    title = com.zentezo.hy.basic.ext.getString(R.string.cancel_follow),
                    content = com.zentezo.hy.basic.ext.getString(R.string.cancel_follow_msg),
                    cancelTitle = com.zentezo.hy.basic.ext.getString(R.string.cancel),
                    okTitle = com.zentezo.hy.basic.ext.getString(R.string.confirm),
                    onConfirmClick = { mViewModel.fetchFollowUser(isFollow = false) }
                )
            }
            is LiveRoomInfoMainComposeViewModel.UiEvent.JumpPrettyBandDialog -> showPrettyDialog(
                prettyBand = uiEvent.bandId,
                prettyBandTime = TimerUtil.formatDateTime(uiEvent.latelyReceivedTime / 1000L)
            )
            is LiveRoomInfoMainComposeViewModel.UiEvent.JumpAnnouncementInfoEditPage -> {
                // Unlike the user card branch, this branch starts the edit page first and then
                // closes this page.
                LiveComponentProvider.get().roomInfoComponent.startEditRoomInfoActivity()
                finish()
            }
        }
    }

    override fun finish() {
        super.finish()
        // Applied after super.finish so that every exit path gets the exit animation. This
        // includes the early finish in onCreate when initialization fails.
        overridePendingTransition(0, R.anim.spider_ui_bottom_dialog_exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate. The 0 means no animation for the screen being left.
        overridePendingTransition(R.anim.spider_ui_bottom_dialog_enter, 0)
        super.onCreate(savedInstanceState)
        StatusBarUtils.setWindowTransparentStatusBar(window)
        window.navigationBarColor = Color.BLACK
        // 初始化失败时，退出页面
        if (mViewModel.bindLiveIdAndNjId(njUserId, liveId, fromCrossPkRoom).not()) {
            // After a failed binding, the method logs, finishes and returns before bindUiEvent and
            // setContent. No collector is started and no content is shown.
            LiveRoomInfoMainLogUtil.getLogProvider().log(TAG, "onCreate", "init failed")
            finish()
            return
        }
        bindUiEvent()
        setContent {
            LiveRoomInfoMainScreen(viewModel = mViewModel)
        }
    }

    companion object {
        private const val TAG = "LiveRoomInfoMainActivity"
        // 跳资料卡页面用户id传参
        private const val NJ_USER_ID = "key_nj_user_id"
        // 跳资料卡页面直播id传参
        private const val LIVE_ID = "key_live_id"
        // 是否是跨房 PK 入口判断
        private const val IS_TARGET_CROSS_PK_ROOM = "key_target_cross_pk_room"

        /**
         * 跳转直播间信息
         * liveId : 直播间 id
         * njId：用户 id
         */
        fun start(context: Context, liveId: Long, njId: Long, isTargetCrossPkRoom: Boolean = false) {
            val intent = Intent(context, LiveRoomInfoMainActivity::class.java)
            // Starting an activity from an Application or Service context needs
            // FLAG_ACTIVITY_NEW_TASK. An activity context keeps the default flags.
            if (context is Application || context is Service) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // These keys must match the ones read by the lazy properties. Otherwise the page
            // receives the defaults 0L and false.
            intent.putExtra(LIVE_ID, liveId)
            intent.putExtra(NJ_USER_ID, njId)
            intent.putExtra(IS_TARGET_CROSS_PK_ROOM, isTargetCrossPkRoom)
            context.startActivity(intent)
        }
    }
}
