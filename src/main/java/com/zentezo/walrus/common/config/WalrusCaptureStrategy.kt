package com.zentezo.walrus.common.config

/**
 * When frames of an effect are captured: Default and Central use fixed points of the effect's
 * length, Custom the ratios given with the snapshot params.
 */
enum class WalrusCaptureStrategy {
    Default,
    Central,
    Custom
}
