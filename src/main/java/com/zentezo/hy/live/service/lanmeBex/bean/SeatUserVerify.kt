/*
 * Carries the verification for taking a seat: ban length, warning text, countdown, verify-method
 * code and transaction id. Helpers classify needVerify and format the ban length. equals, hashCode
 * and toString cover all five fields, with tracer calls.
 */
package com.zentezo.hy.live.service.lanmeBex.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

data class SeatUserVerify(
        /**
         * 禁止时间
         */
        val banTime: Int,
        /**
         * 警告文案
         */
        val content: String,
        /**
         * 倒数计时
         */
        val countdown: Long,
        /**
         * 验证方式
         */
        val needVerify: Int,

        val transactionId: String
) {

    /**
     * 首次警告的验证
     */
    fun isFirstVerify(): Boolean {
        return 4 == needVerify
    }

    fun isNeedShowVerifyDialog(): Boolean {
        // Only codes 0 and 4 ask for the dialog, so a first-warning check (4) also shows it.
        return 0 == needVerify || 4 == needVerify
    }

    fun getBanTimeTip(): String {
        MethodTracer.i(12472)
        // Values of 60 and above are shown in whole hours, with integer division dropping the
        // remainder: 90 gives "1小时" and 150 gives "2小时". Values below 60, including negative ones,
        // keep the 分钟 suffix: 45 gives "45分钟".
        val tip = if (banTime >= 60) {
            "${(banTime / 60)}小时"
        } else {
            "${banTime}分钟"
        }
        MethodTracer.o(12472)
        return tip
    }


    override fun equals(other: Any?): Boolean {
        MethodTracer.i(12477)
        if (this === other) {
            MethodTracer.o(12477)
            return true
        }
        if (other !is SeatUserVerify) {
            MethodTracer.o(12477)
            return false
        }
        if (banTime != other.banTime) {
            MethodTracer.o(12477)
            return false
        }
        if (content != other.content) {
            MethodTracer.o(12477)
            return false
        }
        if (countdown != other.countdown) {
            MethodTracer.o(12477)
            return false
        }
        if (needVerify != other.needVerify) {
            MethodTracer.o(12477)
            return false
        }
        if (transactionId != other.transactionId) {
            MethodTracer.o(12477)
            return false
        }
        MethodTracer.o(12477)
        return true
    }

    override fun hashCode(): Int {
        MethodTracer.i(12476)
        // This is the same multiply-by-31 fold as LiveSeatVerify. countdown goes through
        // Long.hashCode, so both 32-bit halves contribute.
        var result = banTime
        result = 31 * result + content.hashCode()
        result = 31 * result + countdown.hashCode()
        result = 31 * result + needVerify
        result = 31 * result + transactionId.hashCode()
        MethodTracer.o(12476)
        return result
    }

    override fun toString(): String {
        MethodTracer.i(12473)
        val seatUserVerify = "SeatUserVerify(banTime=$banTime, content='$content', countdown=$countdown, needVerify=$needVerify, transactionId='$transactionId')"
        MethodTracer.o(12473)
        return seatUserVerify
    }
}
