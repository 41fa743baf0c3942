/*
 * Plays a voice clip from a URL through the shared CommonVoicePlayManager, toggled by the state
 * icon, while an SVGA wave effect loops during playback. When idle the wave is reset to a single
 * static pass. setVoiceData loads a clip, hides the view when the URL is empty, and stops any
 * current playback. The playing flag gates startVoice and stopVoice, so each acts only on the
 * opposite state and repeated calls do nothing.
 */
package com.zentezo.heiye.accompany.heartbeatMatch.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.databinding.AccompanyViewVoicePlayBinding
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.common.utils.voice.CommonVoicePlayManager

import effect2.EffectState

class AccompanyHeartbeatMatchMainVoiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private lateinit var binding: AccompanyViewVoicePlayBinding

    /**
     * 是否正在播放语音
     */
    private var playing: Boolean = false

    /**
     * 语音路径
     */
    private var voiceUrl: String = ""

    /**
     * 语音时长
     */
    private var duration: Int = 0

    init {
        binding = AccompanyViewVoicePlayBinding.inflate(LayoutInflater.from(context), this)
        bindListeners()
    }

    private fun bindListeners() {
        // The click is wrapped in a report trace, and the playing flag picks between stop and
        // start.
        binding.voiceStateIcon.setOnClickListener {
            CobraClickReport.startTrace(it)
            if (playing) {
                this.stopVoice()
            } else {
                this.startVoice()
            }
            CobraClickReport.reportSafely(0)
        }
        // Puts the wave into its idle single-pass look as soon as the view is built.
        playWaveAnim(true)
    }

    /**
     * With false, a wave that is already running is left alone. With true it is always replayed,
     * so stopping resets a looping wave.
     */
    fun playWaveAnim(onlyShowFirstFrame: Boolean) {
        if (!onlyShowFirstFrame) {
            if (binding.voiceWaveEffectView.isRunning()) {
                return
            }
        }
        val state = EffectState("svga/accompany_heartbeat_voice_wave.svga")
        state.pending = true

        if (onlyShowFirstFrame) {
            state.repeatCount = 1
            state.sizes = intArrayOf(
                1,
                2
            )
            state.enabled = false
        } else {
            // In playing mode the repeat count and sizes are cleared so the wave keeps looping
            // until stopVoice replaces it.
            state.clearRepeatCount()
            state.sizes = null
            state.enabled = true
        }
        binding.voiceWaveEffectView.playAnim(state)
    }

    fun setVoiceData(voiceUrl: String, duration: Int) {
        if (voiceUrl.isNotEmpty()) {
            setVisible()
        } else {
            setInVisible()
        }
        runCatching {
            this@AccompanyHeartbeatMatchMainVoiceView.voiceUrl = voiceUrl
            this@AccompanyHeartbeatMatchMainVoiceView.duration = duration
        }
        // Stops any previous clip before the new data is shown. This does nothing if nothing is
        // playing.
        stopVoice()
        binding.voiceSecond.text = this@AccompanyHeartbeatMatchMainVoiceView.duration.toString()
    }

    /**
     * 播放语音
     */
    fun startVoice() {
        // An empty URL, as after setVoiceData(""), blocks playback entirely.
        if (!playing && voiceUrl.isNotEmpty()) {
            CommonVoicePlayManager.get().playNonSeekable(context, voiceUrl, duration) { needStop ->
                if (needStop == true) {
                    stopVoice()
                }
            }
            binding.voiceStateIcon.setImageResource(R.drawable.accompany_icon_voice_stop)
            playWaveAnim(false)
            playing = true
        }
    }

    /**
     * 停止播放语音
     */
    fun stopVoice() {
        if (playing) {
            binding.voiceStateIcon.setImageResource(R.drawable.accompany_icon_voice_play)
            playWaveAnim(true)
            // The shared manager's state is reset along with this view's icon and wave.
            CommonVoicePlayManager.get().resetState()
            playing = false
        }
    }
}
