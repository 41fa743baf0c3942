/*
 * Describes a seat check: a mode, the current and target seats (-1 when off mic) and an optional
 * user verification. The explicit equals, hashCode and toString cover the same four fields that a
 * data class generates, with tracer calls added around each.
 */
package com.zentezo.hy.live.service.lanmeBex.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

data class LiveSeatVerify(
        /**
         * 模式
         */
        val mode: Int,
        /**
         * 当前用户座位，不在麦上为-1
         */
        val curSeat: Int = -1,
        /**
         * 目标座位，不在麦上为-1
         */
        val targetSeat: Int = -1,
        /**
         * 验证
         */
        val seatUserVerify: SeatUserVerify? = null
) {

    companion object {

        /**
         * 正常模式
         */
        const val MODE_NORMAL = 0

        /**
         * 自由上麦
         */
        const val MODE_FREE = 1

        /**
         * 邀请上麦
         */
        const val MODE_INVITE = 2

        /**
         * 等待上麦
         */
        const val MODE_WAIT = 3
    }

    /**
     * Fields are compared in declaration order, and the method returns at the first mismatch.
     * seatUserVerify is compared through its own equals, and null matches only null.
     */
    override fun equals(other: Any?): Boolean {
        MethodTracer.i(12471)
        if (this === other) {
            MethodTracer.o(12471)
            return true
        }
        if (other !is LiveSeatVerify) {
            MethodTracer.o(12471)
            return false
        }
        if (mode != other.mode) {
            MethodTracer.o(12471)
            return false
        }
        if (curSeat != other.curSeat) {
            MethodTracer.o(12471)
            return false
        }
        if (targetSeat != other.targetSeat) {
            MethodTracer.o(12471)
            return false
        }
        if (seatUserVerify != other.seatUserVerify) {
            MethodTracer.o(12471)
            return false
        }
        MethodTracer.o(12471)
        return true
    }

    override fun hashCode(): Int {
        MethodTracer.i(12470)
        // This is a multiply-by-31 fold. For example, mode=1, curSeat=2, targetSeat=-1 and no
        // verify give (1*31+2)=33, then 33*31-1=1022, then 1022*31+0=31682.
        var result = mode
        result = 31 * result + curSeat
        result = 31 * result + targetSeat
        result = 31 * result + (seatUserVerify?.hashCode() ?: 0)
        MethodTracer.o(12470)
        return result
    }

    override fun toString(): String {
        MethodTracer.i(12469)
        val liveSeatVerify = "LiveSeatVerify(mode=$mode, curSeat=$curSeat, targetSeat=$targetSeat, seatUserVerify=$seatUserVerify)"
        MethodTracer.o(12469)
        return liveSeatVerify
    }
}
