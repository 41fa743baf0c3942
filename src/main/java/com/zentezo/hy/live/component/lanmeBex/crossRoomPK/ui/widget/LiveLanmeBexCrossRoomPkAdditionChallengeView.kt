/*
 * Hosts the cross-room PK challenge panels and shows one of them at a time, chosen from the
 * challenge model's type and stage. renderChallenge maps the model to a child view, fades that
 * view in through showChallengeView, then passes it the data. A null model hides the panel, except
 * while the gift-success timer is running. While attached, the view forwards countdown ticks from
 * the challenge manager and listens for the first-gift event, which forces the gift-success panel
 * and starts a timer to close it.
 */
package com.zentezo.hy.live.component.lanmeBex.crossRoomPK.ui.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.common.utils.RxTimer
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.manager.LiveRoomOperationCrossRoomPkChallengeManager
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model.LiveRoomOperationCrossRoomPKChallengeBizModel
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.util.LiveRoomOperationCrossRoomPKLogUtil
import com.zentezo.hy.live.component.lanmeBex.crossRoomPK.event.LiveLanmeBexCrossRoomPKFirstSendGiftEvent
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexCrossRoomPkViewAdditionChallengeBinding
import app.event2.EventBusHelper
import live.util.PushDispatcher
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveLanmeBexCrossRoomPkAdditionChallengeView constructor(
    context: Context,
    attr: AttributeSet? = null
) : ConstraintLayout(context, attr) {

    /**
     * Inflated with this view as parent, so the challenge panels are children from construction
     * on.
     */
    val mBinding = LiveLanmeBexCrossRoomPkViewAdditionChallengeBinding.inflate(LayoutInflater.from(context), this)


    private val sendGiftSuccessDelay = 3L
    /**
     * Milliseconds, used as the ObjectAnimator duration of the fade-in.
     */
    private val animationDuration = 300L

    private var currentChallengeView: LiveLanmeBexCrossRoomPkChallengeShowView? = null
    private var alphaAnimator: ObjectAnimator? = null

    /**
     * Created on first read of value, which can also happen in renderChallenge's null branch and
     * in onDetachedFromWindow.
     */
    private val timerLazy = lazy {
        RxTimer()
    }


    /**
     * Called on attach and on each render while attached, with the same listener instance each
     * time.
     */
    private fun registerCountDownListener() {
        LiveRoomOperationCrossRoomPkChallengeManager.get().setListener(countDownListener)
    }

    fun showChallengeView(challengeView: LiveLanmeBexCrossRoomPkChallengeShowView) {
        // Passing the view that is already current skips the fade, so repeated renders of one type
        // do not flicker. Cancelling stops a half-finished fade on the previous view before it is
        // hidden.
        if (challengeView != currentChallengeView) {
            alphaAnimator?.cancel()
            currentChallengeView?.setGone()
            challengeView.setVisible()
            alphaAnimator =
                ObjectAnimator.ofFloat(challengeView, "alpha", 0f, 1f).apply {
                    duration = animationDuration
                    start()
                }
        }
        currentChallengeView = challengeView
    }

    fun hideChallengeView() {
        currentChallengeView?.setGone()
        currentChallengeView = null
    }

    /**
     * Example: type 1 with stage 1 gives the send-gift panel, and type 1 with stage 2 gives the
     * success panel. An unmatched type such as 4 keeps the current panel, which still receives the
     * data at the showChallenge call.
     */
    fun renderChallenge(challengeData: LiveRoomOperationCrossRoomPKChallengeBizModel?) {
        if (isAttachedToWindow) {
            registerCountDownListener()
        }
        LiveRoomOperationCrossRoomPKLogUtil.getLogProvider().e(PushDispatcher.TAG, "renderView", "challengeData : ${challengeData?.type}")
        if (challengeData != null) {
            when (challengeData.type) {
                // send-gift challenge; stage 1 is still sending, otherwise succeeded
                1 -> {
                    if (1 == challengeData.challengeStage) {
                        showChallengeView(mBinding.challengeSendGiftView)
                    } else {
                        showChallengeView(mBinding.challengeSendGiftSuccessView)
                    }
                }
                // people-count challenge
                2 -> {
                    showChallengeView(mBinding.challengePeopleNumView)
                }
                // pk-value challenge
                3 -> {
                    showChallengeView(mBinding.challengePkValueView)
                }
            }
            currentChallengeView?.showChallenge(challengeData)
        } else {
            // A null model is ignored while the success timer runs, so the success panel stays up
            // for its full delay.
            if (timerLazy.value.isTimerActive()) {
                return
            }
            hideChallengeView()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerCountDownListener()
        EventBusHelper.register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCrossRoomPkFirstSendGiftEvent(event: LiveLanmeBexCrossRoomPKFirstSendGiftEvent) {
        val liveId = event.liveId
        // Applies only to the room now playing. A liveId of 0 or below is ignored.
        if (liveId > 0 && liveId == LivePlayerHelper.getInstance().liveId) {
            // Type 1 with stage 2 routes renderChallenge to the send-gift success panel.
            val bizModel = LiveRoomOperationCrossRoomPKChallengeBizModel().apply {
                type = 1
                challengeStage = 2
            }
            renderChallenge(bizModel)
            // 3秒后关闭送礼成功视图
            timerLazy.value.startTimer(sendGiftSuccessDelay, object : RxTimer.RxAction {
                override fun action(l: Long) {
                    LiveRoomOperationCrossRoomPKLogUtil.getLogProvider().info(PushDispatcher.TAG, "onCrossRoomPkFirstSendGiftEvent", "收到推送，3秒之后关闭送礼成功弹窗")
                    // Checked again because a render during the delay may have switched to another
                    // panel.
                    val challengeData = currentChallengeView?.data
                    // 再次确认是送礼成功的时候才关闭
                    if (challengeData != null && challengeData.isSendGiftSuccessState()) {
                        hideChallengeView()
                    }
                }
            })
        }
    }

    /**
     * Ticks are dropped when no panel is current.
     */
    private val countDownListener: (Int) -> Unit = { countDown ->
        currentChallengeView?.updateCountDown(countDown)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusHelper.unregister(this)
        // Disposing the timer here keeps a pending close from acting on a detached view.
        timerLazy.value.disposeTimer()
        alphaAnimator?.cancel()
        LiveRoomOperationCrossRoomPkChallengeManager.get().removeListener(countDownListener)
    }
}
