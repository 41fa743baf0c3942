/*
 * Shows and tracks the round-singing interaction dialogs: the grab/respond prompt, the judge-seat
 * guide, the leave-judge confirmation, the score card and the PK result. Most show methods pick a
 * host page the same way: they use the current activity if isAllowedActivity accepts it, and
 * otherwise the first live studio page on the ActivityStack. Most also close the other dialogs
 * first, so one interaction dialog is on screen at a time. Scene and state are read through the
 * two provider lambdas at call time, so the round controller, score options and session id may be
 * null at any call. The provider also keeps per-round memory: score record keys, the last
 * guide-seat key, and the grab/respond phase key with its dismissed flag.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.service

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.manager.ActivityStack
import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.commonui.style.DolphinFont
import com.zentezo.bizarch.dolphin.commonui.style.DolphinImageRes
import com.zentezo.bizarch.dolphin.commonui.style.toDColorRes
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorGrabRespondType
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorTeamType
import com.zentezo.bizarch.dolphin.gardator.pkresult.DolphinRoundPKResultDialogView
import com.zentezo.bizarch.dolphin.gardator.pkresult.DolphinRoundPKResultDialogViewModel
import com.zentezo.bizarch.dolphin.gardator.scorerdialog.DolphinRoundScorerDialogView
import com.zentezo.bizarch.dolphin.gardator.scorerdialog.DolphinRoundScorerDialogViewModel
import com.zentezo.bizarch.dolphin.gardator.scorervote.DolphinRoundScorerVoteDialog
import com.zentezo.bizarch.dolphin.gardator.scorervote.DolphinRoundScorerVoteDialogViewModel
import com.zentezo.bizarch.dolphin.gardator.scorervote.DolphinRoundScorerVoteScoreItemViewModel
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.dialogs.SimpleCenterDialog
import com.zentezo.hy.common.webview.H5DialogWebViewActivity
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomFramework.main.ui.activity.LiveStudioActivity
import com.zentezo.hy.live.component.roomFramework.main.ui.activity.MyLiveStudioActivity
import com.zentezo.hy.live.component.roomInfo.main.ui.activity.LiveRoomInfoMainActivity
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.activity.LiveRoomMemberUserInfoCardMainActivity
import com.zentezo.hy.live.component.roomOperation.main.ui.activity.LiveRoomOperationMainFunCallListActivity
import com.zentezo.hy.live.component.roomOperation.sing.ui.activity.LiveRoomOperationSingBaseActivity
import com.zentezo.hy.live.component.lanmeBex.roundSinging.bean.LiveLanmeBexRoundSingingGrabRespondBean
import com.zentezo.hy.live.component.lanmeBex.roundSinging.lanvoTix.LiveLanmeBexRoundSingingLanvoTixService
import com.zentezo.hy.live.component.lanmeBex.roundSinging.event.LiveLanmeBexRoundSingingDialogEvent
import com.zentezo.hy.live.component.lanmeBex.roundSinging.network.model.LiveLanmeBexRoundSingingJudgeConfigBizModel
import com.zentezo.hy.live.component.lanmeBex.roundSinging.service.contract.LiveLanmeBexRoundSingingDialogContract
import com.zentezo.hy.live.component.lanmeBex.roundSinging.service.contract.LiveLanmeBexRoundSingingSceneContract
import com.zentezo.hy.live.component.lanmeBex.roundSinging.service.contract.LiveLanmeBexRoundSingingStateContract
import com.zentezo.hy.live.component.lanmeBex.roundSinging.ui.dialog.LiveLanmeBexRoundSingingGrabRespondDialog
import com.zentezo.hy.live.component.lanmeBex.roundSinging.utils.LiveLanmeBexRoundSingingLogUtil
import com.zentezo.hy.live.component.lanmeBex.roundSinging.utils.autoJoinJudgeSeatRecordKey
import com.zentezo.hy.live.component.lanmeBex.roundSinging.utils.hasCurrentUserScored
import com.zentezo.hy.live.component.lanmeBex.roundSinging.utils.scorerVoteRecordKey
import com.zentezo.hy.live.component.lanmeBex.roundSinging.utils.toPKResult
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.livebusiness.R
import dolphin.round.model.DolphinRoundModel
import dolphin.round.model.DolphinRoundTeam
import dolphin.round.model.SessionModel
import style.DolphinBackgroundStyle as BackgroundStyle
import style.Fill
import style.DolphinTextStyle as TextStyle2

/**
 * 轮次唱歌弹窗提供器。
 */
