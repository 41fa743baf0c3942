/*
 * Maps speaker volumes 0–100 onto 0–255: it undoes a two-segment linear curve, then scales by
 * 2.55; any other value passes through unchanged.
 */
package com.zentezo.hy.live.component.roomFramework.main.util

import kotlin.math.round

/**
 * 直播间麦位音量适配工具
 *
 * 0 ~ 100 的音量先做逆变换，再按 2.55 倍映射到 0 ~ 255，其他值原样返回
 *
 */
fun normalizeLiveSpeakerVolume(volume: Int): Int {
    return if (volume in 0..<101) {
        val inverseVolume = soundLevelInverseTransform(volume.toFloat())
        round(inverseVolume * 2.55F).toInt()
    } else {
        volume
    }
}

private fun soundLevelInverseTransform(transformedSoundLevel: Float): Float {
    // Example: 70 becomes 40, giving round(102.0) = 102; 100 becomes 100, giving 255.
    return if (transformedSoundLevel <= 70.0f) {
        transformedSoundLevel * 40.0f / 70.0f
    } else {
        (transformedSoundLevel - 70.0f) * 60.0f / 30.0f + 40.0f
    }
}
