package com.hy.component.telroto

import android.os.SystemClock
import com.hy.component.telroto.decision.HYSpeakingConfig
import com.hy.component.telroto.decision.HYTelroToState
import com.hy.component.telroto.decision.HYTelroToVolumeScaleConfig
import com.hy.component.telroto.decision.SpeakingVolumeTracker

/**
 * The character's scale for the shown state and the current volume. Idle states and volumes at or
 * below the speaking threshold keep 1.0. Speaking grows the scale from the default speaking scale
 * towards the maximum as the volume nears maxVolume, and a loud voice (as the tracker judges it)
 * takes the maximum. A larger scale is taken only after it was asked for volumeDelayMs in a row;
 * a smaller one only after the last growth is shrinkHoldMs old.
 */
internal class VolumeScaleDebouncer(
    private val scaleConfig: HYTelroToVolumeScaleConfig,
    private val speakingConfig: HYSpeakingConfig,
    private val volumeTracker: SpeakingVolumeTracker
) {
    private var currentScale = 1.0f
    private var growSince: Long? = null
    private var lastGrowAt = 0L

    fun scaleFor(state: HYTelroToState, volume: Int): Float {
        val target = targetScale(state, volume)
        val now = SystemClock.uptimeMillis()
        when {
            target > currentScale -> {
                val since = growSince ?: now.also { growSince = it }
                if (now - since >= scaleConfig.volumeDelayMs) {
                    currentScale = target
                    lastGrowAt = now
                    growSince = null
                }
            }
            target < currentScale -> {
                growSince = null
                if (now - lastGrowAt >= scaleConfig.shrinkHoldMs) {
                    currentScale = target
                }
            }
            else -> growSince = null
        }
        return currentScale
    }

    private fun targetScale(state: HYTelroToState, volume: Int): Float {
        val speaking = state == HYTelroToState.ChatSpeaking || state == HYTelroToState.SingSinging
        if (!speaking || volume <= speakingConfig.volumeThreshold) {
            return 1.0f
        }
        if (volumeTracker.updateLoudState(volume) == true) {
            return scaleConfig.maxSpeakingScale
        }
        val ratio = (volume.toFloat() / scaleConfig.maxVolume).coerceIn(0f, 1f)
        return scaleConfig.defaultSpeakingScale +
            (scaleConfig.maxSpeakingScale - scaleConfig.defaultSpeakingScale) * ratio
    }
}
