/*
 * Holds one song segment's metadata: identifiers, singer names, playback URLs, lyric and pitch
 * resources and segment timing. Every field defaults to empty, zero or false.
 */
package dolphin.round.model

/**
 * durationMs is Long while the segment times are Int, and nothing checks that segmentDuration
 * matches segmentEndMs minus segmentStartMs.
 */
data class DolphinRoundSongInfo(
    val songID: String = "",
    val segmentID: String = "",
    val songName: String = "",
    val singerName: String = "",
    val singerList: List<String> = emptyList(),
    val durationMs: Long = 0L,
    val sid: String = "",
    val ticket: String = "",
    val playURLList: List<DolphinRoundPlayURL> = emptyList(),
    val lyricType: String = "",
    val lyricURL: String = "",
    val pitchType: Boolean = false,
    val pitchURL: String = "",
    val pitchFileType: String = "",
    val segmentStartMs: Int = 0,
    val segmentEndMs: Int = 0,
    val segmentDuration: Int = 0,
    val versionCode: String = "",
    val resourceType: String = ""
)
