package com.zentezo.walrus.bridge.model

import com.zentezo.walrus.common.config.WalrusCaptureStrategy

/**
 * Whether and how frames of a playing effect are captured: at what scale and JPEG quality, and
 * when (captureStrategy, or captureTimeRatioArray for the custom one).
 */
class WalrusAnimSnapshotParams(
    isEnable: Boolean = false,
    var scale: Float = 0.1f,
    var jpegQuality: Float = 0.1f,
    var captureStrategy: WalrusCaptureStrategy = WalrusCaptureStrategy.Default,
    var captureTimeRatioArray: Array<Float> = arrayOf()
) {
    var enableSnapshot: Boolean = isEnable

    /** Set by the view when the effect starts: what is being captured. */
    var effectUrl: String? = null

    var traceID: String? = null

    override fun toString(): String {
        return "WalrusAnimSnapshotParams(enableSnapshot=$enableSnapshot, scale=$scale, jpegQuality=$jpegQuality, " +
                "captureStrategy=$captureStrategy, captureTimeRatioArray=${captureTimeRatioArray.contentToString()}, " +
                "effectUrl=$effectUrl, traceID=$traceID)"
    }
}
