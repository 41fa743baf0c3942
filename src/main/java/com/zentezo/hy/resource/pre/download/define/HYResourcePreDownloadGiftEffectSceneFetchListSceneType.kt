/*
 * Declares the two triggers for fetching the gift-effect list, a periodic check (1) and a cold
 * start (2), as Int constants under a source-retained IntDef, so only lint checks that callers use
 * them.
 */
package com.zentezo.hy.resource.pre.download.define

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@IntDef(
    HYResourcePreDownloadGiftEffectSceneFetchListSceneType.TYPE_INTERVAL_DETECTION,
    HYResourcePreDownloadGiftEffectSceneFetchListSceneType.TYPE_COLD_BOOT,
)
@Retention(AnnotationRetention.SOURCE)
annotation class HYResourcePreDownloadGiftEffectSceneFetchListSceneType {
    companion object {

        // 定时检测
        const val TYPE_INTERVAL_DETECTION = 1

        // 冷启动
        const val TYPE_COLD_BOOT = 2
    }
}
