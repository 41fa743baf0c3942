/*
 * Holds one scorer's vote: who voted, from which seat, the score with its level, description and
 * status, and when. Every property is read-only and has a default, so an instance can be built
 * with no arguments. toString, equals and hashCode are written out by hand over the same nine
 * properties in declaration order. Every exit from each of them calls o with the same number the
 * method passed to i.
 */
package dolphin.round.model

import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundScorerVoteStatus
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * 评分投票明细
 */
data class ScorerVoteDetail2(
        val scorerUserID: Long = 0L,
        val scorerNickname: String = "",
        val scorerAvatarURL: String = "",
        val seatIndex: Int = 0,
        val score: Int = 0,
        val scoreLevel: String = "",
        val scoreDesc: String = "",
        val scoreStatus: DolphinRoundScorerVoteStatus = DolphinRoundScorerVoteStatus.UNKNOWN,
        val voteTime: Long = 0L
) {
    override fun toString(): String {
        MethodTracer.i(60798)
        // The text is labelled DolphinRoundScorerVoteDetail, not the class name, so searches of
        // printed values must use that label.
        val data = "DolphinRoundScorerVoteDetail(scorerUserID=$scorerUserID, scorerNickname=$scorerNickname, scorerAvatarURL=$scorerAvatarURL, seatIndex=$seatIndex, score=$score, scoreLevel=$scoreLevel, scoreDesc=$scoreDesc, scoreStatus=$scoreStatus, voteTime=$voteTime)"
        MethodTracer.o(60798)
        return data
    }

    override fun equals(other: Any?): Boolean {
        MethodTracer.i(60800)
        if (this === other) {
            MethodTracer.o(60800)
            return true
        }
        if (other !is ScorerVoteDetail2) {
            MethodTracer.o(60800)
            return false
        }

        // Returns false at the first differing property; strings and the enum are compared with
        // !=, which compares string content and enum constants rather than references.
        if (scorerUserID != other.scorerUserID) {
            MethodTracer.o(60800)
            return false
        }
        if (scorerNickname != other.scorerNickname) {
            MethodTracer.o(60800)
            return false
        }
        if (scorerAvatarURL != other.scorerAvatarURL) {
            MethodTracer.o(60800)
            return false
        }
        if (seatIndex != other.seatIndex) {
            MethodTracer.o(60800)
            return false
        }
        if (score != other.score) {
            MethodTracer.o(60800)
            return false
        }
        if (scoreLevel != other.scoreLevel) {
            MethodTracer.o(60800)
            return false
        }
        if (scoreDesc != other.scoreDesc) {
            MethodTracer.o(60800)
            return false
        }
        if (scoreStatus != other.scoreStatus) {
            MethodTracer.o(60800)
            return false
        }
        if (voteTime != other.voteTime) {
            MethodTracer.o(60800)
            return false
        }

        MethodTracer.o(60800)
        return true
    }

    override fun hashCode(): Int {
        MethodTracer.i(60799)
        // Folds each property as result = 31 * result + hash, matching equals field for field, so
        // equal values always share a hash. For example, seatIndex 2 and then score 5 on a running
        // result of 0 give 31*0+2 = 2, then 31*2+5 = 67. Int overflow wraps silently.
        var result = scorerUserID.hashCode()
        result = 31 * result + scorerNickname.hashCode()
        result = 31 * result + scorerAvatarURL.hashCode()
        result = 31 * result + seatIndex
        result = 31 * result + score
        result = 31 * result + scoreLevel.hashCode()
        result = 31 * result + scoreDesc.hashCode()
        result = 31 * result + scoreStatus.hashCode()
        result = 31 * result + voteTime.hashCode()
        MethodTracer.o(60799)
        return result
    }
}
