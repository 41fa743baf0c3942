/*
 * Full-screen loading view with a fixed background, a looping SVGA animation started as soon as
 * the view is constructed, and a text message. playLoadingAnim can restart the animation with
 * another asset, or stop and hide it when given null or empty.
 */
package com.zentezo.hy.small.game.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.small.game.R
import com.zentezo.hy.small.game.databinding.HyFenvaNiaViewLoadingBinding
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.spider.view.core.ext.setGone
import effect2.EffectState
import effect2.LoadConfig

/**
 * <p>
 * 小游戏加载视图
 * </p>
 */

class HYFenvaNiaLoadingView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflates the binding and attaches it to this layout.
     */
    private val binding = HyFenvaNiaViewLoadingBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.hy_small_game_bg_loading)
        // The bundled loading animation starts immediately on construction.
        playLoadingAnim("svga/hy_small_game_loading.svga")
    }

    fun playLoadingAnim(url: String?) {
        MethodTracer.i(40142)
        // A null or empty url stops any running animation and hides the effect view.
        if (url.isNullOrEmpty()) {
            if (binding.hyEffectViewLoading.isRunning()) {
                binding.hyEffectViewLoading.stopAnim()
            }
            binding.hyEffectViewLoading.setGone()
            MethodTracer.o(40142)
            return
        }

        // Plays in a 100dp by 100dp area, with the repeat count cleared and looping enabled, so it
        // runs until stopped.
        binding.hyEffectViewLoading.playAnim(
            EffectState(url).apply {
                setOwner(
                    LoadConfig().apply {
                        setSize(
                            100.getDp(),
                            100.getDp()
                        )
                    }
                )
                clearRepeatCount()
                setLooping(true)
            }
        )
        MethodTracer.o(40142)
    }


    fun setMessage(message: String?) {
        MethodTracer.i(40143)
        // A null message clears the text.
        binding.tvMessage.text = message
        MethodTracer.o(40143)
    }

    companion object
}
