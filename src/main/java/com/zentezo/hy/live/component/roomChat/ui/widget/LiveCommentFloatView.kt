/*
 * Shows a floating comment bubble over the live room, only for the live that is currently playing,
 * and is driven by setData. Each setData call resets a countdown from effectiveTime. A shared
 * RxTimer lowers that countdown once per interval tick and hides the view once it drops below
 * zero. A tap on close sets dismissed, which keeps the bubble hidden until a different commentId
 * or liveId arrives and hideAndStopTimer clears the flag. Visibility goes through
 * setVisibleFromFenvaNiaState, so the mini-game state, present data and the dismissed flag must
 * all allow it.
 */
package com.zentezo.hy.live.component.roomChat.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.zentezo.hy.basic.common.richText.ext.setRichText
import com.zentezo.hy.common.utils.RxTimer
import com.zentezo.hy.live.component.roomChat.bean.LiveFloatCommentWidgetInfo
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaInfoCacheManager
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.zentezo.spider.bubble.HYBubbleManager
import com.zentezo.spider.bubble.bean.HYBubbleConfig
import com.zentezo.spider.view.core.ext.dp
import com.zentezo.spider.view.core.ext.quickVisible
import com.zentezo.spider.view.core.ext.setGone
import com.dorvinia.cylavik.livebusiness.databinding.LiveLayoutFloatCommentBinding

/**
 * 公屏气泡浮层
 */
class LiveCommentFloatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: LiveLayoutFloatCommentBinding = LiveLayoutFloatCommentBinding.inflate(LayoutInflater.from(context), this)

    private var widgetInfo: LiveFloatCommentWidgetInfo? = null
    private var dismissed = false //被点击关闭过，不再干预显示,直到新的弹窗数据为止；
    /**
     * Ticks left before the bubble expires; reset to effectiveTime on every setData call that gets
     * past the dismissed check.
     */
    private var remainingTime = 0
    /**
     * Last commentId seen; a change counts as a new bubble, which clears dismissed and fires one
     * exposure event.
     */
    private var commentId: String? = null
    private var liveId = -1L

    private val timer by lazy { RxTimer() } //间隔计时，过期自动关闭

    private val countdownAction = object : RxTimer.RxAction {
        override fun action(count: Long) {
            // Example: with effectiveTime 2 the value goes 1, 0, -1, so the bubble hides on the
            // third tick after setData.
            remainingTime--
            if (remainingTime < 0) {
                hideAndStopTimer()
                widgetInfo = null
                timer.dispose() //已经失效，清除定时任务，每次再显示新的活动弹窗时添加
            }
        }
    }
    init {
        binding.viewClose.setOnClickListener {
            dismissed = true
            setGone()
            timer.dispose() //已经关闭，清除定时任务，每次再显示新的活动弹窗时添加
        }
    }

    private fun hideAndStopTimer() {
        setGone()
        // Clearing dismissed here is what lets a new comment or live show again after the user
        // closed the previous one.
        dismissed = false
        if (timer.isIntervalActive()) {
            timer.disposeInterval()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (timer.isIntervalActive()) {
            timer.disposeInterval()
        }
    }

    fun setData(passwordFloatBubbleWidgetInfo: LiveFloatCommentWidgetInfo?) {
        widgetInfo = passwordFloatBubbleWidgetInfo
        widgetInfo?.let {
            if (it.liveId != LivePlayerHelper.getInstance().liveId) return //不是当前直播间的，不处理
            // Switching rooms hides the old bubble and resets dismissed before the commentId check
            // runs.
            if (it.liveId != liveId) {
                hideAndStopTimer() //隐藏并清除上一个定时器
                liveId = LivePlayerHelper.getInstance().liveId
            }

            if (it.commentId != commentId) {
                //新关联的弹窗，隐藏并清除上一个定时器，再重新计时
                hideAndStopTimer()
                commentId = it.commentId
                //执行曝光采集
                LiveLanvoTixServiceManager.get().getPendantService().floatCommentPendantElementExposure(LivePlayerHelper.getInstance().liveId)
            }

            if (dismissed) return //被点击关闭了，不再干预显示
            // 小游戏进行中，不显示
            setVisibleFromFenvaNiaState(LiveRoomOperationFenvaNiaInfoCacheManager.get().isType3Active())

            // Re-sending the same comment restarts its lifetime, and the interval is only started
            // when none is running, so ticks are not doubled.
            remainingTime = it.effectiveTime
            if (!timer.isIntervalActive()) {
                timer.startInterval(period = 1L, rxAction = countdownAction)
            }

            binding.textRichContent.setRichText(it.multiContentItems, 16.dp, 2)
            // If the bubble loader returns null, the whole view is hidden even though visibility
            // was set just above.
            HYBubbleManager.get().load(context, HYBubbleConfig.Builder()
                .setType(2)
                .setUrl("${it.bgImage}").setTopPadding(10.dp).setLeftPadding(12.dp)
                .setRightPadding(12.dp).setBottomPadding(10.dp)
                .setTargetView(binding.layoutBubble).build()) ?: setGone()
        } ?: setGone()
    }

    /**
     * 根据小游戏状态设置是否显示，需有数据且未被点击关闭才显示
     */
    fun setVisibleFromFenvaNiaState(isPlaying: Boolean) {
        quickVisible(!isPlaying && widgetInfo != null && !dismissed)
    }
}
