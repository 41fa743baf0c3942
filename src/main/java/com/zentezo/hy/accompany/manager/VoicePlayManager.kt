/*
 * Plays one voice clip at a time through a lazily created EditRecordListenter and reports the end
 * of each clip to a single stored callback. playVoice interrupts any earlier clip by calling its
 * callback, resets player and timer state, starts the new URL, then arms a countdown as a fallback
 * finish signal. The callback can be fired by the countdown, by the player's reset event through
 * notifyFinishVoice, or when a new clip replaces the old one. The flags isPlaying and canCancel
 * are shared by these paths.
 */
package com.zentezo.hy.accompany.manager

import android.content.Context
import android.os.CountDownTimer

import com.zentezo.hy.basic.utils.activity.AppRunStatusListenerDelegate
import com.zalnera.common.utils.EditRecordListenter
import com.renrerel.devkit.media.MediaListener

/**
 * 语音播放管理
 */
class VoicePlayManager {

    /**
     * Created on the first playVoice with a non-null context and then reused; its media listener
     * is replaced on every play.
     */
    private var mEditRecordListener: EditRecordListenter? = null
    private var duration = 0
    private var timer: CountDownTimer? = null
    /**
     * 播放结束的回调
     */
    private var callback: ((isForce: Boolean) -> Unit)? = null
    private var isPlaying = false
    /**
     * When false, notifyFinishVoice ignores the player's reset event and keeps the callback.
     */
    private var canCancel = true


    init {
        // Each construction registers another listener; the companion instance constructs once.
        initBackgroundListener()
    }

    private fun initListener() {
        mEditRecordListener?.mMediaListener = object : MediaListener {
            override fun onPrepared() {
            }

            override fun onVideoSizeChanged(width: Int, height: Int) {
            }

            override fun onStart() {
            }

            override fun onStatePause() {
            }

            override fun onStateError(err: Int, extra: Int) {
            }

            override fun onProgress(percent: Int, curLocation: Long, duration: Long) {
            }

            override fun onBufferProgress(percent: Int) {
            }

            override fun onInfo(statusCode: Int, extra: Int) {
            }

            override fun onReset() {
                notifyFinishVoice()
            }

            override fun onSeekComplete() {
            }

            override fun onStatePreparing() {
            }

            // Natural completion only clears the flag, so the callback waits for the countdown's
            // onFinish.
            override fun onAutoCompletion() {
                isPlaying = false
            }

        }
    }

    private fun startCount() {
        timer?.cancel()
        // Adds one second of slack: duration 5 gives 6000 ms.
        val millisInFuture = (duration + 1).times(1000L)
        val countDownInterval = 1000L
        timer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                callback?.invoke(true)
                callback = null
                isPlaying = false
            }

        }.apply {
            start()
        }
    }

    private fun initBackgroundListener() {
        AppRunStatusListenerDelegate.getInstance().addRunStatusListener(object : AppRunStatusListenerDelegate.OnRunStatusListener {
            override fun onAppForeground() {

            }

            override fun onAppBackground() {
                stopVoice()
                callback?.invoke(true)
                callback = null
            }
        })
    }

    fun notifyFinishVoice() {
        if (!canCancel) return
        callback?.invoke(true)
        callback = null
    }

    /**
     * 如果存在上一个音频，则停止
     */
    private fun stopLastVoice() {
        // The field is not cleared here because stopVoice, called next, clears it.
        callback?.invoke(true)
    }

    fun stopVoice() {
        timer?.cancel()
        mEditRecordListener?.run {
            if (isPlaying()) reset()
        }
        isPlaying = false
        callback = null
    }

    /**
     * @param duration 秒
     */
    fun playVoice(context: Context?, url: String, duration: Int, callback: (isForce: Boolean) -> Unit) {
        context ?: return
        if (mEditRecordListener == null) {
            mEditRecordListener = EditRecordListenter(context)
        }
        // Runs before the URL check, so an empty URL still installs the listener but leaves any
        // current clip playing.
        initListener() // 每次都重新设置一遍监听
        if (url.isEmpty()) return
        // Must precede stopVoice, which nulls the callback this call needs.
        stopLastVoice()
        stopVoice()
        this.callback = callback
        this.duration = duration
        this.isPlaying = true
        mEditRecordListener?.run {
            setUp(url)
            start()
        }
        startCount()
    }

    fun isPlaying() = isPlaying

    fun setCanCancel(canCancel: Boolean) {
        this.canCancel = canCancel
    }

    companion object {
        /**
         * by lazy defaults to synchronized initialization, so concurrent first access builds one
         * instance.
         */
        val instance: VoicePlayManager by lazy {
            VoicePlayManager()
        }
    }
}
