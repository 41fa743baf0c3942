/*
 * Shows one contest-rank entry as an effect animation inside a FrameLayout. setData stores the
 * bean and starts the effect, attaching to the window starts it again and detaching stops it, so
 * the animation runs only while the view is on screen. playEffect and stopEffect both check
 * isAnimating first, so repeated calls neither restart nor double-stop it.
 */
package com.zentezo.heiye.home.room.feed.contestRank.ui.adapter.wiget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.databinding.HomeRoomFeedContestRankItemViewBinding
import com.zentezo.heiye.home.middleware.effect.manager.HomeMiddlewareEffectMemoryCacheManager
import com.zentezo.heiye.home.room.feed.contestRank.bean.HomeRoomFeedContestRankDetailBean
import com.zentezo.hy.effect.util.HYEffectLayerLayoutParamsUtil
import effect2.DisplayConfig
import effect2.EffectState

class HomeRoomFeedContestRankItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var binding: HomeRoomFeedContestRankItemViewBinding =
        HomeRoomFeedContestRankItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays null until setData runs, which keeps playEffect a no-op for a view attached before it
     * has data.
     */
    private var detailBean: HomeRoomFeedContestRankDetailBean? = null

    fun setData(data: HomeRoomFeedContestRankDetailBean) {
        MethodTracer.i(30785)
        this.detailBean = data
        playEffect()
        MethodTracer.o(30785)
    }

    fun stopEffect() {
        MethodTracer.i(30789)
        if (isAnimating()) {
            binding.hyEffectViewContestRank.stopAnim()
        }
        MethodTracer.o(30789)
    }

    override fun onDetachedFromWindow() {
        MethodTracer.i(30786)
        super.onDetachedFromWindow()
        stopEffect()
        MethodTracer.o(30786)
    }

    override fun onAttachedToWindow() {
        MethodTracer.i(30787)
        super.onAttachedToWindow()
        playEffect()
        MethodTracer.o(30787)
    }

    fun playEffect() {
        MethodTracer.i(30788)
        detailBean?.let { detailBean ->
            if (isAnimating()) return@let

            binding.hyEffectViewContestRank.playAnim(
                EffectState(detailBean.backgroundURL).apply {
                    this.pending = true
                    this.clearRepeatCount()
                    // Builds the layer entity from the bean's layout params with a font scale of
                    // 1.4.
                    this.entity = HYEffectLayerLayoutParamsUtil.toWalrusDynamicEntity(
                        detailBean.effectLayerLayoutParams,
                        fontScale = 1.4f
                    )
                    this.callback = DisplayConfig().apply {
                        this.shown = true
                        // The display text comes from the shared contestRankKey held by the memory
                        // cache manager.
                        this.text = HomeMiddlewareEffectMemoryCacheManager.get().contestRankKey
                    }
                }
            )
        }
        MethodTracer.o(30788)
    }

    fun isAnimating(): Boolean {
        MethodTracer.i(30790)
        return binding.hyEffectViewContestRank.isRunning().apply {
            MethodTracer.o(30790)
        }
    }
}
