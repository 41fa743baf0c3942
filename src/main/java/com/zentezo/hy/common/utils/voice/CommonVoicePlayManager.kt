/*
 * Keeps one process-wide ForwardingMediaController and turns a play request for a URL and a
 * duration in seconds into a single active session whose finish callback receives true. Seekable
 * sessions use CommonSeekableAudioMedia and derive remaining seconds from progress events,
 * finishing on completion or error; non-seekable sessions run a CountDownTimer that reports
 * seconds left and finishes when it expires. Session state (active, currentUrl and the callbacks)
 * is shared by play, seekTo, the media listener, the timer and the app-background hook. Each new
 * play first fires the previous finish callback and clears the old state before installing its
 * own, and moving the app to background ends the session.
 */
package com.zentezo.hy.common.utils.voice

import android.content.Context
import android.os.CountDownTimer

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.utils.activity.AppRunStatusListenerDelegate
import com.renrerel.devkit.media.MediaListener

/**
 * 通用音频播放的全局管理器，负责维护单例 `MediaController`、托管播放倒计时与生命周期事件。
 */
class CommonVoicePlayManager {

    /**
     * Created by the first play with a non-null context and reused afterwards.
     */
    private var mediaController: ForwardingMediaController? = null
    private var currentUrl: String? = null
    private var active = false
    private var seekable = false
    private var resetEnabled = true
    private var mediaListener: MediaListener? = null
    private var progressCallback: ((Any?) -> Unit)? = null
    private var finishCallback: ((Any?) -> Unit)? = null
    /**
     * Last remaining-seconds value sent to progressCallback in seekable mode, kept so the same
     * value is not sent twice; null means none sent yet.
     */
    private var remainingSeconds: Int? = null
    /**
     * resetState leaves this alone, so it holds the previous session's value until the next play
     * sets it.
     */
    private var durationSeconds: Int = 0
    private var countDownTimer: CountDownTimer? = null

    constructor() {
        registerAppStatusListener()
    }

    /**
     * Invokes the finish callback without clearing it, so a later finishPlayback, reset or
     * countdown end can invoke it again.
     */
    fun notifyCompletion() {
        MethodTracer.i(44150)
        finishCallback?.invoke(true)
        MethodTracer.o(44150)
    }

    fun finishPlayback() {
        MethodTracer.i(44145)
        // The callback is taken out before resetState would null it and invoked only afterwards,
        // so it sees an idle manager (getCurrentUrl returns null) and can start another play
        // without that new session being wiped.
        val callback = finishCallback
        finishCallback = null
        resetState()
        callback?.invoke(true)
        MethodTracer.o(44145)
    }

    fun resetState() {
        MethodTracer.i(44144)
        countDownTimer?.cancel()
        // The controller is reset only when it reports loaded media; durationSeconds, resetEnabled
        // and the controller itself are kept.
        if (mediaController?.isLoadMedia() == true) {
            mediaController?.reset()
        }
        active = false
        seekable = false
        remainingSeconds = null
        currentUrl = null
        finishCallback = null
        mediaListener = null
        progressCallback = null
        MethodTracer.o(44144)
    }

    fun setFinishCallback(callback: ((Any?) -> Unit)?) {
        // Ignored when no session is active, so a callback set after a finish is dropped.
        if (!active) return
        finishCallback = callback
    }

    fun getCurrentUrl(): String? = if (active) currentUrl else null

    private fun registerAppStatusListener() {
        MethodTracer.i(44149)
        // Registered once per instance from the constructor; backgrounding the app finishes the
        // current playback and fires its callback.
        AppRunStatusListenerDelegate.getInstance().addRunStatusListener(object : AppRunStatusListenerDelegate.OnRunStatusListener {
            override fun onAppBackground() {
                MethodTracer.i(44123)
                finishPlayback()
                MethodTracer.o(44123)
            }

            override fun onAppForeground() = Unit
        })
        MethodTracer.o(44149)
    }

