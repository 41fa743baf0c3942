/*
 * Shows an activity scene banner in one of two states. The ongoing state has a visible title and a
 * looping wave animation. The preview state has a preview title and an optional time text.
 * resetViews switches to the ongoing state and showSceneTime to the preview state; both toggle the
 * same four views in opposite directions. Each public setter calls one of them before setting the
 * marquee activity name.
 */
package com.zentezo.hy.live.component.roomInfo.activityScene.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.marquee
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.dorvinia.cylavik.livebusiness.databinding.LiveViewActivitySceneActiveBinding
import effect2.EffectState
import app.ui.FontManager

class LiveRoomInfoActivitySceneActiveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {


    lateinit var binding: LiveViewActivitySceneActiveBinding
    private fun init() {
        MethodTracer.i(3104)
        resetViews()
        MethodTracer.o(3104)
    }

    /**
     * resetViews runs first, so the ongoing state replaces a preview state left by an earlier
     * showActivityInfo call.
     */
    fun setActivitySceneBeingStatus(activityName: String) {
        MethodTracer.i(3102)
        resetViews()
        binding.tvContent.marquee(activityName)
        MethodTracer.o(3102)
    }

    fun showActivityInfo(activityName: String, activityTime: String) {
        MethodTracer.i(3103)
        showSceneTime(activityTime)
        binding.tvContent.marquee(activityName)
        MethodTracer.o(3103)
    }

    fun resetViews() {
        MethodTracer.i(3105)
        binding.tvBeingTitle.setVisible()
        binding.hyEffectViewIconWave.setVisible()
        binding.tvPreviewTitle.setGone()
        binding.tvSceneTime.setGone()
        playWaveAnim()
        MethodTracer.o(3105)
    }

    fun showSceneTime(sceneTime: String?) {
        MethodTracer.i(3106)
        binding.tvPreviewTitle.setVisible()
        binding.tvBeingTitle.setGone()
        binding.hyEffectViewIconWave.stopAnim()
        binding.hyEffectViewIconWave.setGone()
        // A null time and an empty time both hide the time text, while the preview title stays
        // visible.
        if (sceneTime?.isNotEmpty() == true) {
            binding.tvSceneTime.setVisible()
            FontManager.applyProductSansTypeface(binding.tvSceneTime)
            binding.tvSceneTime.setText(sceneTime)
        } else {
            binding.tvSceneTime.setGone()
        }
        MethodTracer.o(3106)
    }

    fun playWaveAnim() {
        MethodTracer.i(3107)
        // This guard keeps repeated resetViews calls from restarting an animation that is already
        // running.
        if (!binding.hyEffectViewIconWave.isRunning()) {
            val showEffectState = EffectState("svga/anim_wave_white.svga")
            showEffectState.clearRepeatCount()
            binding.hyEffectViewIconWave.playAnim(showEffectState)
        }
        MethodTracer.o(3107)
    }

    init {
        // Inflation must come before init(), since resetViews reads binding and the lateinit
        // property would otherwise throw.
        binding = LiveViewActivitySceneActiveBinding.inflate(LayoutInflater.from(context), this, true)
        init()
    }

    companion object
}
