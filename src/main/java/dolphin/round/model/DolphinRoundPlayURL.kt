package dolphin.round.model

/**
 * With no arguments, every string is empty and the bitrate is 0.
 */
data class DolphinRoundPlayURL(
    val fileType: String = "",
    val url: String = "",
    val expire: String = "",
    // When omitted, the format falls back to the file type.
    val format: String = fileType,
    val bitrate: Int = 0
)
