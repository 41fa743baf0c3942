/*
 * A seat view for this seat style. It inflates its own binding into the parent and turns off the
 * jockey and the extra feature flag. Charm formatting and like-icon visibility go to a charm use
 * case. On each seat update it hides the landmine and game-description views and switches the
 * singing-wave animation on or off. mBinding is lateinit, so updateSingingWave throws if it runs
 * before attachPresenter has inflated the binding.
 */
package com.zentezo.hy.live.component.lanmeBex.fenvaNia.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.lanmeBex.fenvaNia.useCase.LiveLanmeBexFenvaNiaSeatCharmUseCase
import com.zentezo.hy.live.component.lanmeBex.ui.widget.seat.LiveBaseFunSeatItemView
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.zentezo.spider.view.core.ext.setGone
import com.zentezo.spider.view.core.ext.setVisible
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexFenvaNiaItemViewBinding
import effect2.EffectState

class LiveLanmeBexFenvaNiaSeatItemView
@JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : LiveBaseFunSeatItemView(context, attrs) {

    companion object {
    }

    // Created on the first charm call and then reused for the lifetime of the view.
    private val mSeatCharmUseCase by lazy {
        LiveLanmeBexFenvaNiaSeatCharmUseCase()
    }

    lateinit var mBinding: LiveLanmeBexFenvaNiaItemViewBinding

    override fun formatCharm(charm: Int): String {
        MethodTracer.i(10041)
        val formatted = mSeatCharmUseCase.formatCharm(charm)
        MethodTracer.o(10041)
        return formatted
    }

    override fun isJockeyEnabled(): Boolean = false

    override fun shouldShowLikeIcon(charmValue: Int): Boolean {
        MethodTracer.i(10042)
        // The like icon shows only when the use case says the charm value is within its limit.
        val enabled = mSeatCharmUseCase.isWithinLimit(charmValue)
        MethodTracer.o(10042)
        return enabled
    }

    /**
     * 是否支持说话动画
     */
    override fun isSpeakAnimEnabled(): Boolean = true

    override fun initPresenter() {
    }

    override fun isFeatureEnabled(): Boolean? {
        MethodTracer.i(10039)
        MethodTracer.o(10039)
        return false
    }

    override fun attachPresenter(context: Context?, parentView: LiveBaseFunSeatItemView?) {
        MethodTracer.i(10038)
        // attachToRoot is true, so the layout goes straight under parentView. The returned binding
        // is kept so later calls can reach its views.
        mBinding = LiveLanmeBexFenvaNiaItemViewBinding.inflate(
            LayoutInflater.from(context),
            parentView,
            true
        )
        MethodTracer.o(10038)
    }

    override fun onSeatDataUpdated(position: Int, data: LiveFunSeat) {
        MethodTracer.i(10040)
        // On every update, whatever the data, the landmine and description views are hidden and
        // the nickname is shown. Then the wave state is refreshed.
        landMineView.setGone()
        gameDescView.setGone()
        nicknameView.setVisible()
        updateSingingWave(data)
        MethodTracer.o(10040)
    }

    override fun onViewInflated() {
        // 没有额外需要初始化的 View
    }

    override fun getSeatEmptyBgRes(): Int {
        return R.drawable.live_bg_circle_empty_seat
    }

    /**
     * 设置唱歌的动画
     */
    fun updateSingingWave(data: LiveFunSeat) {
        MethodTracer.i(10043)
        val effectView = mBinding.singWaveHyEffectView
        if (data.isSinging) {
            effectView.setVisible()
            // Skipping playAnim while the animation runs stops it from restarting on each seat
            // refresh while the user keeps singing.
            if (!effectView.isRunning()) {
                effectView.playAnim(EffectState("svga/anim_live_sing_wave.svga").apply {
                    clearRepeatCount()
                })
            }
        } else {
            // When the user is not singing, the view is hidden and its animation is stopped, so
            // nothing keeps playing behind a gone view.
            effectView.setGone()
            effectView.stopAnim()
        }
        MethodTracer.o(10043)
    }
}
