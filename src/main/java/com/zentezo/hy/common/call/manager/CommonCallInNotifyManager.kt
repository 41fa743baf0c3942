/*
 * Plays a looping ringtone and a vibration for incoming calls, counting requests so several
 * callers can share one alert. Each startRinging should be paired with a stopRinging: the first
 * start begins the sound and vibration, and the stop that brings the count to zero ends them
 * through stopAlerts. reset zeroes the count and stops the alerts, however many starts are still
 * open. The shared instance from get holds the count, the vibration token and a player created on
 * first use.
 */
package com.zentezo.hy.common.call.manager

import android.content.Context
import android.media.AudioManager
import app.media.MediaPlayerHolder
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.common.manager.BasicSrVibrateManager
import com.zentezo.hy.common.call.util.CommonMultiCallBizManager
import com.zentezo.spider.core.SpiderCoreComponent
import com.dorvinia.cylavik.commonbusiness.R

/**
 * 功能:
 * <p>
 * 呼叫管理：起音乐、起震动（根据是否静音）
 */
class CommonCallInNotifyManager {

    companion object {
        private val instance by lazy {
            MethodTracer.i(41614)
            val instance = CommonCallInNotifyManager()
            MethodTracer.o(41614)
            instance
        }

        @JvmStatic
        fun get(): CommonCallInNotifyManager {
            MethodTracer.i(41617)
            val get = instance
            MethodTracer.o(41617)
            return get
        }
    }

    /**
     * Number of startRinging calls not yet matched by stopRinging; the alerts run while it is
     * above zero.
     */
    var ringCount = 0
    var vibrateHandle: BasicSrVibrateManager.VibrationToken? = null
    val mediaPlayer by lazy {
        MethodTracer.i(41618)
        val lazy = MediaPlayerHolder()
        MethodTracer.o(41618)
        lazy
    }

    /**
     * 是否是正常音量可使用提示音，拨打电话、通话的提示音，需要用这个判断
     */
    fun isRingerNormal(): Boolean {
        MethodTracer.i(41625)
        val audioManager = SpiderCoreComponent.get().getApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val isMicOn = audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL
        MethodTracer.o(41625)
        return isMicOn
    }

    fun reset() {
        MethodTracer.i(41623)
        ringCount = 0;
        stopAlerts()
        MethodTracer.o(41623)
    }

    /**
     *  ringCount + 1
     */
    fun startRinging() {
        MethodTracer.i(41621)
        // During an active call no ring starts and the count is not raised, so a later stopRinging
        // can drive the count to zero or below.
        if (CommonMultiCallBizManager.get().isInCall == true) {
            MethodTracer.o(41621)
            return
        }
        // Only the first start plays the sound. A negative count left by extra stops is reset
        // first, so -1 becomes 0 and then 1.
        if (ringCount <= 0) {
            ringCount = 0
            if (isRingerNormal()) {
                mediaPlayer.play(R.raw.hy_call_call_waiting_answer_marimba, true)
            }
            vibrateHandle = BasicSrVibrateManager.get().acquire(longArrayOf(500, 500), 0, 4, true)
        }
        ringCount++
        MethodTracer.o(41621)
    }

    /**
     *  ringCount - 1
     */
    fun stopRinging() {
        MethodTracer.i(41622)
        if (--ringCount <= 0) {
            stopAlerts()
        }
        MethodTracer.o(41622)
    }

    fun stopAlerts() {
        MethodTracer.i(41624)
        mediaPlayer.stop()
        // The field is cleared before release, so calling stopAlerts again does not release the
        // same token twice.
        vibrateHandle?.let {
            vibrateHandle = null
            BasicSrVibrateManager.get().release(it)
        }
        MethodTracer.o(41624)
    }
}