class LiveLanmeBexRoundSingingDialogProvider(
    private val sceneProvider: () -> LiveLanmeBexRoundSingingSceneContract?,
    private val stateProvider: () -> LiveLanmeBexRoundSingingStateContract?
) : LiveLanmeBexRoundSingingDialogContract {
    companion object {}

    /**
     * Held so that isShowingJudgeGuideDialog can report it and so that the button handlers and
     * dismissAllDialogs can close it; it is null when no guide dialog has been created or it was
     * closed through dismissJudgeGuideDialog.
     */
    private var judgeGuideDialog: Dialog? = null

    /**
     * Replaced on every showLeaveJudgeDialog; only dismissLeaveJudgeDialog sets it back to null.
     */
    private var leaveJudgeDialog: Dialog? = null

    /**
     * The dialog's own dismiss listener resets this to null, so a card closed by back or an
     * outside touch no longer blocks the next showJudgeVoteDialog.
     */
    private var judgeVoteDialog: Dialog? = null

    /**
     * Set after the PK result dialog is shown; both of the view's close paths clear it through
     * dismissPkResultDialog.
     */
    private var pkResultDialog: Dialog? = null

    /**
     * One instance is bound to grabRespondHost and reused for later pushes; showGrabRespondDialog
     * builds a new one when the host page changes.
     */
    private var grabRespondDialog: LiveLanmeBexRoundSingingGrabRespondDialog? = null

    /** 抢唱/迎战弹窗所依附的页面。 */
    private var grabRespondHost: Activity? = null

    /** 抢唱/迎战弹窗关闭后，同一阶段 payload 重推不再重新弹出。 */
    private var grabRespondDismissed: Boolean = false

    /** 当前互动阶段标识，阶段变化时重置弹窗关闭状态。 */
    private var phaseKey: String = ""

    /**
     * Holds scorerVoteRecordKey values, added when the user picks a score or the countdown runs
     * out; because it is a set, a repeated key is stored once. Only clearSubmittedScoreRecords
     * empties it.
     */
    private val submittedScoreRecords = mutableSetOf<String>()

    /**
     * Holds only the last key, so checking a new round replaces the key of the previous round.
     */
    private var guideJoinJudgeSeatRecord: String? = null

    /**
     * 关闭所有弹窗，并清理乐迷裁判座位提示记录。
     */
    override fun clearAllData() {
        MethodTracer.i(9589)
        // Clears the guide-seat key but leaves submittedScoreRecords, phaseKey and
        // grabRespondDismissed as they are; those change only through clearSubmittedScoreRecords,
        // a new phase key or dismissGrabRespondDialog.
        dismissAllDialogs()
        clearShowGuideJoinJudgeSeatRecords()
        MethodTracer.o(9589)
    }

    /** 清理乐迷裁判座位提示记录。 */
    override fun clearShowGuideJoinJudgeSeatRecords() {
        guideJoinJudgeSeatRecord = null
    }

    /** 清理与当前轮次绑定的前端计分卡去重记录。 */
    override fun clearSubmittedScoreRecords() {
        MethodTracer.i(9591)
        submittedScoreRecords.clear()
        MethodTracer.o(9591)
    }

    /** 关闭抢唱/迎战弹窗，并重置关闭状态。 */
    override fun dismissGrabRespondDialog() {
        MethodTracer.i(9587)
        // The flag is reset after the dismiss call, so the next showGrabRespondDialog starts with
        // a fresh dialog and no suppression carried over from the previous instance.
        grabRespondDialog?.dismissWithAnimation(animated = false)
        // Detaches the caller's callback from the closed instance before the reference is dropped.
        grabRespondDialog?.setOnGrabRespondClick(null)
        grabRespondDialog = null
        grabRespondHost = null
        grabRespondDismissed = false
        MethodTracer.o(9587)
    }

    /** 关闭计分弹窗。 */
    override fun dismissJudgeVoteDialog() {
        MethodTracer.i(9585)
        judgeVoteDialog?.dismiss()
        judgeVoteDialog = null
        MethodTracer.o(9585)
    }

    /** 判断当前用户是否已经提交过该轮次计分。 */
    override fun hasCurrentUserScored(round: DolphinRoundModel, userId: Long): Boolean {
        MethodTracer.i(9590)
        // The local record set is handed to the extension, so a score that was picked or waived in
        // this card can count for the round together with the round data.
        val result = round.hasCurrentUserScored(currentUserID = userId, submittedScorerVoteRecordKeys = submittedScoreRecords)
        MethodTracer.o(9590)
        return result
    }

    /** 判断是否已经为当前轮次提示过乐迷裁判座位，并记录本次轮次。 */
    override fun hasGuideJoinJudgeSeatRecord(round: DolphinRoundModel, userId: Long): Boolean {
        MethodTracer.i(9592)
        // Check-and-set: for key K with nothing stored, the first call returns false and stores K,
        // and a second call returns true. A round with key L then returns false and replaces K.
        val record = round.autoJoinJudgeSeatRecordKey()
        val result = guideJoinJudgeSeatRecord == record

        LiveLanmeBexRoundSingingLogUtil.main.log(
            className = "LiveLanmeBexRoundSingingDialogProvider",
            methodName = "hasGuideJoinJudgeSeatRecord",
            message = "result = $result, record = $record, submittedAutoJoinJudgeRecordKeys = $guideJoinJudgeSeatRecord"
        )

        guideJoinJudgeSeatRecord = record
        MethodTracer.o(9592)
        return result
    }

    /** 乐迷裁判导视弹窗是否正在展示。 */
    override fun isShowingJudgeGuideDialog(): Boolean {
        MethodTracer.i(9583)
        // When no guide dialog exists, this is false.
        val result = judgeGuideDialog?.isShowing == true
        MethodTracer.o(9583)
        return result
    }

    /** 构建乐迷计分卡的分值列表。 */
    private fun buildScoreItems(): List<DolphinRoundScorerVoteScoreItemViewModel> {
        MethodTracer.i(9596)
        // A missing scene, controller, scoreConfig or option list yields an empty list. Otherwise
        // there is one item per option, in the same order, carrying its card image URL and score.
        val items = sceneProvider()
            ?.getRoundController()
            ?.scoreConfig
            ?.scoreOptions
            .orEmpty()
            .map { option ->
                DolphinRoundScorerVoteScoreItemViewModel(
                    imageRes = DolphinImageRes(option.cardImageURL),
                    score = option.score
                )
            }
        MethodTracer.o(9596)
        return items
    }

    /** 关闭所有互动弹窗。 */
    private fun dismissAllDialogs() {
        MethodTracer.i(9598)
        // Closes every dialog the provider holds. Used before the guide, score-card and PK dialogs
        // are shown, and by clearAllData.
        dismissGrabRespondDialog()
        dismissLeaveJudgeDialog()
        dismissJudgeGuideDialog()
        dismissJudgeVoteDialog()
        dismissPkResultDialog()
        MethodTracer.o(9598)
    }

    /** 主动离开座位确认弹窗的关闭入口。 */
    private fun dismissLeaveJudgeDialog() {
        MethodTracer.i(9595)
        leaveJudgeDialog?.dismiss()
        leaveJudgeDialog = null
        MethodTracer.o(9595)
    }

    /** 关闭 PK 结果弹窗。 */
    private fun dismissPkResultDialog() {
        MethodTracer.i(9597)
        pkResultDialog?.dismiss()
        pkResultDialog = null
        MethodTracer.o(9597)
    }

    /** 乐迷裁判座位导视弹窗的关闭入口。 */
    private fun dismissJudgeGuideDialog() {
        MethodTracer.i(9594)
        judgeGuideDialog?.dismiss()
        judgeGuideDialog = null
        MethodTracer.o(9594)
    }

    /**
     * 查找直播间页面，优先 LiveStudioActivity，其次 MyLiveStudioActivity。
     */
    private fun findLiveStudioActivity(): FragmentActivity? {
        MethodTracer.i(9600)
        // MyLiveStudioActivity is consulted only when no LiveStudioActivity is on the stack.
        var activities: List<*>? = ActivityStack.getInstance().getActivities(LiveStudioActivity::class.java)
        if (activities.isNullOrEmpty()) {
            activities = ActivityStack.getInstance().getActivities(MyLiveStudioActivity::class.java)
        }
        // Takes the first match; if that entry is not a FragmentActivity the result is null and
        // the caller shows nothing.
        val result = activities?.firstOrNull() as? FragmentActivity
        MethodTracer.o(9600)
        return result
    }

    private fun currentFragmentActivity(): FragmentActivity? {
        MethodTracer.i(9593)
        // A top activity that is not a FragmentActivity yields null, and the show methods then
        // return without showing anything.
        val result = ActivityStack.getInstance().currentActivity as? FragmentActivity
        MethodTracer.o(9593)
        return result
    }

    /** 当前页面是否可以直接承载互动弹窗，否则改用直播间页面。 */
    private fun isAllowedActivity(activity: Activity): Boolean {
        MethodTracer.i(9599)
        // These pages may host the dialogs directly; for any other top page, callers fall back to
        // findLiveStudioActivity.
        val result = activity is LiveRoomMemberUserInfoCardMainActivity
                || activity is LiveRoomOperationMainFunCallListActivity
                || activity is H5DialogWebViewActivity
                || ModuleServiceUtil.SocialService.imService.isLiveRoomConversationsActivity(activity)
                || activity is LiveRoomOperationSingBaseActivity
                || activity is LiveRoomInfoMainActivity
        MethodTracer.o(9599)
        return result
    }

    /**
     * 展示抢唱/迎战弹窗；同一阶段被关闭后不再重新弹出。
     */
    override fun showGrabRespondDialog(bean: LiveLanmeBexRoundSingingGrabRespondBean, function: (() -> Unit)?) {
        MethodTracer.i(9586)
        // The return form ends the trace and returns Unit in one step; the same pattern is used on
        // every early exit below.
        val currentActivity = currentFragmentActivity() ?: return MethodTracer.o(9586)
        val targetActivity = if (isAllowedActivity(currentActivity)) {
            currentActivity
        } else {
            findLiveStudioActivity() ?: return MethodTracer.o(9586)
        }
        // An already visible dialog is left as it is: the new bean is not applied and the phase
        // tracking below is skipped.
        if (grabRespondDialog?.isShowing == true) {
            MethodTracer.o(9586)
            return
        }
        // Example: with "p1" stored, a bean with "p2" switches the phase and clears the flag. A
        // bean with an empty key keeps "p1" and its flag.
        if (bean.phaseKey.isNotEmpty() && bean.phaseKey != phaseKey) {
            phaseKey = bean.phaseKey
            grabRespondDismissed = false
        }
        // One instance is reused across pushes on the same page. Its dismiss listener marks the
        // phase as dismissed, so a later push in the same phase returns at the next check.
        if (grabRespondDialog == null || grabRespondHost !== targetActivity) {
            grabRespondHost = targetActivity
            grabRespondDialog = LiveLanmeBexRoundSingingGrabRespondDialog(targetActivity).apply {
                setDismissListener(object : SimpleCenterDialog.DismissListener {
                    override fun onDismiss() {
                        MethodTracer.i(9568)
                        // The identity check makes sure that dismissing an instance which has
                        // already been replaced does not suppress the current one.
                        if (grabRespondDialog === this@apply) grabRespondDismissed = true
                        MethodTracer.o(9568)
                    }
                })
            }
        }
        // Set by the dismiss listener once the dialog was closed in this phase; this stops
        // repeated pushes from reopening it.
        if (grabRespondDismissed) {
            MethodTracer.o(9586)
            return
        }
        // The other dialogs are closed, but the grab/respond instance is kept so that it can be
        // reused.
        dismissLeaveJudgeDialog()
        dismissJudgeGuideDialog()
        dismissJudgeVoteDialog()
        dismissPkResultDialog()
        // The bean and the callback are applied on every show, before showIfNotShowing, so a
        // reused instance displays the latest push.
        grabRespondDialog?.let {
            LiveLanmeBexRoundSingingDialogEvent.post()
            it.setData(bean)
            it.setOnGrabRespondClick(function)
            it.showIfNotShowing()
        }
        // The exposure event is reported only when the dialog is actually shown. GRAB mode reports
        // the grab label, and every other mode reports the respond label.
        LiveLanmeBexRoundSingingLanvoTixService.get()
            .onRoundSingingGrabRespondDialogElementExposureEvent(
                liveId = LivePlayerHelper.getInstance().liveId,
                jockeyId = LivePlayerHelper.getInstance().channelId,
                operate = if (bean.mode == DolphinGardaTorGrabRespondType.GRAB) "抢唱" else "迎战",
                roundNumber = bean.roundIndex,
                sessionId = stateProvider()?.roundSessionId
            )
        MethodTracer.o(9586)
    }

    /**
     * 展示乐迷裁判座位导视弹窗，确认后执行回调。
     */
    override fun showJudgeGuideDialog(
        model: LiveLanmeBexRoundSingingJudgeConfigBizModel?,
        day: Int,
        function: (() -> Unit)?
    ) {
        MethodTracer.i(9581)
        // Everything is closed before the host lookup, so even when the lookup fails no earlier
        // dialog stays on screen.
        dismissAllDialogs()
        val currentActivity = currentFragmentActivity() ?: return MethodTracer.o(9581)
        val targetActivity = if (isAllowedActivity(currentActivity)) {
            currentActivity
        } else {
            findLiveStudioActivity() ?: return MethodTracer.o(9581)
        }

        val dialog = Dialog(targetActivity)
        // The subtitle joins gift price and day count: for example, price 10 and day 3 give "10
        // x3". The title and gift icon fall back to empty strings when model is null. Confirm runs
        // the callback before the dialog closes.
        val dialogContentView = DolphinRoundScorerDialogView(targetActivity).apply {
            // 配置计分弹窗的 ViewModel，包括字体、样式和内容
            bindViewModel(
                DolphinRoundScorerDialogViewModel(
                    primaryStyle = TextStyle2(font = DolphinFont("iconfont/productSans.ttf")),
                    secondaryStyle = TextStyle2(font = DolphinFont("iconfont/huXiaoBoMengNanTiRegular.otf")),
                    whiteStyle = TextStyle2(font = DolphinFont("iconfont/huXiaoBoMengNanTiRegular.otf")),
                    backgroundRes = DolphinImageRes(R.drawable.gardator_joinjudgedialog_background),
                    title = model?.giftName.orEmpty(),
                    giftIconRes = DolphinImageRes(model?.giftIcon.orEmpty()),
                    coinIconRes = DolphinImageRes(R.drawable.live_icon_gold_coin),
                    subtitle = "${model?.giftPrice} x$day"
                )
            )

            // 设置取消按钮的点击事件，点击后关闭弹窗
            onCancelClick = {
                MethodTracer.i(9570)
                MethodTracer.i(9569)
                dismissJudgeGuideDialog()
                MethodTracer.o(9569)
                MethodTracer.o(9570)
            }

            // 设置确认按钮的点击事件，点击后执行传入的回调函数并关闭弹窗
            onConfirmClick = {
                MethodTracer.i(9572)
                MethodTracer.i(9571)
                function?.invoke()
                dismissJudgeGuideDialog()
                MethodTracer.o(9571)
                MethodTracer.o(9572)
            }
        }
        dialog.setContentView(dialogContentView)
        // 设置对话框的窗口属性，调整对话框的布局、位置和背景
        dialog.window?.run {
            setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Back and outside touch are disabled, so only the cancel and confirm buttons close the
        // dialog; both go through dismissJudgeGuideDialog, which clears the field.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // 发送对话框事件
        LiveLanmeBexRoundSingingDialogEvent.post()
        // 保存对话框引用并显示对话框
        judgeGuideDialog = dialog
        dialog.show()
        MethodTracer.o(9581)
    }

    /** 弹出计分卡，并在选择或倒计时结束后关闭弹窗。 */
    override fun showJudgeVoteDialog(round: DolphinRoundModel) {
        MethodTracer.i(9584)
        // Example: scoreAbstainSeconds 3 gives a 5-second countdown, 10 stays 10, and 0 or a
        // negative value gives 5.
        val countdownDuration = round.scoreAbstainSeconds.coerceAtLeast(5)
        // The key is computed once, so the score and countdown callbacks both record the same
        // round.
        val recordKey = round.scorerVoteRecordKey()
        // An open card is kept as it is; if this check did not come first, dismissAllDialogs would
        // close it and show a new one.
        if (judgeVoteDialog?.isShowing == true) {
            MethodTracer.o(9584)
            return
        }
        dismissAllDialogs()
        val currentActivity = currentFragmentActivity() ?: return MethodTracer.o(9584)
        val targetActivity = if (isAllowedActivity(currentActivity)) {
            currentActivity
        } else {
            findLiveStudioActivity() ?: return MethodTracer.o(9584)
        }
        val scorerView = DolphinRoundScorerVoteDialog(targetActivity).apply {
            // 配置计分卡的标题、分值列表和倒计时
            applyViewModel(
                DolphinRoundScorerVoteDialogViewModel(
                    title = getString(R.string.live_room_seating_round_singing_judge_vote_title),
                    scoreItems = buildScoreItems()
                ).apply {
                    setCountdownSeconds(countdownDuration)
                }
            )
        }
        // A fullscreen translucent theme lets the card lay itself out over the whole window.
        val dialog = Dialog(
            targetActivity,
            android.R.style.Theme_Translucent_NoTitleBar_Fullscreen
        )
        dialog.setContentView(scorerView)
        // The card can be closed by back or an outside touch. Closing it this way adds no record
        // key, so a later call can show the card again for the same round.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        // This listener runs on every dismissal, including the ones triggered from the callbacks
        // below.
        dialog.setOnDismissListener { judgeVoteDialog = null }
        LiveLanmeBexRoundSingingDialogEvent.post()
        dialog.show()
        // Assigned after show; from here on, isShowing protects against a second card.
        judgeVoteDialog = dialog
        // On a pick, the dialog closes, a success toast appears, the key is recorded, and the
        // score is submitted through the round controller if one exists. The key is recorded even
        // when no controller is available. The click is reported afterwards.
        scorerView.onScoreSelected = {
            MethodTracer.i(9574)
            MethodTracer.i(9573)
            dialog.dismiss()
            toastShort(R.string.live_room_seating_round_singing_judge_vote_success_tips)
            submittedScoreRecords += recordKey
            sceneProvider()?.getRoundController()?.submitScore(it.score)
            dismissJudgeVoteDialog()
            LiveLanmeBexRoundSingingLanvoTixService.get().onRoundSingingJudgeVoteDialogAppClickEvent(
                score = it.score,
                liveId = LivePlayerHelper.getInstance().liveId,
                jockeyId = LivePlayerHelper.getInstance().channelId,
                roundNumber = round.roundIndex,
                sessionId = stateProvider()?.roundSessionId
            )
            MethodTracer.o(9573)
            MethodTracer.o(9574)
        }
        // A countdown expiry shows the waiver toast and records the key without submitting a
        // score, so hasCurrentUserScored treats a waived round the same way as a scored one.
        scorerView.onCountdownFinish = {
            MethodTracer.i(9576)
            MethodTracer.i(9575)
            toastShort(R.string.live_room_seating_round_singing_judge_vote_waiver)
            dialog.dismiss()
            submittedScoreRecords += recordKey
            MethodTracer.o(9575)
            MethodTracer.o(9576)
        }
        // Reported once for each card actually shown, after the callbacks are attached.
        LiveLanmeBexRoundSingingLanvoTixService.get()
            .onRoundSingingJudgeVoteDialogElementExposureEvent(
                liveId = LivePlayerHelper.getInstance().liveId,
                jockeyId = LivePlayerHelper.getInstance().channelId,
                roundNumber = round.roundIndex,
                sessionId = stateProvider()?.roundSessionId
            )
        MethodTracer.o(9584)
    }

    /** 离开乐迷裁判座位的确认弹窗。 */
    override fun showLeaveJudgeDialog() {
        MethodTracer.i(9582)
        // Only a previous leave confirmation is closed here; the other dialogs stay open. The host
        // is the current activity, with no allowed-page check and no fallback.
        dismissLeaveJudgeDialog()
        val currentActivity = currentFragmentActivity() ?: return MethodTracer.o(9582)
        // The positive button asks the round controller to leave the scorer seat; an AlertDialog
        // button click also closes the dialog.
        leaveJudgeDialog = AlertDialog.Builder(currentActivity)
            .setTitle(R.string.live_room_seating_round_singing_leave_judge_dialog_title)
            .setMessage(R.string.live_room_seating_round_singing_leave_judge_dialog_content)
            .setPositiveButton(R.string.live_room_seating_round_singing_leave_judge_seat) { _, _ ->
                sceneProvider()?.getRoundController()?.leaveScorer()
            }
            .setNegativeButton(R.string.live_cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .create()
        leaveJudgeDialog?.show()
        MethodTracer.o(9582)
    }

    /** 根据结算结果展示 PK 结果弹窗。 */
    override fun showPKResultDialog(sessionData: SessionModel, teamA: DolphinRoundTeam, teamB: DolphinRoundTeam) {
        MethodTracer.i(9588)
        // Everything is closed before the settle-result and host checks, so an early return still
        // leaves no old dialog on screen.
        dismissAllDialogs()
        DLog.logDebug(
            tag = "DemoLiveRoundPresentationCoordinator",
            message = "showPKResultDialog settleResult=${sessionData.settleResult}"
        )
        // With no settle result, nothing is shown.
        val settleResult = sessionData.settleResult ?: return MethodTracer.o(9588)
        val currentActivity = currentFragmentActivity() ?: return MethodTracer.o(9588)
        val targetActivity = if (isAllowedActivity(currentActivity)) {
            currentActivity
        } else {
            findLiveStudioActivity() ?: return MethodTracer.o(9588)
        }
        val pkResultView = DolphinRoundPKResultDialogView(targetActivity)
        // Team A is checked first. An MVP listed in both teams maps to TEAM_A, and one listed in
        // neither maps to UNKNOWN.
        val mvpSide = when {
            teamA.members.any { member -> member.userId == settleResult.mvpUser.userId } -> DolphinGardaTorTeamType.TEAM_A
            teamB.members.any { member -> member.userId == settleResult.mvpUser.userId } -> DolphinGardaTorTeamType.TEAM_B
            else -> DolphinGardaTorTeamType.UNKNOWN
        }
        pkResultView.attachViewModel(
            DolphinRoundPKResultDialogViewModel(
                teamABorder = BackgroundStyle(Fill.Solid(R.color.gardator_pk_result_team_a_border.toDColorRes())),
                teamBBorder = BackgroundStyle(Fill.Solid(R.color.live_room_seating_round_singing_pk_result_team_b_border.toDColorRes())),
                teamABackground = DolphinImageRes(R.drawable.gardator_pkresult_winbackground_redteam),
                teamBBackground = DolphinImageRes(R.drawable.gardator_pkresult_winbackground_blueteam),
                drawBackground = DolphinImageRes(R.drawable.gardator_pkresult_drawbackground),
                contributionTag = DolphinImageRes(R.drawable.gardator_pkresult_contributiontag)
            ).also {
                // The winning side is converted with toPKResult to set the result state.
                it.setResult(settleResult.winnerSide.toPKResult())
                // Each side shows at most four avatars: a team of six shows its first four
                // members, and a team of two shows both.
                it.updateTeamUsers(
                    teamAAvatarURLs = teamA.members.map { s -> s.avatarUrl}.take(4),
                    teamBAvatarURLs = teamB.members.map { s -> s.avatarUrl}.take(4)
                )
                it.setTeamInfo(
                    title = settleResult.mvpUser.avatarUrl,
                    subtitle = settleResult.mvpUser.nickname,
                    teamSide = mvpSide
                )
                it.setScores(
                    scoreA = settleResult.popularityKingUser.avatarUrl,
                    scoreB = settleResult.popularityKingUser.nickname
                )
            }
        )
        // Closing by button and closing by countdown both go through dismissPkResultDialog, which
        // also clears the stored reference.
        pkResultView.onCloseClick = {
            MethodTracer.i(9578)
            MethodTracer.i(9577)
            dismissPkResultDialog()
            MethodTracer.o(9577)
            MethodTracer.o(9578)
        }
        pkResultView.onCountdownFinished = {
            MethodTracer.i(9580)
            MethodTracer.i(9579)
            dismissPkResultDialog()
            MethodTracer.o(9579)
            MethodTracer.o(9580)
        }
        val dialog = Dialog(targetActivity, R.style.CommonDialog).apply {
            setContentView(pkResultView)
            setCancelable(true)
            // Back closes this dialog, but an outside touch does not.
            setCanceledOnTouchOutside(false)
            window?.run {
                setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.CENTER)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        LiveLanmeBexRoundSingingDialogEvent.post()
        dialog.show()
        // The reference is stored after show so that dismissAllDialogs and the close callbacks can
        // reach this dialog.
        pkResultDialog = dialog
        MethodTracer.o(9588)
    }
}
