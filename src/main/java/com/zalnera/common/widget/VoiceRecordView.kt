package com.zalnera.common.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.opensource.svgaplayer.SVGAImageView
import com.zalnera.common.utils.EditRecordListenter
import com.dorvinia.cylavik.commonbusiness.R
import com.zentezo.hy.common.ui.widget.convenientbanner.bean.CommonMediaInfo
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.common.base.utils.DimenUtils
import image.loader.SvgaLoader
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets.PlayState
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets.VoiceMediaListener

/**
 * Tapping this view toggles playback of the clip passed to initVoice. It registers itself as the
 * media listener of a lazily built EditRecordListenter, so that player's callbacks restore the
 * idle look and report START or OVER to listener.
 */
class VoiceRecordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), VoiceMediaListener {

    /**
     * Asset path passed to SvgaLoader in init; the wave animation it loads is only made visible
     * while a clip plays.
     */
    private val voiceSvgaPath = "svga/voice_listen_widget_wave_v3.svga"

    private var stateIv: ImageView? = null
    private var svgaIv: SVGAImageView? = null
    private var staticIv: ImageView? = null
    private var durationTv: TextView? = null
    private var bgView: View? = null
    private var valueAnimator: ValueAnimator? = null

    private var voiceRecord: CommonMediaInfo? = null
    private val TAG = "VoiceRecordView"
    /**
     * Gets PlayState.START from onStart and PlayState.OVER from the completion, reset and
     * seek-complete callbacks.
     */
    var listener: OnVoicePlayStateListener? = null

    /**
     * Seconds elapsed since the countdown began; each stop path sets it back to 0 so the next
     * countdown starts from the full duration.
     */
    private var count = 0
    /**
     * Built on first use; assigning mMediaListener here, before any call on the player, lets every
     * player event reach this view.
     */
    private val recordPlayer by lazy {
        EditRecordListenter(context).apply {
            mMediaListener = this@VoiceRecordView
        }
    }

    // Counts the remaining seconds down on the duration label once per second
    private val runnable by lazy {
        object : Runnable {
            override fun run() {
                MethodTracer.begin(79986)
                count++
                val durationLeft = voiceRecord?.duration?.minus(count)
                if (durationLeft == null || durationLeft < 0) {
                    resetPlayer()
                } else {
                    durationTv?.text = "${durationLeft}s"
                    // Reposts itself, so the countdown goes on until durationLeft drops below zero
                    // or removeCallbacks cancels it.
                    postDelayed(this, 1000)
                }
                MethodTracer.end(79986)
            }
        }
    }

    init {
        // Inflates the layout into this FrameLayout, so the lookups below rely on those ids being
        // in that layout.
        View.inflate(context, R.layout.common_voice_record_layout, this)
        stateIv = findViewById(R.id.common_voice_record_state_iv)
        svgaIv = findViewById(R.id.common_voice_record_svga_iv)
        staticIv = findViewById(R.id.common_voice_record_static_iv)
        durationTv = findViewById(R.id.common_voice_record_duration_tv)
        bgView = findViewById(R.id.common_voice_record_bg_v)
        setOnClickListener {
            toggleRecordPlaying()
        }

        SvgaLoader.loadSvga(svgaIv, voiceSvgaPath, false)

        // Animates the background width from 0 to 88dp. initVoice sets the duration to the clip
        // length, so the bar reaches full width when that time has passed.
        valueAnimator = ValueAnimator.ofInt(0, DimenUtils.dpToPx(88f))
        // One LayoutParams object is captured here and changed on every frame; assigning it back
        // to bgView is what makes the new width take effect.
        val tempLayoutParams = bgView?.layoutParams
        valueAnimator?.addUpdateListener {
            val animatedValue: Int = it.animatedValue as Int
            tempLayoutParams?.let {
                it.width = animatedValue
                bgView?.layoutParams = tempLayoutParams
            }
        }
    }

    private fun toggleRecordPlaying() {

        MethodTracer.begin(68065)
        // Pausing also resets the player and clears the countdown, so the next tap starts from the
        // beginning rather than resuming.
        if (recordPlayer.isPlaying) {
            recordPlayer.pause()
            endPlayingUiUpdate()
            resetPlayer()
        } else {
            startPlayer()
        }
        MethodTracer.end(68065)

    }

    private fun startPlayer() {
        MethodTracer.begin(68066)
        // The playing visuals, player start and bar animation happen only when a record with a
        // non-empty url is set.
        if (voiceRecord != null && voiceRecord?.url?.isNotEmpty() == true) {
            stateIv?.setImageResource(R.drawable.common_ic_voice_record_pause_state)
            staticIv?.visibility = View.GONE
            svgaIv?.let {
                it.visibility = View.VISIBLE
                it.background = null
                it.h()
                // A loop count of 0 makes SVGAImageView repeat the wave without end until
                // endPlayingUiUpdate hides it.
                it.setLoops(0)
            }

            if (recordPlayer.isLoadMedia()) {
                recordPlayer.reset()
            } else {
                recordPlayer.start()
            }

            valueAnimator?.start()
        }

        // Removing any pending runnable first keeps two countdowns from running together, which
        // would lower the label twice per second.
        removeCallbacks(runnable)
        count = 0
        post(runnable)
        MethodTracer.end(68066)
    }

