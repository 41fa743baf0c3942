/*
 * A small voice player: a tap toggles playback of the bound VoiceData through
 * CommonVoicePlayManager. While playing, it shows the pause icon and an SVGA wave animation.
 * isPlaying is the only state flag, and startPlaying and stopPlaying always update it together
 * with the UI. Stopping happens on a second tap, when playback completes, or when the view is
 * detached. bind should run before the first tap; otherwise playback is requested with an empty
 * url and a duration of 0.
 */
package com.zentezo.heiye.accompany.market.skill.ui.widget

import app.manager.ActivityStack

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.databinding.AccompanyMarketSkillViewTinyVoiceBinding
import com.zentezo.hy.basic.bean.VoiceData
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.common.call.util.CommonMultiCallBizManager
import com.zentezo.hy.common.utils.voice.CommonVoicePlayManager
import com.zentezo.spider.view.core.ext.setGone
import com.zentezo.spider.view.core.ext.setVisible

import effect2.EffectState

import kotlin.jvm.JvmOverloads

/**
 * 商城技能页小型语音播放 View
 *
 * 点击切换播放与停止，播放时显示波形动画
 */
class AccompanyMarketSkillTinyVoiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: AccompanyMarketSkillViewTinyVoiceBinding
    /**
     * Changed only by startPlaying and stopPlaying.
     */
    private var isPlaying = false
    private var voiceData: VoiceData? = null

    init {
        binding = AccompanyMarketSkillViewTinyVoiceBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        setupClickListener()
    }

    private fun setupClickListener() {
        MethodTracer.i(35500)
        setOnClickListener { view ->
            MethodTracer.i(35507)
            CobraClickReport.startTrace(view)
            // When CommonMultiCallBizManager reports that messages cannot be sent or received, the
            // tap does nothing except close the click trace.
            if (!CommonMultiCallBizManager.get().canSendOrReceiveMsg()) {
                CobraClickReport.reportSafely(0)
                MethodTracer.o(35507)
                return@setOnClickListener
            }
            if (isPlaying) {
                stopPlaying()
            } else {
                startPlaying()
            }
            // Both return paths call reportSafely, so every startTrace gets a matching report.
            CobraClickReport.reportSafely(0)
            MethodTracer.o(35507)
        }
        MethodTracer.o(35500)
    }

    fun bind(data: VoiceData) {
        MethodTracer.i(35501)
        this.voiceData = data
        // The duration is shown in seconds, for example 12 becomes "12s".
        binding.recordTimeView.text = "${data.duration}s"
        MethodTracer.o(35501)
    }

    private fun showWaveAnim() {
        MethodTracer.i(35504)
        binding.voiceEffectView.setVisible()
        binding.voiceEffectView.playAnim(
            EffectState("svga/voice_wave_purple.svga").apply {
                pending = true
                clearRepeatCount()
            }
        )
        MethodTracer.o(35504)
    }

    private fun hideWaveAnim() {
        MethodTracer.i(35505)
        binding.voiceEffectView.setGone()
        binding.voiceEffectView.stopAnim()
        // Stops and clears the effect after hiding it, so a later showWaveAnim loads the SVGA
        // again.
        binding.voiceEffectView.clear()
        MethodTracer.o(35505)
    }

    private fun startPlaying() {
        MethodTracer.i(35503)
        // The state and icons switch to playing before the activity lookup. If no current activity
        // exists, nothing is played and the next tap switches back.
        isPlaying = true
        binding.playIconView?.setBackgroundResource(R.drawable.accompany_market_skill_bg_pause)
        binding.playWaveIcon?.quickVisible(false)
        showWaveAnim()

        ActivityStack.getInstance().getCurrentActivity()?.let { activity ->
            CommonVoicePlayManager.get()
                .playNonSeekable(activity, voiceData?.url ?: "", voiceData?.duration ?: 0) { completed ->
                    MethodTracer.i(35498)
                    // Only a true result stops playback; false or null leaves the view in the
                    // playing state.
                    if (completed == true) {
                        stopPlaying()
                    }
                    MethodTracer.o(35498)
                }
        }
        MethodTracer.o(35503)
    }

    private fun stopPlaying() {
        MethodTracer.i(35502)
        isPlaying = false
        binding.playIconView?.setBackgroundResource(R.drawable.accompany_market_skill_bg_play)
        binding.playWaveIcon?.quickVisible(true)
        hideWaveAnim()
        // Also resets the state of the shared CommonVoicePlayManager.
        CommonVoicePlayManager.get().resetState()
        MethodTracer.o(35502)
    }

    override fun onDetachedFromWindow() {
        MethodTracer.i(35506)
        super.onDetachedFromWindow()
        // The animation is cleared even when not playing. If playback is active, stopPlaying also
        // resets the manager and the icons.
        hideWaveAnim()
        if (isPlaying) {
            stopPlaying()
        }
        MethodTracer.o(35506)
    }
}
