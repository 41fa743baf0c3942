/*
 * Carries the outcome of a settlement: the winning side, the MVP and popularity-king users, and a
 * remaining-seconds count. The defaults give DRAW, two default-constructed users and 0 seconds.
 * toString, equals and hashCode cover these four properties in order.
 */
package dolphin.round.model

import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundSettleWinnerSide
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * 结算结果
 */
data class SettleResult2(
        val winnerSide: DolphinRoundSettleWinnerSide = DolphinRoundSettleWinnerSide.DRAW,
        val mvpUser: DolphinRoundUser = DolphinRoundUser(),
        val popularityKingUser: DolphinRoundUser = DolphinRoundUser(),
        val showRemainingSeconds: Int = 0
) {
    override fun toString(): String {
        MethodTracer.i(60810)
        // Embeds each user's own toString, so the printed form depends on DolphinRoundUser.
        val data = "DolphinRoundSettleResult(winnerSide=$winnerSide, mvpUser=$mvpUser, popularityKingUser=$popularityKingUser, showRemainingSeconds=$showRemainingSeconds)"
        MethodTracer.o(60810)
        return data
    }

    override fun equals(other: Any?): Boolean {
        MethodTracer.i(60812)
        if (this === other) {
            MethodTracer.o(60812)
            return true
        }
        if (other !is SettleResult2) {
            MethodTracer.o(60812)
            return false
        }

        if (winnerSide != other.winnerSide) {
            MethodTracer.o(60812)
            return false
        }
        // Members are compared with ==, so equality here follows DolphinRoundUser's own equals.
        if (mvpUser != other.mvpUser) {
            MethodTracer.o(60812)
            return false
        }
        if (popularityKingUser != other.popularityKingUser) {
            MethodTracer.o(60812)
            return false
        }
        if (showRemainingSeconds != other.showRemainingSeconds) {
            MethodTracer.o(60812)
            return false
        }

        MethodTracer.o(60812)
        return true
    }

    override fun hashCode(): Int {
        MethodTracer.i(60811)
        var result = winnerSide.hashCode()
        // The user hashes come from DolphinRoundUser.hashCode. That method must agree with its own
        // equals, or this class's equals and hashCode stop being consistent.
        result = 31 * result + mvpUser.hashCode()
        result = 31 * result + popularityKingUser.hashCode()
        // The Int is added as is; for example, a running result of 10 with 30 seconds gives
        // 31*10+30 = 340.
        result = 31 * result + showRemainingSeconds
        MethodTracer.o(60811)
        return result
    }
}
