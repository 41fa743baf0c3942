/*
 * Plays one voice clip from a URL through a lazily created player and reports the end to a single
 * callback, always with true. Each play call first passes true to the earlier callback, stops the
 * current clip, stores the new callback and starts a timer of duration plus one second. Whichever
 * fires first (the timer, a player reset or the app going to background) consumes the callback and
 * clears it. The shared instance comes from getInstance, and creating it registers the background
 * listener.
 */
package com.zentezo.heiye.accompany.manager

import android.content.Context
import android.os.CountDownTimer
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.utils.activity.AppRunStatusListenerDelegate
import com.renrerel.devkit.media.MediaListener
import player.VoicePlayer

class AccompanyVoicePlayManager {
    private var player: VoicePlayer? = null
    private var callback: ((Boolean) -> Unit)? = null
    /**
     * This flag only gates the reset path in invokeCallbackOnReset. The timer, background and play
     * paths invoke the callback regardless of it.
     */
    private var callbackEnabled = true

    private var countDownTimer: CountDownTimer? = null
    private var start = false
    /**
     * Length in seconds read by startCountDown, set by play just before the timer starts.
     */
    private var duration = 0

    init {
        registerAppStatusListener()
    }

    fun registerAppStatusListener() {
        MethodTracer.enter(77498)
        AppRunStatusListenerDelegate.getInstance().addRunStatusListener(object : AppRunStatusListenerDelegate.OnRunStatusListener {
            override fun onAppForeground() {

            }

            override fun onAppBackground() {
                MethodTracer.enter(77426)
                // stopPlayback() clears the callback, so keep it to report the stop
                val currentCallback = callback
                stopPlayback()
                currentCallback?.invoke(true)
                callback = null
                MethodTracer.exit(77426)
            }
        })
        MethodTracer.exit(77498)
    }

    fun setCallbackEnabled(enabled: Boolean) {
        callbackEnabled = enabled
    }

    public fun setMediaListener() {
        MethodTracer.enter(77489)
        player?.setListener(object : MediaListener {
            override fun onVideoSizeChanged(width: Int, height: Int) {}

            override fun onAutoCompletion() {}

            override fun onStart() {}

            override fun onStatePause() {}

            override fun onSeekComplete() {}

            override fun onStateError(what: Int, extra: Int) {}

            override fun onReset() {
                MethodTracer.enter(77432)
                invokeCallbackOnReset()
                MethodTracer.exit(77432)
            }

            override fun onPrepared() {}

            override fun onBufferProgress(percent: Int) {}

            override fun onStatePreparing() {}

            override fun onProgress(percent: Int, position: Long, total: Long) {}

            override fun onInfo(what: Int, extra: Int) {}
        })
        MethodTracer.exit(77489)
    }

    /**
     * Runs from the player listener's onReset. While callbacks are disabled it returns early and
     * leaves the callback in place, so the timer or the background path can still consume it.
     */
    fun invokeCallbackOnReset() {
        MethodTracer.enter(77495)
        if (!callbackEnabled) {
            MethodTracer.exit(77495)
            return
        }
        callback?.invoke(true)
        callback = null
        MethodTracer.exit(77495)
    }

    /**
     * A null context returns before anything happens. An empty url returns after the player and
     * listener are set up but before the current clip is stopped, so that clip keeps playing with
     * its old callback.
     */
    public fun play(context: Context?, url: String, duration: Int, callback: (isCompletion: Boolean) -> Unit) {
        MethodTracer.enter(77486)
        if (context == null) {
            MethodTracer.exit(77486)
            return
        }
        if (player == null) {
            player = VoicePlayer(context)
        }
        setMediaListener()
        if (url.isEmpty()) {
            MethodTracer.exit(77486)
            return
        }
        // Tells the previous caller true before stopPlayback clears its callback. Without this,
        // that caller would never hear that its clip ended.
        invokeCallback()
        stopPlayback()
        this.callback = callback
        this.duration = duration
        start = true
        player?.setUp(url)
        player?.start()
        startCountDown()
        MethodTracer.exit(77486)
    }

    fun startCountDown() {
        MethodTracer.enter(77494)
        // Cancels any earlier timer so only the newest clip's countdown can fire.
        countDownTimer?.cancel()
        // Reports completion once the given duration (plus one second) has elapsed
        countDownTimer = object : CountDownTimer((duration + 1) * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                MethodTracer.enter(77446)
                callback?.invoke(true)
                callback = null
                MethodTracer.exit(77446)
            }
        }
        countDownTimer?.start()
        MethodTracer.exit(77494)
    }

    fun invokeCallback() {
        MethodTracer.enter(77500)
        callback?.invoke(true)
        MethodTracer.exit(77500)
    }

    fun stopPlayback() {
        MethodTracer.enter(77490)
        countDownTimer?.cancel()
        // reset runs only while the player reports playing. The timer cancel and the callback
        // clear happen either way.
        if (player?.isPlaying() == true) {
            player?.reset()
        }
        callback = null
        MethodTracer.exit(77490)
    }

    companion object {
        /**
         * kotlin.lazy initializes synchronously by default, so one instance exists and the
         * background listener is registered once.
         */
        private val instance: Lazy<AccompanyVoicePlayManager> = kotlin.lazy {
            MethodTracer.enter(77383)
            AccompanyVoicePlayManager().apply {
                MethodTracer.exit(77383)
            }
        }

        fun getInstance(): AccompanyVoicePlayManager {
            MethodTracer.enter(77409)
            val manager = instance.value
            MethodTracer.exit(77409)
            return manager
        }
    }
}
