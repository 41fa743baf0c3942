/*
 * Identifies one singing turn by session, round, sing record, singer, song, segment and kind. No
 * property has a default, so all seven must be given. There are two notions of sameness: equals
 * and hashCode use all seven properties, while isSameSingAs leaves out singRecordID. Keys that
 * differ only in singRecordID are therefore the same sing but not equal, and they normally hash
 * differently.
 */
package dolphin.round.model

import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundPlayPurpose
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * 本轮演唱标识
 */
data class SingKey(
        val sessionID: Long,
        val roundID: Long,
        val singRecordID: Long,
        val singerUserID: Long,
        val songID: String,
        val segmentID: String,
        val singKind: DolphinRoundPlayPurpose
) {

    // Same sing regardless of singRecordID
    fun isSameSingAs(other: SingKey): Boolean {
        MethodTracer.i(60813)
        // Chained with &&, so it stops at the first differing property; songID and segmentID are
        // compared by string content.
        val result = sessionID == other.sessionID &&
                roundID == other.roundID &&
                singerUserID == other.singerUserID &&
                songID == other.songID &&
                segmentID == other.segmentID &&
                singKind == other.singKind
        MethodTracer.o(60813)
        return result
    }

    override fun toString(): String {
        MethodTracer.i(60816)
        val data = "DolphinRoundSingKey(sessionID=$sessionID, roundID=$roundID, singRecordID=$singRecordID, singerUserID=$singerUserID, songID=$songID, segmentID=$segmentID, singKind=$singKind)"
        MethodTracer.o(60816)
        return data
    }

    override fun equals(other: Any?): Boolean {
        MethodTracer.i(60818)
        if (this === other) {
            MethodTracer.o(60818)
            return true
        }
        if (other !is SingKey) {
            MethodTracer.o(60818)
            return false
        }

        if (sessionID != other.sessionID) {
            MethodTracer.o(60818)
            return false
        }
        if (roundID != other.roundID) {
            MethodTracer.o(60818)
            return false
        }
        // Unlike isSameSingAs, equals checks singRecordID, which makes it the stricter test.
        if (singRecordID != other.singRecordID) {
            MethodTracer.o(60818)
            return false
        }
        if (singerUserID != other.singerUserID) {
            MethodTracer.o(60818)
            return false
        }
        if (songID != other.songID) {
            MethodTracer.o(60818)
            return false
        }
        if (segmentID != other.segmentID) {
            MethodTracer.o(60818)
            return false
        }
        if (singKind != other.singKind) {
            MethodTracer.o(60818)
            return false
        }

        MethodTracer.o(60818)
        return true
    }

    override fun hashCode(): Int {
        MethodTracer.i(60817)
        // Uses the same 31-fold over every field equals checks, including singRecordID. For
        // example, sessionID 1 and roundID 2 give 31*1+2 = 33 before singRecordID is folded in.
        var result = sessionID.hashCode()
        result = 31 * result + roundID.hashCode()
        result = 31 * result + singRecordID.hashCode()
        result = 31 * result + singerUserID.hashCode()
        result = 31 * result + songID.hashCode()
        result = 31 * result + segmentID.hashCode()
        result = 31 * result + singKind.hashCode()
        MethodTracer.o(60817)
        return result
    }
}
