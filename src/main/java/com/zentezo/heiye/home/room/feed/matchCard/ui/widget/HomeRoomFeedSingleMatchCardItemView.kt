/*
 * Shows one match card's background effect and reports when the card becomes visible. bind stores
 * the model and the exposure listener, then starts an effect built from the model's backgroundURL.
 * After that, onVisibleHint either pauses the effect, or reports exposure and replays it. bind has
 * to run first for exposure to be reported; before that, becoming visible only replays the effect.
 */
package com.zentezo.heiye.home.room.feed.matchCard.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.databinding.HomeRoomFeedSingleMatchCardViewBinding
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedMatchBannerSingleMatchInfoBizModel
import com.zentezo.heiye.home.room.main.utils.HomeRoomMainLogUtil
import effect2.DisplayConfig
import effect2.EffectState

/**
 * @Description 单匹配卡片样式
 */
class HomeRoomFeedSingleMatchCardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {
        private const val TAG = "HomeRoomFeedSingleMatchCardItemView"
    }

    /**
     * Inflated lazily with attachToParent set to true, so the first access adds the layout's root
     * as a child of this FrameLayout.
     */
    private val binding by lazy {
        HomeRoomFeedSingleMatchCardViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Each bind call overwrites this, so passing null to bind clears any listener set earlier.
     */
    var matchCardExposureListener: ((bizModel: HomeRoomFeedMatchBannerSingleMatchInfoBizModel) -> Unit)? =
        null
    /**
     * Stays null until bind runs; while it is null, becoming visible replays the effect but
     * reports no exposure.
     */
    private var bizModel: HomeRoomFeedMatchBannerSingleMatchInfoBizModel? = null

    /**
     * fragment 可见性变化
     *
     * @param visibleToUser Boolean
     */
    fun onVisibleHint(visibleToUser: Boolean) {

        HomeRoomMainLogUtil.getLogProvider().e(
            TAG, "onVisibleHint", "visibleToUser = $visibleToUser"
        )

        // There is no repeat check here, so each call with true reports exposure again;
        // HomeRoomFeedSingleMatchCardView drops repeated values before they reach this method.
        if (!visibleToUser) {
            pauseAnimation()
        } else {
            bizModel?.let {
                matchCardExposureListener?.invoke(it)
            }
            replayAnimation()
        }
    }

    fun pauseAnimation() {
        binding.effectView.run {
            // The isRunning check keeps pauseAnim from being called on an effect that is already
            // stopped.
            if (isRunning()) {
                pauseAnim()
            }
        }
    }

    fun replayAnimation() {
        binding.effectView.run {
            // Replays only when the effect is stopped, so a visible card that is already animating
            // is left as it is.
            if (!isRunning()) {
                replayAnim(1f)
            }
        }
    }

    /**
     * 设置数据
     *
     * @param data HomeRoomFeedMatchBannerSingleMatchInfoBizModel
     */
    fun bind(
        data: HomeRoomFeedMatchBannerSingleMatchInfoBizModel,
        isSettling: Boolean,
        matchCardExposureListener: ((bizModel: HomeRoomFeedMatchBannerSingleMatchInfoBizModel) -> Unit)?
    ) {
        bizModel = data
        this.matchCardExposureListener = matchCardExposureListener
        // A new EffectState is built on every bind from the model's backgroundURL, with
        // R.drawable.common_bg_fdfcff_radius_12 set as the DisplayConfig progress drawable.
        val effectState = EffectState(data.backgroundURL).apply {
            val callback = DisplayConfig().apply {
                progress = R.drawable.common_bg_fdfcff_radius_12
            }
            this.callback = callback
            clearRepeatCount()
        }
        binding.effectView.playAnim(effectState, isSettling)
    }

}