    private fun attachMediaListener() {
        MethodTracer.i(44143)
        // Replaces the controller's listener on every play and forwards each event to the
        // registered mediaListener; only seekable sessions act on completion and errors, since
        // non-seekable ones end on the countdown.
        mediaController?.setListener(object : MediaListener {
            override fun onAutoCompletion() {
                MethodTracer.i(44129)
                mediaListener?.onAutoCompletion()
                if (seekable) {
                    finishPlayback()
                }
                MethodTracer.o(44129)
            }

            override fun onBufferProgress(progress: Int) {
                MethodTracer.i(44125)
                mediaListener?.onBufferProgress(progress)
                MethodTracer.o(44125)
            }

            override fun onInfo(what: Int, extra: Int) {
                MethodTracer.i(44131)
                mediaListener?.onInfo(what, extra)
                MethodTracer.o(44131)
            }

            override fun onPrepared() {
                MethodTracer.i(44127)
                mediaListener?.onPrepared()
                MethodTracer.o(44127)
            }

            override fun onProgress(progress: Int, position: Long, duration: Long) {
                MethodTracer.i(44134)
                // Remaining time is rounded up to whole seconds: for 30 s at 12,500 ms, (30,000 −
                // 12,500 + 999) / 1000 = 18; positions past the end clamp to 0. The callback fires
                // only when this number changes, about once per second.
                if (seekable && active && durationSeconds > 0) {
                    val totalMillis = durationSeconds * 1000L
                    val elapsed = position.coerceIn(0L, totalMillis)
                    val remain = ((totalMillis - elapsed + 999) / 1000).toInt()
                    if (remainingSeconds != remain) {
                        remainingSeconds = remain
                        progressCallback?.invoke(remain)
                    }
                }
                mediaListener?.onProgress(progress, position, duration)
                MethodTracer.o(44134)
            }

            override fun onReset() {
                MethodTracer.i(44135)
                mediaListener?.onReset()
                // A controller reset also counts as an end of playback unless
                // setResetEnabled(false) was called.
                handleReset()
                MethodTracer.o(44135)
            }

            override fun onSeekComplete() {
                MethodTracer.i(44130)
                mediaListener?.onSeekComplete()
                MethodTracer.o(44130)
            }

            override fun onStart() {
                MethodTracer.i(44124)
                mediaListener?.onStart()
                MethodTracer.o(44124)
            }

            override fun onStateError(what: Int, extra: Int) {
                MethodTracer.i(44132)
                mediaListener?.onStateError(what, extra)
                if (seekable) {
                    finishPlayback()
                }
                MethodTracer.o(44132)
            }

            override fun onStatePause() {
                MethodTracer.i(44128)
                mediaListener?.onStatePause()
                MethodTracer.o(44128)
            }

            override fun onStatePreparing() {
                MethodTracer.i(44126)
                mediaListener?.onStatePreparing()
                MethodTracer.o(44126)
            }

            override fun onVideoSizeChanged(width: Int, height: Int) {
                MethodTracer.i(44133)
                mediaListener?.onVideoSizeChanged(width, height)
                MethodTracer.o(44133)
            }
        })
        MethodTracer.o(44143)
    }

    fun handleReset() {
        MethodTracer.i(44148)
        if (!resetEnabled) {
            MethodTracer.o(44148)
            return
        }
        // Unlike finishPlayback, this leaves the callback and session state in place.
        finishCallback?.invoke(true)
        MethodTracer.o(44148)
    }

    fun playSeekable(context: Context?, url: String, duration: Int, callback: (Any?) -> Unit) {
        MethodTracer.i(44139)
        play(context, url, duration, true, callback)
        MethodTracer.o(44139)
    }

    fun playNonSeekable(context: Context?, url: String, duration: Int, callback: (Any?) -> Unit) {
        MethodTracer.i(44138)
        play(context, url, duration, false, callback)
        MethodTracer.o(44138)
    }

