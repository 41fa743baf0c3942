/*
 * Shows the judge seats for the round-singing game and turns taps on them into join and leave
 * flows. Each flow checks the user's seat and the round state, shows a confirm dialog, and only on
 * confirmation calls the callback set from outside, so this view never changes seats itself. A
 * delayed main-thread task clears the view model's invite state when the judge countdown ends.
 * startJudgeTimer starts that task, and cancelJudgeTimer or detaching from the window cancels it.
 * The invite state only changes while a view model is bound through bindViewModel.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import app.manager.ActivityStack

import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundStatus
import com.zentezo.bizarch.dolphin.gardator.scorerseats.DolphinRoundScorerSeatsViewModel
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.showDoubleButtonDialog
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.lanmeBex.roundSinging.manager.LiveLanmeBexRoundSingingConfigManager
import com.zentezo.hy.live.component.lanmeBex.roundSinging.manager.LiveLanmeBexRoundSingingManager
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexRoundSingingJudgeSeatViewBinding

import com.zentezo.hy.live.service.lanmeBex.manager.LiveSeatManager

@StabilityInferred(parameters = 0)
class LiveLanmeBexRoundSingingJudgeSeatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as the parent, so the layout's contents become children of this
     * ConstraintLayout.
     */
    private val binding = LiveLanmeBexRoundSingingJudgeSeatViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )
    private var viewModel: DolphinRoundScorerSeatsViewModel? = null
    private val roundSingingManager by lazy { LiveLanmeBexRoundSingingManager.get() }
    /**
     * Kept as a single instance so the same Runnable can be both posted and cancelled; when it
     * fires it runs cancelJudgeTimer to clear the invite state.
     */
    private val timeoutRunnable = Runnable { cancelJudgeTimer() }

    private var onJoinJudgeSeatClick: (() -> Unit)? = null
    private var onLeaveJudgeSeatClick: (() -> Unit)? = null

    init {
        binding.judgeSeatsView.onJoinJudgeClick = { handleJoinJudgeSeat() }
        binding.judgeSeatsView.onLeaveJudgeClick = { handleLeaveJudgeSeat() }
        // A seat with a positive userID opens that user's info card, while an empty seat (userID 0
        // or less) acts like the join button.
        binding.judgeSeatsView.onScorerSeatItemClick = { item ->
            if (item.userID > 0L) {
                LiveComponentProvider.get().memberComponent.startLiveUserInfoCardActivity(
                    context,
                    item.userID,
                    LivePlayerHelper.getInstance().getLiveId(),
                    LivePlayerHelper.getInstance().getRoomId(),
                    0
                )
            } else {
                handleJoinJudgeSeat()
            }
        }
    }

    fun bindViewModel(vm: DolphinRoundScorerSeatsViewModel) {
        viewModel = vm
        binding.judgeSeatsView.bindViewModel(vm)
    }

    fun handleJoinJudgeSeat() {
        // 用户自己已在麦位，不弹窗
        if (roundSingingManager.isCurrentUserOnTeam() || roundSingingManager.isCurrentUserJudge() || LiveSeatManager.isSelfOnSeat()) {
            return
        }

        // 评分阶段不允许上评委
        if (LiveLanmeBexRoundSingingManager.get().isScoreRound()) {
            toastShort(R.string.live_room_seating_round_singing_score_up_judge_seat_tips)
            return
        }

        // 轮次结算后不允许上评委
        if (LiveLanmeBexRoundSingingManager.get().isRoundSettled()) {
            toastShort(R.string.live_room_seating_round_singing_settled_up_judge_seat_tips)
            return
        }

        val judgeConfig = LiveLanmeBexRoundSingingConfigManager.get().config?.judgeGiftConfigInfo
        // Collects the user ids of occupied seats, skipping the seat whose userId equals the
        // channel id; for seats [0, 5, 9] with channel id 9 this gives [5], and a count of 1 goes
        // to the dialog. If no seats remain, or the live data is missing, the method returns
        // without a dialog.
        val songIds = LiveRoomSeatManager.getInstance().getLiveData(LivePlayerHelper.getInstance().getLiveId())?.seats
            ?.filter { it.userId > 0 && it.userId != LivePlayerHelper.getInstance().getChannelId() }
            ?.map { it.userId }
            ?.takeIf { it.isNotEmpty() }
            ?: return

        LiveLanmeBexRoundSingingManager.get().roundSingingDialogProvider.showJudgeGuideDialog(
            judgeConfig,
            songIds.size
        ) {
            // Checked again on confirm because the round may have entered scoring while the guide
            // dialog was open.
            if (LiveLanmeBexRoundSingingManager.get().isScoreRound()) {
                toastShort(R.string.live_room_seating_round_singing_score_up_judge_seat_tips)
                return@showJudgeGuideDialog
            }
            onJoinJudgeSeatClick?.invoke()
        }
    }

    fun handleLeaveJudgeSeat() {
        // 抢答中/答题中禁止下麦
        val roundStatus = LiveLanmeBexRoundSingingManager.get().roundSingingStateProvider.roundStatus
        // Leaving is refused while the status is GRAB_SCORE or RESPOND_SCORE, and the user gets a
        // toast instead of the dialog.
        if (roundStatus == DolphinRoundStatus.GRAB_SCORE || roundStatus == DolphinRoundStatus.RESPOND_SCORE) {
            toastShort(R.string.live_room_seating_round_singing_judge_leave_seat_refuse)
            return
        }

        // If the current activity is not a FragmentActivity, no dialog appears and nothing else
        // happens.
        getTopActivity()?.showDoubleButtonDialog(
            getString(R.string.base_alert),
            getString(R.string.live_room_seating_round_singing_judge_leave_seat),
            getString(R.string.cancel),
            getString(R.string.confirm),
            {
                // The status is read again on confirm because it may have changed into a scoring
                // phase while the dialog was showing.
                val currentStatus = LiveLanmeBexRoundSingingManager.get().roundSingingStateProvider.roundStatus
                if (currentStatus == DolphinRoundStatus.GRAB_SCORE ||
                    currentStatus == DolphinRoundStatus.RESPOND_SCORE) {
                    toastShort(R.string.live_room_seating_round_singing_judge_leave_seat_refuse)
                    return@showDoubleButtonDialog
                }
                onLeaveJudgeSeatClick?.invoke()
            }
        )
    }

    /**
     * 取消评委倒计时
     */
    fun cancelJudgeTimer() {
        TaskExecutor.cancel(timeoutRunnable)
        // Also runs when the timeout fires, so ending the countdown early and letting it expire
        // both leave the invite state false.
        viewModel?.updateInviteState(false)
    }

    /**
     * 启动评委倒计时
     * @param sceneId 场景ID
     * @param durationSeconds 倒计时时长（秒）
     */
    fun startJudgeTimer(sceneId: String, durationSeconds: Int) {
        val executor = TaskExecutor
        executor.cancel(timeoutRunnable)
        // Any pending timeout is cancelled first, so calling this again restarts the countdown
        // instead of stacking it; 15 seconds becomes 15000 ms.
        executor.postDelayedToMain(timeoutRunnable, durationSeconds * 1000L)
        // This is true only if a view model is bound and updateInviteState reports true, and the
        // result is saved under the given sceneId.
        val shown = viewModel?.updateInviteState(true) == true
        LiveLanmeBexRoundSingingManager.get().saveJudgeBubbleGuideShown(sceneId, shown)
    }

    private fun getTopActivity(): FragmentActivity? {
        return ActivityStack.getInstance().getCurrentActivity() as? FragmentActivity
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the pending timeout is dropped here; the invite state is left as it was.
        TaskExecutor.cancel(timeoutRunnable)
    }

    fun setOnJoinJudgeSeatClick(click: (() -> Unit)?) {
        onJoinJudgeSeatClick = click
    }

    fun setOnLeaveJudgeSeatClick(click: (() -> Unit)?) {
        onLeaveJudgeSeatClick = click
    }

    fun unbindViewModel() {
        // After this, cancelJudgeTimer and startJudgeTimer leave the invite state unchanged, and
        // startJudgeTimer saves false as the shown flag.
        viewModel = null
        binding.judgeSeatsView.unbindViewModel()
    }
}
