/*
 * Plays vibration waveforms through the system Vibrator from a lazily created singleton that
 * tracks at most one active token. acquire starts a pattern and hands back a token, release
 * cancels vibration only when given that same token, and both are synchronized on the instance. A
 * forced token makes every later acquire return null until it is released, and a forced acquire
 * first cancels any non-forced vibration that is running.
 */
package com.zentezo.hy.basic.common.manager

import android.content.Context
import android.media.AudioAttributes
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.zentezo.spider.core.SpiderCoreComponent
import com.dorvinia.cylavik.lzlogan.Logz
import kotlin.jvm.JvmStatic

class BasicSrVibrateManager private constructor() {
    private val vibrator: Vibrator? by lazy {
        SpiderCoreComponent.get().getApplication().getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    }

    private var activeToken: VibrationToken? = null

    // A forced token blocks new requests until it is released
    @Synchronized
    fun acquire(timings: LongArray, repeat: Int, usage: Int, forced: Boolean = false): VibrationToken? {
        // Any request, forced or not, is refused while a forced token is held.
        if (activeToken?.forced == true) {
            return null
        }
        if (forced && activeToken != null) {
            cancelVibration()
        }
        // A forced request gets a token even when vibration failed to start, so it still blocks
        // others until released.
        if (startVibration(timings = timings, repeat = repeat, usage = usage) || forced) {
            return VibrationToken(forced = forced).apply {
                // Overwriting activeToken means an older token's release call no longer cancels
                // anything.
                activeToken = this
            }
        }
        return null
    }

    @Synchronized
    fun release(token: VibrationToken) {
        if (activeToken != token) return
        activeToken = null
        cancelVibration()
    }

    private fun startVibration(timings: LongArray, repeat: Int, usage: Int): Boolean {
        return try {
            // Yields false when the service is missing or reports no vibrator hardware.
            vibrator?.takeIf(Vibrator::hasVibrator)?.run {
                val audioAttributes = AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(usage).build()

                // API 26 and above use VibrationEffect; repeat is an index into timings, or -1 to
                // play once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrate(VibrationEffect.createWaveform(timings, repeat), audioAttributes)
                } else {
                    vibrate(timings, repeat, audioAttributes)
                }
                true
            } ?: false
        } catch (e: RuntimeException) {
            Logz.tag(TAG).i("start failed: %s", e.javaClass.simpleName)
            false
        }
    }

    private fun cancelVibration() {
        try {
            vibrator?.takeIf(Vibrator::hasVibrator)
                ?.cancel()
        } catch (e: RuntimeException) {
            Logz.tag(TAG).i("cancel failed: %s", e.javaClass.simpleName)
        }
    }

    class VibrationToken(internal val forced: Boolean)

    companion object {
        private const val TAG = "BasicSrVibrateManagerTAG"

        private val instance: BasicSrVibrateManager by lazy {
            BasicSrVibrateManager()
        }

        @JvmStatic
        fun get(): BasicSrVibrateManager {
            return instance
        }
    }
}
