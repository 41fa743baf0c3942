/*
 * Builds animation snapshot parameters from the cloud screenshot config. createSnapshotParams
 * reads the config on every call, copies its fields across, and converts the integer strategy code
 * through toCaptureStrategy.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.manager

import com.zentezo.hy.live.middleware.cloudConfig.manager.LiveMiddlewareCloudConfigManager
import com.zentezo.walrus.bridge.model.WalrusAnimSnapshotParams
import com.zentezo.walrus.common.config.WalrusCaptureStrategy

class LiveRoomGiftEffectGiftEffectScreenshotConfigManager private constructor() {
    companion object {
        private val instance by lazy { LiveRoomGiftEffectGiftEffectScreenshotConfigManager() }

        @JvmStatic
        fun get(): LiveRoomGiftEffectGiftEffectScreenshotConfigManager = instance
    }

    /**
     * Maps 1 to Default and 2 to Central. Every other value, including 0, negatives and 3, gives
     * Custom; for example, 7 yields Custom.
     */
    fun toCaptureStrategy(captureStrategy: Int): WalrusCaptureStrategy {
        return when (captureStrategy) {
            1 -> WalrusCaptureStrategy.Default
            2 -> WalrusCaptureStrategy.Central
            3 -> WalrusCaptureStrategy.Custom
            else -> WalrusCaptureStrategy.Custom
        }
    }

    fun createSnapshotParams(): WalrusAnimSnapshotParams {
        // Read fresh on every call, so config changes take effect on the next call.
        val config = LiveMiddlewareCloudConfigManager.get().getEffectScreenshotConfig()
        return WalrusAnimSnapshotParams(
            isEnable = config.isEnableSnapshot,
            scale = config.scale,
            jpegQuality = config.jpegQuality,
            captureStrategy = toCaptureStrategy(config.captureStrategy),
            captureTimeRatioArray = config.captureTimeRatioArray
        )
    }
}
