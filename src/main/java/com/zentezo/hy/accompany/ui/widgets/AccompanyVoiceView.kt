/*
 * A full-size voice-clip widget that plays one VoiceData through the shared VoicePlayManager and
 * reports each toggle to the accompany analytics service. renderMedia shows or hides the whole
 * view depending on whether a clip exists. setUser picks a gender-specific background and supplies
 * the user id for reporting. Clicks flip between startVoice and stopVoice, and both the completion
 * callback and stopVoice end in hiddenPlayEffect, which restores the play icon and removes the
 * looping wave.
 */
package com.zentezo.hy.accompany.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zentezo.hy.accompany.R
import com.zentezo.heiye.accompany.bean.AccompanyUser
import com.zentezo.hy.accompany.manager.AccompanyBuriedManager
import com.zentezo.hy.accompany.manager.VoicePlayManager
import com.zalnera.common.utils.EditRecordListenter
import com.zentezo.hy.basic.bean.VoiceData
import svgautil.SvgaPlayHelper
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import kotlinx.android.synthetic.main.accompany_view_voice.view.*

class AccompanyVoiceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private var playerMedia: VoiceData? = null

    private var isPlaying = false
    private var editRecordListener: EditRecordListenter? = null
    private var listener: AccompanyIVoiceOnClick? = null
    // Set by setUser; while it is null, clicks still toggle playback but nothing is reported.
    private var accompanyUser: AccompanyUser? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.accompany_view_voice, this)
        initView()
    }

    private fun initView() {
        MethodTracer.enter(42563)
        if (context != null) editRecordListener =
            EditRecordListenter(context)

        setOnClickListener {
            if (isPlaying) {
                stopVoice()
            } else {
                startVoice()
            }
            // Reporting runs after the toggle, so the label names the new state: a click on a
            // playing clip stops it and sends stop. A missing user id is sent as 0.
            accompanyUser?.let{user->
                AccompanyBuriedManager.getInstance().accompanyBuriedService.accompanyVoiceBtnAppClick(if (isPlaying) "play" else "stop", user.userId ?: 0L)
            }
        }
        MethodTracer.exit(42563)
    }

    fun setUser(user: AccompanyUser?) {
        MethodTracer.enter(42565)
        accompanyUser = user
        user?.let {
            // Gender 1 selects the female background; any other value gets the default one, and a
            // null user leaves the background unchanged.
            if (it.gender == 1) {
                llContainer.setBackgroundResource(0)
                llContainer.setBackgroundResource(R.drawable.accompany_bg_voice_female)
            } else {
                llContainer.setBackgroundResource(0)
                llContainer.setBackgroundResource(R.drawable.accompany_bg_voice)
            }
        }
        MethodTracer.exit(42565)
    }

    fun renderMedia(media: VoiceData?) {
        MethodTracer.enter(42564)
        playerMedia = media
        // A null clip hides the view and leaves the duration text as it was. A non-null clip shows
        // the view; for example, a duration of 8 renders as 8s.
        if(media == null){
            visibility = View.GONE
        }else{
            visibility = View.VISIBLE
        }
        media?.let {
            tvRecordTimeView.text = "${it.duration}s"
        }
        MethodTracer.exit(42564)
    }

    private fun startVoice() {
        MethodTracer.enter(42568)
        isPlaying = true
        ivPlayIconView?.setBackgroundResource(R.drawable.common_bg_voice_listen_widget_white_stop)
        ivPlayWaveIcon?.setVisibility(View.GONE)
        startEffect()
        // Plays with the view's own context, not the top activity, and with no multi-call check.
        VoicePlayManager.instance.playVoice(context, playerMedia?.url ?: "", playerMedia?.duration ?: 0) { isCompleted ->
            if (isCompleted) {
                stopVoice()
            }
        }
        MethodTracer.exit(42568)
    }


    private fun stopVoice() {
        MethodTracer.enter(42566)
        isPlaying = false
        hiddenPlayEffect()
        VoicePlayManager.instance.stopVoice()
        MethodTracer.exit(42566)
    }


    // Public, and it only resets visuals: it neither clears isPlaying nor stops the player. Used
    // alone, it leaves the next click calling stopVoice.
    fun hiddenPlayEffect() {
        MethodTracer.enter(42567)
        ivPlayIconView?.setBackgroundResource(R.drawable.common_bg_voice_listen_widget_white_play)
        ivPlayWaveIcon?.setVisibility(View.VISIBLE)
        stopEffect()
        MethodTracer.exit(42567)
    }

    private fun startEffect() {
        MethodTracer.enter(42569)
        //播放音乐音浪动画
        svgaPlayWaveIcon?.setVisibility(View.VISIBLE)
        svgaPlayWaveIcon?.let {
            SvgaPlayHelper.playAssetSvga(it, "svga/voice_wave_white.svga", true)
        }
        MethodTracer.exit(42569)
    }

    private fun stopEffect() {
        MethodTracer.enter(42570)
        //播放音乐音浪动画移除
        svgaPlayWaveIcon?.setVisibility(View.GONE)
        svgaPlayWaveIcon?.i()
        svgaPlayWaveIcon?.clearAnimation()
        MethodTracer.exit(42570)
    }

    override fun onDetachedFromWindow() {
        MethodTracer.enter(42571)
        super.onDetachedFromWindow()
        // The wave is always cleared on detach, but the shared player is stopped only if this view
        // had started it.
        stopEffect()
        if (isPlaying) {
            stopVoice()
        }
        MethodTracer.exit(42571)
    }

}
