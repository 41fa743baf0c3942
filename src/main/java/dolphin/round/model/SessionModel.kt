/*
 * Describes a session: its id, business id, status, who started it, the round count and current
 * round, the song list size and an optional settlement result. All properties are var with
 * defaults, so an instance can be built empty and filled in place. Built with defaults, it is at
 * round 0 of 12 in PENDING status. toString, equals and hashCode are written out over the same
 * eight properties, and each return path calls o with the number its method passed to i.
 */
package dolphin.round.model

import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundSessionStatus
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * 会话信息
 */
data class SessionModel(
        var sessionID: Long = 0,
        var bizID: String = "",
        var status: DolphinRoundSessionStatus = DolphinRoundSessionStatus.PENDING,
        var initiatorUserID: Long = 0,
        var totalRounds: Int = 12,
        var currentRoundNum: Int = 0,
        var songListSize: Int = 0,
        var settleResult: SettleResult2? = null
) {
    override fun toString(): String {
        MethodTracer.i(60805)
        val data = "DolphinRoundSessionModel(sessionID=$sessionID, bizID=$bizID, status=$status, initiatorUserID=$initiatorUserID, totalRounds=$totalRounds, currentRoundNum=$currentRoundNum, songListSize=$songListSize, settleResult=$settleResult)"
        MethodTracer.o(60805)
        return data
    }

    override fun equals(other: Any?): Boolean {
        MethodTracer.i(60807)
        if (this === other) {
            MethodTracer.o(60807)
            return true
        }
        if (other !is SessionModel) {
            MethodTracer.o(60807)
            return false
        }

        if (sessionID != other.sessionID) {
            MethodTracer.o(60807)
            return false
        }
        if (bizID != other.bizID) {
            MethodTracer.o(60807)
            return false
        }
        if (status != other.status) {
            MethodTracer.o(60807)
            return false
        }
        if (initiatorUserID != other.initiatorUserID) {
            MethodTracer.o(60807)
            return false
        }
        if (totalRounds != other.totalRounds) {
            MethodTracer.o(60807)
            return false
        }
        if (currentRoundNum != other.currentRoundNum) {
            MethodTracer.o(60807)
            return false
        }
        if (songListSize != other.songListSize) {
            MethodTracer.o(60807)
            return false
        }
        // settleResult may be null. != treats two nulls as equal and null versus a value as
        // different, and otherwise defers to SettleResult2.equals.
        if (settleResult != other.settleResult) {
            MethodTracer.o(60807)
            return false
        }
        MethodTracer.o(60807)
        return true
    }

    override fun hashCode(): Int {
        MethodTracer.i(60806)
        // Every property is mutable, so changing one after the object is stored in a hash set or
        // used as a map key changes this value, and the entry can no longer be found.
        var result = sessionID.hashCode()
        result = 31 * result + bizID.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + initiatorUserID.hashCode()
        result = 31 * result + totalRounds
        result = 31 * result + currentRoundNum
        result = 31 * result + songListSize
        // A null settlement adds 0, so a running result of 5 becomes 31*5+0 = 155.
        result = 31 * result + (settleResult?.hashCode() ?: 0)
        MethodTracer.o(60806)
        return result
    }
}
