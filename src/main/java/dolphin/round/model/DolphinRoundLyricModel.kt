/*
 * Pairs a song ID and a segment ID with optional lyric data. Instances are compared, hashed and
 * printed by value.
 */
package dolphin.round.model

import com.zentezo.bizarch.conch.model.ConchLyricDataModel

class DolphinRoundLyricModel(
    val songID: String = "",
    val segmentID: String = "",
    val lyricData: ConchLyricDataModel? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DolphinRoundLyricModel) return false
        if (songID != other.songID) return false
        if (segmentID != other.segmentID) return false
        // Uses ConchLyricDataModel's own equals. Two null lyricData values count as equal.
        if (lyricData != other.lyricData) return false
        return true
    }

    override fun hashCode(): Int {
        var result = songID.hashCode()
        result = 31 * result + segmentID.hashCode()
        // A null lyricData adds 0, so models without lyrics still hash consistently with equals.
        result = 31 * result + (lyricData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DolphinRoundLyricModel(songID=$songID, segmentID=$segmentID, lyricData=$lyricData)"
    }
}
