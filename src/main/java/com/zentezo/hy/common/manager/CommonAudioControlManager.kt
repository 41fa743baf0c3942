/*
 * A lazily created singleton plays one audio URL at a time through a ForwardingMediaController and
 * reports the end through one stored callback. play() replaces any earlier playback and first
 * notifies the old callback. A countdown of the given duration can fire the callback early.
 * Natural completion also fires it, and so does the app moving to the background, which is caught
 * by a lifecycle listener that init registers once. requestId tags the current playback so that
 * callers can use isCurrent().
 */
package com.zentezo.hy.common.manager

import android.content.Context
import android.os.CountDownTimer
import com.zentezo.hy.basic.utils.activity.AppRunStatusListenerDelegate
import com.zentezo.hy.common.utils.voice.ForwardingMediaController
import com.renrerel.devkit.media.MediaListener

class CommonAudioControlManager {
    private var player: ForwardingMediaController? = null
    private var callback: ((Boolean) -> Unit)? = null
    private var timer: CountDownTimer? = null

    private var active: Boolean = false
    private var durationSeconds: Int = 0

    private var requestId: Int = 0
    private var callbackEnabled: Boolean = true

    companion object {
        private val instance: CommonAudioControlManager by lazy { CommonAudioControlManager() }

        fun get(): CommonAudioControlManager {
            return instance
        }
    }

    init {
        register()
    }

    // 生命周期监听只注册一次
    private fun register() {
        AppRunStatusListenerDelegate.getInstance().addRunStatusListener(object : AppRunStatusListenerDelegate.OnRunStatusListener {
            override fun onAppForeground() {}
            override fun onAppBackground() {
                // The callback is captured first because stopAndReset sets it to null.
                val cb = callback
                stopAndReset()
                cb?.invoke(true)
            }
        })
    }
    // 播放内容
    fun play(
        context: Context?,
        url: String,
        duration: Int = 0,
        currentRequesId: Int = -1,
        callback: (Boolean) -> Unit
    ) {
        if (context == null) return
        if (player == null) {
            player = ForwardingMediaController(context)
        }
        attachPlayerListener()
        // An empty URL returns only after the player and its listener are set up. The current
        // playback and callback stay untouched.
        if (url.isEmpty()) return
        //如果之前已经存在播放了，通知外面不用在使用按钮动画，包括请求的状态 还有按钮动画切切换UI 比如请求代号、内容代号
        notifyIfPlaying()
        stopAndReset()
        this.callback = callback
        this.durationSeconds = duration
        active = true
        player?.run {
            setUp(url)
            start()
            // The default of -1 equals the value that stopAndReset writes.
            this@CommonAudioControlManager.requestId = currentRequesId
        }
        if (durationSeconds > 0) {
            startCountdown()
        }
    }
    // 播放控制
    private fun attachPlayerListener() {
        player?.setListener(
            object :
                MediaListener{
                override fun onAutoCompletion() {
                    onPlaybackCompleted()
                }//自然播放完成
                override fun onStatePause() {}
                override fun onStatePreparing() {}
                override fun onPrepared(){}
                override fun onStart() {}
                override fun onSeekComplete() {}
                override fun onProgress(percent: Int, position: Long, duration: Long) {}
                override fun onStateError(what: Int, extra: Int) {}
                override fun onInfo(what: Int, extra: Int) {}
                override fun onVideoSizeChanged(width: Int, height: Int) {}
                override fun onBufferProgress(progress: Int) {}
                override fun onReset() {}
            }
        )
    }
    // 播放完成就通知外部
    fun onPlaybackCompleted() {
        // callbackEnabled starts as true.
        if (callbackEnabled.not()) return
        timer?.cancel()
        val cb = callback
        callback = null
        cb?.invoke(true)
    }

    fun stopAndReset() {
        timer?.cancel()
        // reset() is called only while the player is playing. The callback and requestId are
        // cleared in every case.
        if (player?.isPlaying() == true) {
            player?.reset()
        }
        callback = null
        requestId = -1
    }

    private fun startCountdown() {
        timer?.cancel()
        // The timer runs for duration+1 seconds. For example, a duration of 5 gives 6000 ms before
        // onFinish invokes the callback and clears it. Ticks are ignored.
        timer = object : CountDownTimer(((durationSeconds + 1) * 1000L), 1000L) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                // 回调给外面用不用
                callback?.invoke(true)
                callback = null
            }
        }.also { it.start() }
    }


    fun isCurrent(controllerId: Int): Boolean {
        // A stored id of 0 never counts as current. active becomes true at the first play() that
        // gets past the empty-URL check.
        return requestId != 0 && requestId == controllerId && active
    }

    fun replaceCallback(callback: (Boolean) -> Unit) {
        this.callback = callback
    }

    private fun notifyIfPlaying() {
        if (player?.isPlaying() == true) {
            // 回调给外面用不用在使用按钮动画
            callback?.invoke(true)
        }
    }
}
