/*
 * Serves as one shared point for recording voice and playing recordings back. Both the recorder
 * and the player are created lazily, on the first startRecord and the first playRecording.
 * Listeners reach the recorder only while it exists, so they must be added after startRecord has
 * created it. destroyRecorders releases both objects, and the next start builds a fresh recorder
 * with no listeners.
 */
package com.zentezo.hy.common.manager.record

import android.app.Activity
import android.content.Context
import com.zentezo.hy.common.utils.StoragePathManager
import com.zentezo.hy.common.utils.voice.AbstractVoiceRecorder
import com.zentezo.hy.common.utils.voice.AudioConfig
import com.zentezo.hy.common.utils.voice.IVoiceRecordListener
import com.renrerel.devkit.media.core.AudioController
import com.dorvinia.cylavik.lzlogan.Logz

/**
 * The private constructor means callers reach the single instance only through get().
 */
class WebViewRecordManager private constructor() {

    private var mediaController: PlaybackController? = null

    private var voiceRecorder: AudioVoiceRecorder? = null

    private val tag = "WebViewRecordManager"

    /**
     * 设置录制监听事件
     */
    fun addRecordListener(listener: IVoiceRecordListener) {
        // When no recorder exists yet, or it was destroyed, the listener is silently dropped.
        voiceRecorder?.addListener(listener)
    }

    /**
     * 移除录制监听事件
     */
    fun removeRecordListener(listener: IVoiceRecordListener) {
        voiceRecorder?.removeListener(listener)
    }

    /**
     * 开始录制
     */
    fun startRecord() {
        Logz.tag(tag)
            .i("startRecord")
        // The recorder is created on the first start and reused until destroyRecorders drops it, so
        // its listeners carry over between recordings until then.
        if (voiceRecorder == null) {
            voiceRecorder = AudioVoiceRecorder()
        }
        voiceRecorder?.start()
    }

    /**
     * 停止录制
     */
    fun stopRecord() {
        Logz.tag(tag)
            .i("stopRecord")
        voiceRecorder?.stopRecording()
    }

    /**
     * 播放音频
     */
    fun playRecording(activity: Activity, path: String) {
        if (mediaController == null) {
            // The controller keeps the first activity it was built with. Later activities are
            // ignored until resetPlayer or destroyRecorders clears it.
            mediaController = PlaybackController(activity)
        }
        // A playing controller is reset first, so the new path replaces the current playback
        // instead of overlapping it.
        if (mediaController!!.isPlaying) {
            mediaController!!.reset()
        }
        mediaController!!.setUp(path)
        mediaController!!.start()
    }

    /**
     * Resets, destroys and clears the player, so the next playRecording builds a new one. The
     * recorder is left untouched.
     */
    fun resetPlayer() {
        mediaController?.reset()
        mediaController?.onDestroy()
        mediaController = null
    }

    fun onRecordIdle() {

    }

    fun destroy(){
        destroyRecorders()
    }

    fun destroyRecorders() {
        // 释放媒体控制器
        mediaController?.onDestroy()
        mediaController = null
        // 释放语音录制控制器
        voiceRecorder?.release()
        voiceRecorder = null
    }

    class PlaybackController(context: Context?) : AudioController(context)

    /**
     * Supplies the hooks AbstractVoiceRecorder asks for: the "m4a" extension, the default
     * AudioConfig and the voice temp directory from StoragePathManager.
     */
    class AudioVoiceRecorder : AbstractVoiceRecorder() {

        override fun getExtension(): String {
            return "m4a"
        }

        override fun createConfig(): AudioConfig {
            return AudioConfig.createDefault()
        }


        override fun getDirectory(): String {
            return StoragePathManager.getInstance().getVoiceTempPath()
        }
    }

    companion object {
        /**
         * The getter creates the manager on first read and returns it from then on. get() is
         * synchronized, so two first calls cannot build two managers, and the !! cannot fail.
         */
        private var instance: WebViewRecordManager? = null
            get() {
                if (field == null) {
                    field = WebViewRecordManager()
                }
                return field
            }

        @Synchronized
        fun get(): WebViewRecordManager {
            return instance!!
        }
    }

}
