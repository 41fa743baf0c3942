/*
 * A tappable bar that plays and stops one voice clip. setVoiceData stores the clip and shows its
 * length. Each tap, when CommonMultiCallBizManager allows sending or receiving messages, flips
 * between startVoice and stopVoice. The isPlaying flag keeps the play or pause icon, the static
 * wave icon and the animated wave in step with the shared CommonVoicePlayManager. Playback stops
 * when the player reports completion or when the view is detached. setVoiceData should be called
 * before the first tap; otherwise an empty url and a duration of 0 are passed to the player.
 */
package com.zentezo.heiye.mine.profile.skill.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.compose.runtime.internal.StabilityInferred

import app.manager.ActivityStack

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.MineProfileSkillMainVoiceBarViewBinding
import com.zentezo.hy.basic.bean.VoiceData
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.common.call.util.CommonMultiCallBizManager
import com.zentezo.hy.common.utils.voice.CommonVoicePlayManager
import com.zentezo.spider.view.core.ext.setGone
import com.zentezo.spider.view.core.ext.setVisible

import effect2.EffectState

@StabilityInferred(parameters = 0)
class MineProfileSkillMainVoiceBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding = MineProfileSkillMainVoiceBarViewBinding
        .inflate(LayoutInflater.from(context), this, true)
    /**
     * Stays null until setVoiceData is called.
     */
    private var voiceData: VoiceData? = null
    /**
     * Set to true before the player is asked to play and back to false only in stopVoice; the
     * click handler uses it to choose the branch.
     */
    private var isPlaying = false

    init {
        initClickListener()
    }

    private fun initClickListener() {
        setOnClickListener {
            CobraClickReport.startTrace(it)
            // When this check is false, the tap is only traced and reported, and the playback
            // state is left unchanged.
            if (CommonMultiCallBizManager.get().canSendOrReceiveMsg()) {
                if (isPlaying) {
                    stopVoice()
                } else {
                    startVoice()
                }
            }
            CobraClickReport.reportSafely(0)
        }
    }

    fun setVoiceData(voiceData: VoiceData) {
        this.voiceData = voiceData
        // For example, a duration of 15 is shown as "15s".
        binding.tvRecordTimeView.text = "${voiceData.duration}s"
    }

    private fun showWaveAnim() {
        binding.hyEffectViewWave.setVisible()
        binding.hyEffectViewWave.playAnim(EffectState("svga/voice_wave_purple.svga").apply {
            setPending(true)
            clearRepeatCount()
        })
    }

    private fun startVoice() {
        isPlaying = true
        binding.ivPlayIconView.setBackgroundResource(R.drawable.mine_profile_market_skill_bg_pause)
        binding.ivPlayWaveIcon.quickVisible(false)
        showWaveAnim()

        // The player needs the current activity. If there is none, the icon and animation still
        // switch to the playing state, but no audio starts and no completion callback resets them
        // until another tap or a detach.
        val activity = ActivityStack.getInstance().getCurrentActivity()
        activity?.let {
            CommonVoicePlayManager.get().playNonSeekable(
                it,
                voiceData?.url.orEmpty(),
                voiceData?.duration ?: 0,
            ) { isComplete ->
                if (isComplete == true) {
                    stopVoice()
                }
            }
        }
    }

    private fun hideWaveAnim() {
        binding.hyEffectViewWave.setGone()
        binding.hyEffectViewWave.stopAnim()
        binding.hyEffectViewWave.clear()
    }

    private fun stopVoice() {
        isPlaying = false
        binding.ivPlayIconView.setBackgroundResource(R.drawable.mine_profile_market_skill_bg_play)
        binding.ivPlayWaveIcon.quickVisible(true)
        hideWaveAnim()
        // The shared player is reset only after the UI has been restored.
        CommonVoicePlayManager.get().resetState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The animation is hidden on every detach, and stopVoice runs only if a clip was playing,
        // so an idle bar does not reset the shared player.
        hideWaveAnim()
        if (isPlaying) {
            stopVoice()
        }
    }

    companion object
}
