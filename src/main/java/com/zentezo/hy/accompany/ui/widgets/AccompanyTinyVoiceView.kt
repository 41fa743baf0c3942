/*
 * A compact voice-clip widget that plays one VoiceData through the shared VoicePlayManager.
 * renderMedia stores the clip and shows its length. A click flips between startVoice and stopVoice
 * according to isPlaying, and each of these swaps the play/pause icon and starts or stops the
 * looping SVGA wave. The player's completion callback routes back to stopVoice, and detaching from
 * the window clears the wave.
 */
package com.zentezo.hy.accompany.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zentezo.hy.accompany.R
import com.zentezo.hy.accompany.manager.VoicePlayManager
import com.zentezo.hy.common.call.util.CommonMultiCallBizManager
import com.zentezo.hy.basic.bean.VoiceData
import svgautil.SvgaPlayHelper
import app.manager.ActivityStack
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import kotlinx.android.synthetic.main.accompany_view_tiny_voice.view.*

class AccompanyTinyVoiceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    // Stays null until renderMedia runs; in that case startVoice passes an empty url and a
    // duration of 0.
    private var playerMedia: VoiceData? = null

    // Local toggle state, set before playback is requested and cleared by stopVoice; it is never
    // read back from VoicePlayManager.
    private var isPlaying = false

    init {
        LayoutInflater.from(context).inflate(R.layout.accompany_view_tiny_voice, this)
        initView()
    }

    private fun initView() {
        MethodTracer.enter(39355)
        setOnClickListener {
            // Clicks are ignored entirely while the multi-call manager reports that messages
            // cannot be sent or received.
            if (CommonMultiCallBizManager.get().canSendOrReceiveMsg()) {
                if (isPlaying) {
                    stopVoice()
                } else {
                    startVoice()
                }
            }
        }
        MethodTracer.exit(39355)
    }

    fun renderMedia(media: VoiceData) {
        MethodTracer.enter(39356)
        playerMedia = media
        // Shows the raw duration with an s suffix, so a duration of 12 renders as 12s.
        tvRecordTimeView.text = "${media.duration}s"
        MethodTracer.exit(39356)
    }

    private fun startVoice() {
        MethodTracer.enter(39358)
        isPlaying = true
        ivPlayIconView?.setBackgroundResource(R.drawable.accompany_bg_pause)
        ivPlayWaveIcon?.setVisibility(View.GONE)
        startEffect()
        // Playback is requested only when a top activity exists, but the icon, wave and flag
        // switch to playing either way.
        ActivityStack.getInstance().getTopActivity()?.let {
            VoicePlayManager.instance.playVoice(it, playerMedia?.url ?: "", playerMedia?.duration ?: 0) { isCompleted ->
                if (isCompleted) {
                    stopVoice()
                }
            }
        }
        MethodTracer.exit(39358)
    }

    private fun startEffect() {
        MethodTracer.enter(39359)
        //播放音乐音浪动画
        svgaPlayWaveIcon?.setVisibility(View.VISIBLE)
        svgaPlayWaveIcon?.let {
            SvgaPlayHelper.playAssetSvga(it, "svga/voice_wave_purple.svga", true)
        }
        MethodTracer.exit(39359)
    }

    private fun stopEffect() {
        MethodTracer.enter(39360)
        //播放音乐音浪动画移除
        svgaPlayWaveIcon?.setVisibility(View.GONE)
        svgaPlayWaveIcon?.i()
        svgaPlayWaveIcon?.clearAnimation()
        MethodTracer.exit(39360)
    }

    private fun stopVoice() {
        MethodTracer.enter(39357)
        isPlaying = false
        ivPlayIconView?.setBackgroundResource(R.drawable.accompany_bg_play)
        ivPlayWaveIcon?.setVisibility(View.VISIBLE)
        stopEffect()
        VoicePlayManager.instance.stopVoice()
        MethodTracer.exit(39357)
    }

    override fun onDetachedFromWindow() {
        MethodTracer.enter(39361)
        super.onDetachedFromWindow()
        // The wave is cleared unconditionally, while the shared player is stopped only if this
        // view had started it.
        stopEffect()
        if (isPlaying) {
            stopVoice()
        }
        MethodTracer.exit(39361)
    }
}