    private fun endPlayingUiUpdate() {
        MethodTracer.begin(68067)
        // Posted so these view changes run on the UI thread through the view's queue, whichever
        // thread calls this method.
        post {
            stateIv?.setImageResource(R.drawable.common_ic_private_chat_audio)
            staticIv?.visibility = View.VISIBLE
            // Puts back the full duration that the countdown had been lowering.
            durationTv?.text = "${voiceRecord?.duration}s"
            svgaIv?.visibility = View.GONE
            svgaIv?.f()
            // Rewinds the wave to its first frame so the next start shows it from the beginning.
            svgaIv?.stepToFrame(0, false)
            valueAnimator?.cancel()
        }

        MethodTracer.end(68067)
    }


    override fun onDetachedFromWindow() {
        MethodTracer.begin(68068)
        super.onDetachedFromWindow()
        // The animator, the player and the countdown are stopped here.
        valueAnimator?.cancel()
        resetPlayer()
        MethodTracer.end(68068)
    }

    fun initVoice(voiceRecrod: CommonMediaInfo) {
        MethodTracer.begin(68064)
        this.voiceRecord = voiceRecrod
        // Duration is in seconds and the animator needs milliseconds, so 5 becomes 5000 ms.
        valueAnimator?.duration = voiceRecrod.duration * 1000L
        voiceRecord?.let { record ->
            if (record.url?.isNotEmpty() == true) {
                durationTv?.text = "${voiceRecord?.duration}s"
                recordPlayer.setUp(record.url)
            }
        }
        MethodTracer.end(68064)
    }

    override fun onAutoCompletion() {
        MethodTracer.begin(68069)
        super.onAutoCompletion()
        Logz.Companion.tag(TAG).d("onAutoCompletion()")
        // Stops the countdown without calling resetPlayer, then reports OVER and restores the idle
        // UI.
        removeCallbacks(runnable)
        count = 0
        listener?.onStateChange(PlayState.OVER)
        endPlayingUiUpdate()
        MethodTracer.end(68069)
    }

    override fun onBufferProgress(progress: Int) {
        MethodTracer.begin(68077)
        super.onBufferProgress(progress)
        MethodTracer.end(68077)
    }

    override fun onReset() {
        MethodTracer.begin(68071)
        Logz.Companion.tag(TAG).d("onReset()")
        listener?.onStateChange(PlayState.OVER)
        endPlayingUiUpdate()
        MethodTracer.end(68071)
    }

    /**
     * A finished seek is handled like the end of playback: OVER is reported and the idle UI
     * restored.
     */
    override fun onSeekComplete() {
        MethodTracer.begin(68072)
        super.onSeekComplete()
        Logz.Companion.tag(TAG).d("onSeekComplete()")
        listener?.onStateChange(PlayState.OVER)
        endPlayingUiUpdate()
        MethodTracer.end(68072)
    }

    override fun onInfo(what: Int, extra: Int) {
        MethodTracer.begin(68078)
        super.onInfo(what, extra)
        MethodTracer.end(68078)
    }

    override fun onPrepared() {
        MethodTracer.begin(68079)
        super.onPrepared()
        MethodTracer.end(68079)
    }

    override fun onProgress(progress: Int, position: Long, duration: Long) {
        MethodTracer.begin(68075)
        super.onProgress(progress, position, duration)
        Logz.Companion.tag(TAG).d("onProgress progress:[%d] position:【%s】 duration:【%s】,", progress, position.toString(), duration.toString())
        MethodTracer.end(68075)
    }

    /**
     * Only reports START; the playing visuals are already set in startPlayer.
     */
    override fun onStart() {
        MethodTracer.begin(68074)
        listener?.onStateChange(PlayState.START)
        MethodTracer.end(68074)
    }

    override fun onStateError(what: Int, extra: Int) {
        MethodTracer.begin(68080)
        super.onStateError(what, extra)
        MethodTracer.end(68080)
    }

    override fun onStatePause() {
        MethodTracer.begin(68081)
        super.onStatePause()
        MethodTracer.end(68081)
    }

    override fun onStatePreparing() {
        MethodTracer.begin(68082)
        super.onStatePreparing()
        MethodTracer.end(68082)
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
        MethodTracer.begin(68083)
        super.onVideoSizeChanged(width, height)
        MethodTracer.end(68083)
    }


    /**
     * Shared stop path for the pause tap, the countdown running out and detaching from the window.
     * It clears the player state and the countdown together, so count and the queued runnable
     * always match.
     */
    private fun resetPlayer() {

        MethodTracer.begin(68073)
        recordPlayer?.reset()
        removeCallbacks(runnable)
        count = 0
        MethodTracer.end(68073)
    }

}
