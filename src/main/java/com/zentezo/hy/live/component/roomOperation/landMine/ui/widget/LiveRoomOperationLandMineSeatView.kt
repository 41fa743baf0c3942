/*
 * Shows a land-mine game seat's countdown overlay. updateState chooses which child views are
 * visible from the bean's state. countDown is then called on each tick to move the progress bar
 * and the number, and to play a bomb effect at zero. The binding is inflated in every constructor.
 * countDown subtracts from the progress total that updateState sets, so updateState has to run
 * first. bombPlayed carries across ticks so the bomb plays once until a non-zero tick resets it.
 */
package com.zentezo.hy.live.component.roomOperation.landMine.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.utils.shape.DevShape
import com.zentezo.hy.live.service.roomOperation.bean.LiveLandMineGameBean
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationViewMiniGameCountDownBinding
import effect2.EffectState
import shape.ShapeUtils

/**
 * @name 地雷游戏座位倒计时View
 */
class LiveRoomOperationLandMineSeatView : ConstraintLayout {

    private lateinit var binding: LiveRoomOperationViewMiniGameCountDownBinding
    /**
     * Set on a zero tick and cleared on any non-zero tick, so repeated zero ticks play the bomb
     * effect only once.
     */
    private var bombPlayed: Boolean = false

    /**
     * A rounded shape with a translucent black fill. It is built on the first punishment state and
     * reused by this view after that.
     */
    private val bgShapeLazy = lazy {
        MethodTracer.onMethodEnter(5448)
        val devShape = ShapeUtils.getShape(0).setCornerRadius(100f)
            .setSolidColorRes(R.color.standard_black_30)
        MethodTracer.onMethodExit(5448)
        devShape
    }

    private fun getBgShape(): DevShape {
        MethodTracer.onMethodEnter(5449)
        val devShape = bgShapeLazy.value
        MethodTracer.onMethodExit(5449)
        return devShape
    }

    constructor(ctx: Context) : super(ctx) {
        binding = LiveRoomOperationViewMiniGameCountDownBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        binding = LiveRoomOperationViewMiniGameCountDownBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr) {
        binding = LiveRoomOperationViewMiniGameCountDownBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * All four overlays are hidden first, so a null bean or a bean in neither state leaves them
     * all hidden.
     */
    fun updateState(landMineGameBean: LiveLandMineGameBean?) {
        MethodTracer.onMethodEnter(5450)
        binding.tvCount.setGone()
        binding.viewClock.setGone()
        binding.countDownPv.setGone()
        binding.ivPunishment.setGone()
        landMineGameBean?.also {
            if (it.isCountDownState) {
                // Removes the punishment shape this view may have applied earlier.
                background = null
                //内部进度条需要重新设置总时长
                val remainTime = if (it.remainMineTime < 0) 0 else it.remainMineTime
                if (remainTime > 0) {
                    binding.tvCount.setVisible()
                    binding.viewClock.setVisible()
                }
                binding.countDownPv.setVisible()
                binding.countDownPv.setTotalProgress(it.safeTime)
            } else if (it.isPunishmentState) {
                // The punishment state paints the seat with the shared rounded background.
                getBgShape().into(this)
                binding.ivPunishment.setVisible()
            }
        }
        MethodTracer.onMethodExit(5450)
    }

    /**
     * curProgress is the remaining count. The bar is set to total minus remaining, so it fills as
     * time runs out. For example, a total of 10 with curProgress 3 sets the bar to 7.
     */
    fun countDown(curProgress: Int) {
        MethodTracer.onMethodEnter(5451)
        binding.countDownPv.apply {
            setCurProgress(this.mTotalProgress - curProgress)
        }
        if (curProgress == 0) {
            binding.tvCount.setGone()
            binding.viewClock.setGone()
            //播放地雷爆炸
            if (!bombPlayed) {
                // pending and a single repeat are applied through EffectState before playback.
                binding.hyEffectViewMineBomb.playAnim(
                    EffectState("key_svga_mine_big_bomb").apply {
                        pending = true
                        repeatCount = 1
                    })
            }
            bombPlayed = true
        } else {
            bombPlayed = false
            binding.tvCount.setGone()
            binding.viewClock.setGone()
            // A negative tick is clamped to 0. For example, -2 writes "0" to the text, but the
            // text and clock stay hidden.
            val max = if (curProgress < 0) 0 else curProgress
            if (max > 0) {
                binding.tvCount.setVisible()
                binding.viewClock.setVisible()
            }
            binding.tvCount.text = max.toString()
        }
        MethodTracer.onMethodExit(5451)
    }

}
