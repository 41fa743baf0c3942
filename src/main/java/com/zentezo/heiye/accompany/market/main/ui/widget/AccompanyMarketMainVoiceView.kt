/*
 * A frame view that shows a voice clip's length and toggles its playback when tapped. Each tap
 * checks the playing flag and calls either startPlay or stopPlay. Those methods swap the play and
 * stop icon, start or clear the wave animation, and pass playback to the shared
 * CommonVoicePlayManager. Each toggle is reported with the bound user's id. Call setVoiceData
 * before the first tap, or playback starts with an empty url and a duration of zero. setUser picks
 * the background and supplies the id used for reporting.
 */
package com.zentezo.heiye.accompany.market.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.bean.AccompanyUser
import com.zentezo.heiye.accompany.databinding.AccompanyMarketMainViewVoiceBinding
import com.zentezo.heiye.accompany.market.main.lanvoTix.AccompanyMarketMainLanvoTixService
import com.zentezo.hy.basic.bean.VoiceData
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.common.utils.voice.CommonVoicePlayManager
import com.zentezo.hy.common.utils.voice.ForwardingMediaController
import com.zentezo.spider.view.core.ext.setGone
import com.zentezo.spider.view.core.ext.setVisible
import effect2.EffectState

class AccompanyMarketMainVoiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private lateinit var binding: AccompanyMarketMainViewVoiceBinding

    private var voicePlayer: ForwardingMediaController? = null

    private var voiceData: VoiceData? = null

    private var user: AccompanyUser? = null

    /**
     * True from startPlay until stopPlay runs. The click handler, and the detach handler, read it
     * to decide what to do, so every path that ends playback goes through stopPlay.
     */
    private var playing = false

    init {
        binding = AccompanyMarketMainViewVoiceBinding.inflate(LayoutInflater.from(context), this, true)
        init()
    }

    private fun init() {
        if (context != null) {
            voicePlayer = ForwardingMediaController(context)
        }
        setOnClickListener {
            if (playing) {
                stopPlay()
                // Nothing is reported when no user is bound. A user whose userId is null is
                // reported as 0.
                user?.let {
                    AccompanyMarketMainLanvoTixService.get()
                        .accompanyVoiceBtnAppClick("stop", it.userId ?: 0L)
                }
            } else {
                startPlay()
                user?.let {
                    AccompanyMarketMainLanvoTixService.get()
                        .accompanyVoiceBtnAppClick("play", it.userId ?: 0L)
                }
            }
        }
    }

    fun setVoiceData(voiceData: VoiceData?) {
        this.voiceData = voiceData
        this.quickVisible(voiceData != null)
        if (voiceData !== null) {
            // The duration is shown in whole units with an "s" suffix, so 12 becomes "12s".
            binding.tvRecordTimeView.text = "${voiceData.duration}s"
        }
    }

    private fun startPlay() {
        playing = true
        binding.ivPlayIconView
            .setBackgroundResource(R.drawable.common_bg_voice_listen_widget_white_stop)
        binding.ivPlayWaveIcon.quickVisible(false)
        startWaveAnim()
        CommonVoicePlayManager.get().playNonSeekable(
            context,
            voiceData?.url ?: "",
            voiceData?.duration ?: 0
        ) {
            // Only a callback value of exactly true resets the view. A false or null value leaves
            // the stop icon and the wave showing, with playing still set.
            if (it == true) stopPlay()
        }
    }

    private fun stopPlay() {
        playing = false
        showIdle()
        CommonVoicePlayManager.get().resetState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The wave is cleared on every detach. The shared manager is reset only if this view was
        // playing, so a view that never played does not reset playback started by another view.
        resetWave()
        if (playing) {
            stopPlay()
        }
    }

    private fun startWaveAnim() {
        binding.hyEffectViewVoice.setVisible()
        binding.hyEffectViewVoice.playAnim(
            EffectState("svga/voice_wave_white.svga").apply {
                setPending(true)
                clearRepeatCount()
            }
        )
    }

    private fun resetWave() {
        binding.hyEffectViewVoice.setGone()
        binding.hyEffectViewVoice.stopAnim()
        binding.hyEffectViewVoice.clear()
    }

    private fun showIdle() {
        binding.ivPlayIconView
            .setBackgroundResource(R.drawable.common_bg_voice_listen_widget_white_play)
        binding.ivPlayWaveIcon.quickVisible(true)
        // Because stopPlay goes through showIdle, stopping playback also hides and clears the wave
        // effect.
        resetWave()
    }
    fun setUser(accompanyUser: AccompanyUser?) {
        this.user = accompanyUser
        accompanyUser?.let {
            // A gender of 1 picks the female background. Any other value uses the default
            // background. A null user clears the stored user but leaves the current background
            // unchanged.
            when (accompanyUser.gender) {
                1 -> {
                    // The background is cleared with 0 before the new drawable is set.
                    binding.containerLayout.setBackgroundResource(0)
                    binding.containerLayout.setBackgroundResource(R.drawable.accompany_market_main_bg_voice_female)
                }
                else -> {
                    binding.containerLayout.setBackgroundResource(0)
                    binding.containerLayout.setBackgroundResource(R.drawable.accompany_market_main_bg_voice)
                }
            }
        }
    }
}
