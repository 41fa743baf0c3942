/*
 * Shows a game's name, description and looping animated icon inside a horizontal live card, and
 * lets the feed pause and resume that icon's animation while the list scrolls. A caller first
 * binds the model through bindData, which also reads the scroll state to decide how the icon
 * starts. The feed then calls pauseAllAnimEffect to stop the icon or replayAllAnimEffect to queue
 * its replay on the scheduler it passes in.
 */
package com.zentezo.heiye.home.room.feed.liveCard.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.zentezo.heiye.home.databinding.HomeRoomFeedHorizontalLiveCardInteractStatusGViewBinding
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedHorizontalLiveCardInteractInfoGBizModel
import com.zentezo.hy.basic.feed.BasicFeedResumeTaskScheduler
import com.zentezo.hy.basic.ui.multiadapter.contract.BasicSupportScrollStateChangeObserver
import com.zentezo.hy.basic.ui.multiadapter.define.BasicRecyclerViewItemViewScrollState
import com.zentezo.hy.basic.ui.multiadapter.util.BasicItemProviderUtil

import effect2.EffectState
import shape.ShapeUtils

/**
 * 房间流横向直播卡片的互动状态组件
 */
class HomeRoomFeedHorizontalLiveCardInteractStatusGView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs),
    BasicSupportScrollStateChangeObserver<HomeRoomFeedHorizontalLiveCardInteractInfoGBizModel> {
    /**
     * 页面滑动状态获取器
     */
    override var scrollState: (() -> BasicRecyclerViewItemViewScrollState)? = null

    /**
     * Inflated on first access with this view as parent, so whichever method runs first attaches
     * the layout.
     */
    private val mBinding by lazy {
        HomeRoomFeedHorizontalLiveCardInteractStatusGViewBinding.inflate(
            LayoutInflater.from(context), this
        )
    }

    /**
     * The scrollState passed here is read once, when the icon starts playing; a null getter hands
     * isSettling a null value.
     */
    fun bindData(data: HomeRoomFeedHorizontalLiveCardInteractInfoGBizModel, scrollState: (() -> BasicRecyclerViewItemViewScrollState)?) {
        mBinding.gameName.text = data.gameName
        mBinding.gameDesc.text = data.gameDesc
        // 创建Effect状态并配置属性
        mBinding.gameIcon.playAnim(
            EffectState(data.gameIconURL).apply {
                looping = true
                clearRepeatCount()
            }, BasicItemProviderUtil.get().isSettling(scrollState?.invoke())
        )
        // 按配置设置状态背景与游戏名颜色
        try {
            // The rounded solid background is applied only when a color string is present;
            // otherwise the layout keeps its existing background.
            if (!data.gameStatusBackgroundColor.isNullOrEmpty()) {
                ShapeUtils.getShape(0).setCornerRadius(20F).setSolidColor(data.gameStatusBackgroundColor.orEmpty()).into(mBinding.gameStatusLayout)
            }
            if (!data.gameNameTextColor.isNullOrEmpty()) {
                // Color.parseColor throws on an unrecognized string; the catch below swallows it,
                // so the background set just above stays applied.
                mBinding.gameName.setTextColor(Color.parseColor(data.gameNameTextColor.toString()))
            }
        } catch (e: Throwable) {
        } // 忽略颜色解析异常
    }

    override fun pauseAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
        // Only a running icon is paused, so repeated calls change nothing.
        if (mBinding.gameIcon.isRunning()) {
            mBinding.gameIcon.pauseAnim()
        }
    }

    override fun replayAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
        if (!mBinding.gameIcon.isRunning()) {
            // Replay is queued on the scheduler rather than run here, keyed by the icon's hash
            // code string; an icon that is already running is left alone.
            taskScheduler.enqueue(mBinding.gameIcon.hashCode().toString(), 30, mBinding.gameIcon) {
                mBinding.gameIcon.replayAnim(1F)
            }
        }
    }

    companion object
}
