/*
 * Models a singing round as a closed set of states, each carrying only the data its phase needs.
 * Because the class is sealed, a `when` over RoundState can cover every state without an else
 * branch. The grab and respond phases mirror each other through count, ready, sing, result, score
 * and scored states. Respond states usually carry a team side.
 */
package app.gardator.state

import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorGrabRespondResult
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinRoundUIPKResult
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorStatus
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorTeamType

/**
 * Each subclass fixes status to one DolphinGardaTorStatus constant, so the status always follows
 * from the type. Data subclasses compare by their fields, so two states built from equal values
 * are equal.
 */
sealed class RoundState {

    /**
     * Abstract with no default, so every subclass must override it; each one here does so with a
     * constant.
     */
    abstract val status: DolphinGardaTorStatus

    // ==================== 通用状态 ====================

    object Pending : RoundState() {
        /**
         * A singleton object with no data, so every reference to Pending is the same instance.
         */
        override val status = DolphinGardaTorStatus.PENDING
    }

    /**
     * The countdown is part of equality, so two Prepare values that differ only in
     * remainingSeconds are unequal.
     */
    data class Prepare(
        val remainingSeconds: Int
    ) : RoundState() {
        override val status = DolphinGardaTorStatus.PREPARE
    }

    /**
     * Equality compares the rounds list element by element. remainingSeconds is 0 when the caller
     * leaves it out.
     */
    data class Settled(
        val result: DolphinRoundUIPKResult,
        val rounds: List<Round>,
        val remainingSeconds: Int = 0
    ) : RoundState() {
        override val status = DolphinGardaTorStatus.SETTLED
    }

    /**
     * Like Pending, a data-free singleton.
     */
    object Completed : RoundState() {
        override val status = DolphinGardaTorStatus.COMPLETED
    }

    // ==================== 抢唱阶段 ====================

    data class GrabCount(
        val remainingSeconds: Int,
        val songName: String
    ) : RoundState() {
        override val status = DolphinGardaTorStatus.GRAB_COUNT
    }

    /**
     * teamSide defaults to UNKNOWN, so callers may omit it, but it still takes part in equals.
     */
    data class GrabReady(
        val singerUser: MemberInfo,
        val songName: String,
        val readyDurationSec: Int,
        val teamSide: DolphinGardaTorTeamType = DolphinGardaTorTeamType.UNKNOWN
    ) : RoundState() {
        override val status = DolphinGardaTorStatus.GRAB_READY
    }

    /**
     * isPopularityScoreMax is stored beside popularityScore rather than derived from it, so
     * whoever builds this state sets both.
     */
    data class GrabSing(
        val singerUser: MemberInfo,
        val songName: String,
        val popularityScore: Int,
        val isPopularityScoreMax: Boolean,
        val teamSide: DolphinGardaTorTeamType = DolphinGardaTorTeamType.UNKNOWN
    ) : RoundState() {
        override val status = DolphinGardaTorStatus.GRAB_SING
    }

    /**
     * singerUser defaults to null, so a result can be built with no singer.
     */
    data class GrabResult(
        val remainingSeconds: Int,
        val songName: String,
        val result: DolphinGardaTorGrabRespondResult,
        val singerUser: MemberInfo? = null
    ) : RoundState() {
        override val status = DolphinGardaTorStatus.GRAB_RESULT
    }

    /**
     * Nothing here rejects an empty scorerSeats list.
     */
    data class GrabScore(
        val singerUser: MemberInfo,
        val songName: String,
        val scorerSeats: List<ScorerSeat2>
    ) : RoundState() {
        override val status = DolphinGardaTorStatus.GRAB_SCORE
    }

    /**
     * Nothing here ties totalScore to sideScore, judgeScore or popularityScore; all four come from
     * the caller.
     */
    data class GrabScored(
        val singerUser: MemberInfo,
        val songName: String,
        val sideScore: Int,
        val judgeScore: Int,
        val popularityScore: Int,
        val totalScore: Int
    ) : RoundState() {
        override val status = DolphinGardaTorStatus.GRAB_SCORED
    }

    // ==================== 应战阶段 ====================

    data class RespondCount(
        val remainingSeconds: Int,
        val songName: String,
        val teamSide: DolphinGardaTorTeamType
    ) : RoundState() {
        override val status = DolphinGardaTorStatus.RESPOND_COUNT
    }

    /**
     * Has the same fields as GrabReady, but data class equality also checks the class, so a
     * GrabReady and a RespondReady built from equal values are never equal.
     */
    data class RespondReady(
        val singerUser: MemberInfo,
        val songName: String,
        val readyDurationSec: Int,
        val teamSide: DolphinGardaTorTeamType = DolphinGardaTorTeamType.UNKNOWN
    ) : RoundState() {
        override val status = DolphinGardaTorStatus.RESPOND_READY
    }

    /**
     * Mirrors GrabSing, including the two separately supplied popularity fields.
     */
    data class RespondSing(
        val singerUser: MemberInfo,
        val songName: String,
        val popularityScore: Int,
        val isPopularityScoreMax: Boolean,
        val teamSide: DolphinGardaTorTeamType = DolphinGardaTorTeamType.UNKNOWN
    ) : RoundState() {
        override val status = DolphinGardaTorStatus.RESPOND_SING
    }

    /**
     * Unlike GrabResult, RespondResult requires teamSide, and it has no default.
     */
    data class RespondResult(
        val remainingSeconds: Int,
        val songName: String,
        val teamSide: DolphinGardaTorTeamType,
        val result: DolphinGardaTorGrabRespondResult,
        val singerUser: MemberInfo? = null
    ) : RoundState() {
        override val status = DolphinGardaTorStatus.RESPOND_RESULT
    }

    data class RespondScore(
        val singerUser: MemberInfo,
        val songName: String,
        val scorerSeats: List<ScorerSeat2>
    ) : RoundState() {
        override val status = DolphinGardaTorStatus.RESPOND_SCORE
    }

    /**
     * Mirrors GrabScored; the four scores are again independent inputs.
     */
    data class RespondScored(
        val singerUser: MemberInfo,
        val songName: String,
        val sideScore: Int,
        val judgeScore: Int,
        val popularityScore: Int,
        val totalScore: Int
    ) : RoundState() {
        override val status = DolphinGardaTorStatus.RESPOND_SCORED
    }

    // ==================== 等待应战 ====================

    data class WaitRespond(
        val remainingSeconds: Int,
        val teamSide: DolphinGardaTorTeamType
    ) : RoundState() {
        /**
         * Holds no song or singer, only a countdown and the team side.
         */
        override val status = DolphinGardaTorStatus.WAIT_RESPOND
    }
}
