package model

/**
 * The CPU figures of an avatar show, as the walrus APM CPU kit reports them: average, min, max and
 * median usage of the samples, the usage before the show and the avatar quality level.
 */
data class CpuStats(
    var avgCpu: Float = 0f,
    var minCpu: Float = 0f,
    var maxCpu: Float = 0f,
    var midCpu: Float = 0f,
    var beforeShowCpu: Float = 0f,
    var avatarQualityLevel: Int = 0,
)