    private fun play(context: Context?, url: String, duration: Int, isSeekable: Boolean, onFinish: ((Any?) -> Unit)?) {
        MethodTracer.i(44140)
        if (context == null) {
            MethodTracer.o(44140);
            return
        }

        // The controller is kept even if the URL below is empty; then the listener is reattached
        // but the current session keeps running.
        val controller = mediaController ?: ForwardingMediaController(context)
        mediaController = controller
        attachMediaListener()

        if (url.isEmpty()) {
            MethodTracer.o(44140)
            return
        }
        // The previous caller's finish callback fires with true, then resetState stops the old
        // media and clears state before the new values are set.
        notifyCompletion()
        resetState()
        finishCallback = onFinish
        durationSeconds = duration
        currentUrl = url
        active = true
        seekable = isSeekable
        remainingSeconds = null
        controller.apply {
            // Seekable sessions are set up with the ExoPlayer-based CommonSeekableAudioMedia;
            // non-seekable ones use the controller's default setUp.
            setEventsEnabled(isSeekable)
            if (isSeekable) {
                setUp(url, CommonSeekableAudioMedia::class.java)
            } else {
                setUp(url)
            }
            start()
        }
        // Non-seekable sessions get their end signal from a countdown over durationSeconds instead
        // of player events.
        if (!seekable) {
            startCountdown()
        }
        MethodTracer.o(44140)
    }

    fun seekTo(positionMillis: Long) {
        MethodTracer.i(44141)
        if (!active || durationSeconds <= 0) {
            MethodTracer.o(44141);
            return
        }

        // Positions clamp to the session length, and remaining time here rounds down: for 30 s at
        // 12,500 ms, (30,000 − 12,500) / 1000 = 17, one less than onProgress gives. Non-seekable
        // sessions restart the countdown from that value, and the progress callback gets it at
        // once.
        val totalMillis = durationSeconds * 1000L
        val safeMillis = positionMillis.coerceIn(0L, totalMillis)
        mediaController?.seekTo(safeMillis)
        val remaining = ((totalMillis - safeMillis) / 1000).toInt().coerceAtLeast(0)
        if (!seekable) {
            startCountdown(remaining)
        }
        remainingSeconds = remaining
        progressCallback?.invoke(remaining)
        MethodTracer.o(44141)
    }

    fun setResetEnabled(enabled: Boolean) {
        resetEnabled = enabled
    }

    fun registerMediaListener(mediaListener: MediaListener) {
        MethodTracer.i(44142)
        this.mediaListener = mediaListener
        MethodTracer.o(44142)
    }

    fun setProgressCallback(callback: ((Any?) -> Unit)?) {
        progressCallback = callback
    }

    fun startCountdown(seconds: Int = durationSeconds) {
        MethodTracer.i(44146)
        // Any earlier timer is cancelled so only one counts at a time; one extra second is added,
        // so for 30 the timer runs 31,000 ms and the whole-second ticks from millisUntilFinished /
        // 1000 can still begin at 30; negative input becomes a 1-second timer.
        countDownTimer?.cancel()
        val startValue = seconds.coerceAtLeast(0) + 1
        countDownTimer = object : CountDownTimer(startValue * 1000L, 1000L) {
            // On expiry the finish callback fires before the session fields are cleared; unlike
            // resetState, the controller is not reset and remainingSeconds is kept.
            override fun onFinish() {
                MethodTracer.i(44137)
                finishCallback?.invoke(true)
                active = false
                currentUrl = null
                finishCallback = null
                mediaListener = null
                progressCallback = null
                MethodTracer.o(44137)
            }

            override fun onTick(millisUntilFinished: Long) {
                MethodTracer.i(44136)
                progressCallback?.invoke((millisUntilFinished/1000).toInt())
                MethodTracer.o(44136)
            }
        }
        countDownTimer?.start()
        MethodTracer.o(44146)
    }

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to get still build one
         * manager and register one app-status listener.
         */
        private val instanceLazy = lazy {
            MethodTracer.i(44120)
            MethodTracer.i(44119)
            val instance = CommonVoicePlayManager()
            MethodTracer.o(44119)
            MethodTracer.o(44120)
            instance
        }

        private val instance: CommonVoicePlayManager
            get() {
                MethodTracer.i(44121)
                val value = instanceLazy.value
                MethodTracer.o(44121)
                return value
            }

        /** 获取播放器单例。 */
        fun get(): CommonVoicePlayManager {
            MethodTracer.i(44122)
            val instance = instance
            MethodTracer.o(44122)
            return instance
        }
    }
}
