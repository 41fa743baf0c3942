/*
 * Shows one recorded voice clip as a tappable row that toggles between a playing and a stopped
 * look, and reports each change to a listener. setMedia chooses between the empty record layout
 * and the clip row, and wires the row's click to startPlayback or stopPlayback depending on
 * isPlaying. startPlayback swaps the icons, starts a ValueAnimator that runs for the clip's
 * duration, reports onPlay with the clip url and starts the wave effect. When the animator ends,
 * it calls stopPlayback, which is the single way back to the stopped state. The view only times
 * and shows playback; any audio work is up to the listener.
 */
package com.zentezo.heiye.mine.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.UserViewEditContentVoiceLayoutBinding
import com.zentezo.hy.common.common.user.bean.PlayerCommonMedia
import com.zentezo.spider.view.core.ext.setGone
import com.zentezo.spider.view.core.ext.setVisible
import effect2.EffectState

@StabilityInferred(parameters = 0)
/**
 * 编辑频道-->> 编辑语音单元
 */
class EditContentVoiceView : FrameLayout {

    /**
     * 音频
     */
    private var media: PlayerCommonMedia? = null

    /**
     * Guards both entry points, so a second start while playing or a stop while idle does nothing.
     */
    private var isPlaying = false
    private lateinit var mBinding: UserViewEditContentVoiceLayoutBinding
    /**
     * A new animator is built on every start; stopPlayback cancels the current one.
     */
    private var progressAnimator: ValueAnimator? = null

    private var voiceListener: OnContentVoiceListener? = null

    constructor(context: Context) : super(context) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initBinding()
    }

    fun initBinding() {

        MethodTracer.i(28800)
        mBinding = UserViewEditContentVoiceLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        MethodTracer.o(28800)
    }

    @SuppressLint("ObjectAnimatorBinding")
    fun startPlayback() {
        MethodTracer.i(28802)
        // Playback needs a media object, and it never restarts while it is already running.
        if (!isPlaying && null != media) {
            isPlaying = true
            mBinding.ivPlayIconView.setBackgroundResource(R.drawable.common_bg_voice_listen_widget_white_stop)
            mBinding.ivPlayWaveIcon.setGone()
            // The animated value is not read here; only the end event matters, and it returns the
            // view to the stopped state.
            progressAnimator = ValueAnimator.ofInt(0, width).apply {
                this.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        MethodTracer.i(28799)
                        super.onAnimationEnd(animation)
                        this@EditContentVoiceView.stopPlayback()
                        MethodTracer.o(28799)
                    }

                })
            }


            progressAnimator?.run {
                // The duration is taken as seconds and turned into milliseconds, so a duration of
                // 15 runs for 15000 ms; a duration of 0 makes the animator end at once and stop
                // playback immediately.
                setDuration(media!!.duration * 1000L)
                start()
            }

            // The listener gets the url, so it can start the actual playback in step with this
            // animation.
            voiceListener?.onPlay(media!!.url)
            startWaveAnim()
        }

        MethodTracer.o(28802)
    }

    fun setMedia(media: PlayerCommonMedia?) {
        MethodTracer.i(28801)
        this.media = media
        if(null != media) {
            mBinding.llRecordEmptyLayout.setGone()
            mBinding.llRecordLayout.setVisible()
            // Shows the raw duration number, so 15 appears as "15".
            mBinding.tvRecordTimeView.text = java.lang.String.format("%s", media!!.duration)
            // The click handler reads isPlaying when it fires, so a single listener serves both
            // play and stop.
            mBinding.llRecordLayout.setOnClickListener {
                MethodTracer.i(28806)
                CobraClickReport.startTrace(it)
                if (isPlaying) {
                    stopPlayback()
                } else {
                    startPlayback()
                }
                CobraClickReport.reportSafely(0)
                MethodTracer.o(28806)
            }
        }else{
            //无媒体数据时,显示录音layout
            mBinding.llRecordEmptyLayout.setVisible()
            mBinding.llRecordLayout.setGone()
        }


        MethodTracer.o(28801)
    }

    fun startWaveAnim() {
        MethodTracer.i(28804)
        mBinding.hyEffectViewPlayVoiceWave.setVisible()
        // The wave effect is loaded from a bundled SVGA asset each time playback starts.
        val payWaveEffectState = EffectState("svga/voice_listen_widget_wave_white.svga").apply {
            setPending(true)
            clearRepeatCount()

        }
        mBinding.hyEffectViewPlayVoiceWave.playAnim(payWaveEffectState)
        MethodTracer.o(28804)
    }

    fun stopPlayback() {
        MethodTracer.i(28803)
        if (!isPlaying) {
            //do noting
            MethodTracer.o(28803)
            return
        }
        // isPlaying is cleared before cancel() because cancelling a ValueAnimator also fires
        // onAnimationEnd, which calls stopPlayback again; the guard above then makes that second
        // call a no-op, so onStop is reported once.
        isPlaying = false
        progressAnimator?.cancel()
        mBinding.ivPlayWaveIcon.setVisible()
        mBinding.ivPlayIconView.setBackgroundResource(R.drawable.common_bg_voice_listen_widget_white_play)
        stopWaveAnim()
        voiceListener?.onStop()
        MethodTracer.o(28803)
    }

    /**
     * 停止波形动画
     */
    fun stopWaveAnim() {
        MethodTracer.i(28805)
        // The effect view is hidden, stopped and cleared, so the next startWaveAnim begins from a
        // fresh state.
        mBinding.hyEffectViewPlayVoiceWave.setGone()
        mBinding.hyEffectViewPlayVoiceWave.stopAnim()
        mBinding.hyEffectViewPlayVoiceWave.clear()
        MethodTracer.o(28805)
    }

    /**
     * Callbacks that let the host react to the play and stop state changes of this view.
     */
    interface OnContentVoiceListener {
        fun onPlay(url: String)
        fun onStop()
    }

    fun getOnContentVoiceListener(): OnContentVoiceListener? {
        return voiceListener
    }

    fun setOnContentVoiceListener(voiceListener: OnContentVoiceListener?) {
        this.voiceListener = voiceListener
    }
}
