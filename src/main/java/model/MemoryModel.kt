package model

/**
 * The memory figures of an avatar show, in MB, as the walrus APM memory kit reports them: average,
 * min, max and median of the samples, the memory before the show and the avatar quality level.
 */
data class MemoryModel(
    var avgMemory: Int = 0,
    var minMemory: Int = 0,
    var maxMemory: Int = 0,
    var midMemory: Int = 0,
    var beforeShowMemory: Int = 0,
    var avatarQualityLevel: Int = 0,
)
