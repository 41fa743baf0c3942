/*
 * Holds the mutable state of one round: its identity and status, its countdown, the grab and
 * respond singers with their record IDs and team, the current sing record, the song, and the
 * outcome. Every property is a var with a default, so an empty round can be built and then filled
 * in step by step.
 */
package dolphin.round.model

import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundStatus
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundTeamType

/**
 * This is declared a data class, but the equals, hashCode and toString below replace the generated
 * ones. copy and the componentN functions are still generated from the constructor.
 */
data class DolphinRoundModel(
    var roundID: Long = 0,
    var roundIndex: Int = 0,
    var status: DolphinRoundStatus = DolphinRoundStatus.PENDING,
    var remainingSeconds: Int = 0,
    var grabSingerUserID: Long = 0,
    var respondSingerUserID: Long = 0,
    var grabSingRecordID: Long = 0,
    var respondSingRecordID: Long = 0,
    var grabTeam: DolphinRoundTeamType = DolphinRoundTeamType.UNKNOWN,
    var scoreAbstainSeconds: Int = 0,
    var currentSingRecord: DolphinRoundSingRecord = DolphinRoundSingRecord(),
    var singerUserID: Long = 0,
    var songInfo: DolphinRoundSongInfo? = null,
    var popularityScore: Int = 0,
    var singResult: DolphinRoundSingResult? = null
) {
    /**
     * Compares all fifteen properties. Because remainingSeconds is included, a round whose
     * countdown has changed no longer equals an earlier copy of itself.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DolphinRoundModel) return false

        if (roundID != other.roundID) return false
        if (roundIndex != other.roundIndex) return false
        if (status != other.status) return false
        if (remainingSeconds != other.remainingSeconds) return false
        if (grabSingerUserID != other.grabSingerUserID) return false
        if (respondSingerUserID != other.respondSingerUserID) return false
        if (grabSingRecordID != other.grabSingRecordID) return false
        if (respondSingRecordID != other.respondSingRecordID) return false
        if (grabTeam != other.grabTeam) return false
        if (scoreAbstainSeconds != other.scoreAbstainSeconds) return false
        // currentSingRecord, songInfo and singResult are compared with their own equals, so deep
        // equality depends on how those types define it.
        if (currentSingRecord != other.currentSingRecord) return false
        if (singerUserID != other.singerUserID) return false
        if (songInfo != other.songInfo) return false
        if (popularityScore != other.popularityScore) return false
        if (singResult != other.singResult) return false

        return true
    }

    override fun hashCode(): Int {
        // Long fields go through Long.hashCode, which XORs the high and low 32 bits. Int fields
        // are added directly. For example, a roundID of 5 contributes 5.
        var result = roundID.hashCode()
        result = 31 * result + roundIndex
        result = 31 * result + status.hashCode()
        result = 31 * result + remainingSeconds
        result = 31 * result + grabSingerUserID.hashCode()
        result = 31 * result + respondSingerUserID.hashCode()
        result = 31 * result + grabSingRecordID.hashCode()
        result = 31 * result + respondSingRecordID.hashCode()
        result = 31 * result + grabTeam.hashCode()
        result = 31 * result + scoreAbstainSeconds
        result = 31 * result + currentSingRecord.hashCode()
        result = 31 * result + singerUserID.hashCode()
        // A null songInfo or singResult adds 0, which matches equals treating two nulls as equal.
        result = 31 * result + (songInfo?.hashCode() ?: 0)
        result = 31 * result + popularityScore
        result = 31 * result + (singResult?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DolphinRoundModel(roundID=$roundID, roundIndex=$roundIndex, status=$status, remainingSeconds=$remainingSeconds, grabSingerUserID=$grabSingerUserID, respondSingerUserID=$respondSingerUserID, grabSingRecordID=$grabSingRecordID, respondSingRecordID=$respondSingRecordID, grabTeam=$grabTeam, scoreAbstainSeconds=$scoreAbstainSeconds, currentSingRecord=$currentSingRecord, singerUserID=$singerUserID, songInfo=$songInfo, popularityScore=$popularityScore, singResult=$singResult)"
    }
}
