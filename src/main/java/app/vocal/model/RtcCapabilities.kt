package app.vocal.model

/**
 * What a vocal RTC adapter's engine supports, plus its SDK version string.
 */
data class RtcCapabilities(
    val supportsScoring: Boolean,
    val supportsTrackSwitch: Boolean,
    val supportsSeekDrag: Boolean,
    val supportsKtv: Boolean,
    val sdkVersion: String
)
