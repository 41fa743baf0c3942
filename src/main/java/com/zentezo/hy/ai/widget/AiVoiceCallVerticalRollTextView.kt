/*
 * A FrameLayout that inflates its own layout and plays a text-rolling SVGA animation through the
 * binding's rollTextView child. playRollText turns a list of strings into a dynamic entity with
 * buildEntity and starts the animation with it, playing once. isRunning reports the child's state,
 * and stopRoll stops the animation and then clears the child. Detaching from the window calls
 * stopRoll, so the animation and its content never outlive the attachment.
 */
package com.zentezo.hy.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.ai.databinding.AiViewVoiceCallVerticalRollTextViewBinding
import com.zentezo.hy.effect.constant.HYEffectLayerLayoutAlignment
import com.zentezo.hy.effect.params.HYEffectLayerLayoutParams
import com.zentezo.hy.effect.params.HYEffectLayerTextParams
import com.zentezo.hy.effect.util.HYEffectLayerLayoutParamsUtil
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.walrus.common.dynamic.WalrusDynamicEntity
import effect2.EffectState

class AiVoiceCallVerticalRollTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * view; rollTextView is reached only through this binding.
     */
    private val binding: AiViewVoiceCallVerticalRollTextViewBinding =
            AiViewVoiceCallVerticalRollTextViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun stopRoll() {
        MethodTracer.i(39422)
        binding.rollTextView.stopAnim()
        binding.rollTextView.clear()
        MethodTracer.o(39422)
    }

    fun isRunning(): Boolean {
        MethodTracer.i(39421)
        val running = binding.rollTextView.isRunning()
        MethodTracer.o(39421)
        return running
    }

    fun playRollText(contentList: List<String>) {
        MethodTracer.i(39420)
        // The entity carries the texts for the animation asset named here; repeatCount 1 plays it
        // once, and the state is built fresh on each call.
        binding.rollTextView.playAnim(EffectState("svga/ai_anim_voice_call_txt_roll.svga").apply {
            pending = true
            repeatCount = 1
            entity = buildEntity(contentList)
        })
        MethodTracer.o(39420)
    }

    /**
     * An empty list gives null. Every line is left-aligned, wraps to at
     * most two lines, and uses the same colour and a 12 dp size.
     */
    fun buildEntity(contentList: List<String>): WalrusDynamicEntity? {
        MethodTracer.i(39423)
        val params = contentList.mapIndexed { index, content ->
            HYEffectLayerLayoutParams().apply {
                maxLines = 2
                // Titles are 1-based by list position: for ["hi", "bye"] the layers get "text1"
                // and "text2".
                title = "text${index + 1}"
                textParams = HYEffectLayerTextParams().apply {
                    text = content
                    colorString = "#ccfcdcff"
                    fontSize = 12.getDp()
                    spacing = 2
                }
                alignment = HYEffectLayerLayoutAlignment.LEFT
            }
        }
        val walrusDynamicEntity = HYEffectLayerLayoutParamsUtil.toWalrusDynamicEntity(params)
        MethodTracer.o(39423)
        return walrusDynamicEntity
    }

    override fun onDetachedFromWindow() {
        MethodTracer.i(39424)
        super.onDetachedFromWindow()
        // Runs after super, so every detach stops and clears the roll, including one that happens
        // mid-animation.
        stopRoll()
        MethodTracer.o(39424)
    }
}
