/*
 * Read-only record of supported RTC features plus an SDK version string.
 */
package app.vocal.model

data class RTCCapabilities(
    val supportsKTV: Boolean,
    val supportsScoring: Boolean,
    val supportsPitchLine: Boolean,
    val supportsVoiceConsole: Boolean,
    val sdkVersion: String
)
