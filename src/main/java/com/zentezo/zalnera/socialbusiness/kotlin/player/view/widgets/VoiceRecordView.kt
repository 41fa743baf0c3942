/*
 * A voice-message widget that plays one audio clip through a ForwardingMediaController and
 * registers itself as that controller's media listener. While a clip plays it shows the pause
 * icon, a looping wave effect and a background bar that grows to 88dp over the clip's length, and
 * a text counts down the seconds left. bindMedia must run first: it stores the media info, sets
 * the animator length and passes the url to the player. A click toggles playback, and player
 * callbacks report OVER to the listener and queue a return to the idle look.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zentezo.hy.basic.router.ModuleServiceUtil.LiveService
import com.zentezo.hy.common.ui.widget.convenientbanner.bean.CommonMediaInfo
import com.zentezo.hy.common.utils.voice.ForwardingMediaController
import com.zentezo.hy.effect.ui.widget.HYEffectView
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.socialbusiness.R
import effect2.EffectState
import ui.util.ScreenUtils

class VoiceRecordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), VoiceMediaListener {

    /**
     * Asset path handed to EffectState for the wave animation started in startPlay.
     */
    private val animPath = "svga/voice_listen_widget_wave_v3.svga"

    var listener: OnVoicePlayStateListener? = null
    private val tag = "VoiceRecordView"
    /**
     * Idle icon; a nonzero vr_state_src attribute replaces it, and pauseSrc is likewise replaced
     * by vr_pause_src.
     */
    private var stateSrc = R.drawable.common_ic_private_chat_audio
    private var pauseSrc = R.drawable.common_ic_voice_record_pause_state

    /**
     * Created on first use, so even the stopPlay call from onDetachedFromWindow builds a player if
     * nothing else has touched it.
     */
    private val mRecordPlayer by lazy {
        ForwardingMediaController(context).apply {
            mMediaListener = this@VoiceRecordView
        }
    }

    // Counts the remaining seconds down once per second until playback runs out
    private val mRunnable by lazy {
        object : Runnable {
            override fun run() {
                // For a 5s clip, the first run happens right away and shows "4s"; the sixth run
                // gets -1 and calls stopPlay.
                playedSeconds = playedSeconds + 1

                val remainSeconds = mediaInfo?.duration?.minus(playedSeconds)

                // A null mediaInfo stops playback on the first tick.
                if (remainSeconds != null && remainSeconds >= 0) {
                    durationText?.text = "${remainSeconds}s"
                    postDelayed(this, 1000L)
                } else {
                    stopPlay()
                }
            }
        }
    }

    private var stateImage: ImageView? = null
    private var staticImage: ImageView? = null
    private var durationText: TextView? = null
    private var background: View? = null
    private var waveView: HYEffectView? = null

    private var mediaInfo: CommonMediaInfo? = null
    /**
     * startPlay, stopPlay and onAutoCompletion each set this back to 0.
     */
    private var playedSeconds = 0

    private var animator: ValueAnimator? = null

    init {
        View.inflate(context, R.layout.social_view_voice_record_layout, this)
        stateImage = findViewById(R.id.common_voice_record_state_iv)
        waveView = findViewById(R.id.effectViewVoiceWave)
        // getResourceId returns 0 when an attribute is missing, and the defaults are then kept.
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.VoiceRecordView)
            val stateId = array.getResourceId(R.styleable.VoiceRecordView_vr_state_src, 0)
            val pauseId = array.getResourceId(R.styleable.VoiceRecordView_vr_pause_src, 0)
            array.recycle()
            if (stateId != 0) {
                stateSrc = stateId
                stateImage?.setImageResource(stateId)
            }
            if (pauseId != 0) {
                pauseSrc = pauseId
            }
        }

        staticImage = findViewById(R.id.common_voice_record_static_iv)
        durationText = findViewById(R.id.common_voice_record_duration_tv)
        background = findViewById(R.id.common_voice_record_bg_v)
        setOnClickListener {
            togglePlay()
        }

        // Goes from 0 to 88dp in pixels; bindMedia sets its duration, so a 10s clip widens the bar
        // over 10000ms.
        animator = ValueAnimator.ofInt(0, ScreenUtils.dpToPx(88f)).apply {
            // These params are read once here, then changed and set again on each frame; setting
            // them again makes the view lay out at the new width.
            val param = background?.layoutParams
            addUpdateListener { animator ->
                val x = animator.animatedValue as Int
                if (param != null) {
                    param.width = x
                    background?.apply {
                        layoutParams = param
                    }
                }
            }
        }
    }

    /**
     * Queues resetUi on the view's message queue instead of running it inside the player callback
     * that called this.
     */
    private fun postReset() {
        post {
            resetUi()
        }
    }

    /**
     * Puts back the idle look: the play icon, the static image, the full duration text, a hidden
     * and stopped wave, and a bar collapsed to width 0.
     */
    private fun resetUi() {
        stateImage?.setImageResource(stateSrc)
        staticImage?.visibility = View.VISIBLE
        durationText?.text = "${mediaInfo?.duration}s"


        waveView?.let {
            it.visibility = View.GONE
            it.stopAnim()
        }

        animator?.cancel()
        background?.let {
            it.layoutParams = it.layoutParams?.apply {
                width = 0
            }
        }
    }

    fun bindMedia(voiceRecrod: CommonMediaInfo) {
        mediaInfo = voiceRecrod
        animator?.duration = voiceRecrod.duration * 1000L
        // With a null or empty url, mediaInfo is still stored but the text and the player are left
        // as they were.
        if (!mediaInfo?.url.isNullOrEmpty()) {
            durationText?.text = "${mediaInfo?.duration}s"
            mRecordPlayer.setUp(mediaInfo?.url)
        }
    }

    fun isPlaying(): Boolean {
        return mRecordPlayer.isPlaying
    }

    fun togglePlay() {
        // Pausing queues the UI reset, then stopPlay resets the player and clears the countdown.
        if (mRecordPlayer.isPlaying) {
            mRecordPlayer.pause()
            postReset()
            stopPlay()
        } else {
            // Playback starts only if muting all remote audio streams returns true; on false the
            // view stays idle.
            if (LiveService.service.muteAllRemoteAudioStream(true)) {
                startPlay()
            }
        }
    }

    fun startPlay() {
        if (!mediaInfo?.url.isNullOrEmpty()) {
            stateImage?.setImageResource(pauseSrc)
            staticImage?.visibility = View.GONE

            waveView?.run {
                visibility = View.VISIBLE
                this.background = null
                playAnim(EffectState(animPath).apply {
                    setPending(true)
                    clearRepeatCount()
                })
            }
            // When the controller reports isLoadMedia, it is reset here instead of being started.
            if (mRecordPlayer.isLoadMedia) {
                mRecordPlayer.reset()
            } else {
                mRecordPlayer.start()
            }
            animator?.start()
        }
        // Runs even when the url is empty: any earlier tick is removed and the countdown restarts
        // from 0, with its first tick posted at once.
        removeCallbacks(mRunnable)
        playedSeconds = 0
        post(mRunnable)
    }

    /**
     * Natural end of the clip: stops the countdown, reports OVER and restores the idle UI.
     */
    override fun onAutoCompletion() {
        super.onAutoCompletion()
        Logz.tag(tag).d("onAutoCompletion()")
        removeCallbacks(mRunnable)
        playedSeconds = 0
        listener?.onStateChange(PlayState.OVER)
        postReset()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops width updates, the player and the countdown once the view is off screen.
        animator?.cancel()
        stopPlay()
    }

    override fun onReset() {
        Logz.tag(tag).d("onReset()")
        listener?.onStateChange(PlayState.OVER)
        postReset()
    }

    /**
     * A finished seek is handled the same way as the end of playback.
     */
    override fun onSeekComplete() {
        super.onSeekComplete()
        Logz.tag(tag).d("onSeekComplete()")
        listener?.onStateChange(PlayState.OVER)
        postReset()
    }

    /**
     * Only logs; the visible countdown comes from mRunnable, not from these values.
     */
    override fun onProgress(progress: Int, position: Long, duration: Long) {
        super.onProgress(progress, position, duration)
        Logz.tag(tag)
            .d(
                "onProgress progress:[%d] position:【%s】 duration:【%s】,",
                progress,
                position.toString(),
                duration.toString()
            )
    }

    /**
     * START is only reported here; OVER comes from onAutoCompletion, onReset and onSeekComplete.
     */
    override fun onStart() {
        listener?.onStateChange(PlayState.START)
    }

    /**
     * Leaves the UI alone; togglePlay pairs this with postReset, while the detach path does not.
     */
    fun stopPlay() {
        mRecordPlayer.reset()
        removeCallbacks(mRunnable)
        playedSeconds = 0
    }
}
