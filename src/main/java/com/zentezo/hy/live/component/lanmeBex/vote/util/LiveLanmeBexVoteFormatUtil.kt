/*
 * Turns vote counts into display strings through a lazily created shared instance fetched with
 * get(). One method abbreviates large counts in units of ten thousand. Two others cap the number
 * shown at a fixed limit and add a plus sign.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.util

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Format util
 */
class LiveLanmeBexVoteFormatUtil {

    companion object {
        private val instance by lazy {
            MethodTracer.i(11042)
            val helper = LiveLanmeBexVoteFormatUtil()
            MethodTracer.o(11042)
            helper
        }

        fun get(): LiveLanmeBexVoteFormatUtil {
            MethodTracer.i(11045)
            val helper = instance
            MethodTracer.o(11045)
            return helper
        }
    }

    /** Formats numbers of 10000 or more in units of ten thousand, e.g. "1.2w" */
    fun formatInTenThousands(number: Long): String {
        MethodTracer.i(11046)
        var displayText = "${number}"
        // Below 10000 the plain digits are kept, e.g. 9999 stays "9999".
        if (number >= 10000) {
            val valueInWan = BigDecimal(number).divide(BigDecimal(10000))
            val numberFormat = DecimalFormat("#.0w")
            numberFormat.format(valueInWan)
            // Rounding down truncates: 12345 becomes 1.2345 and shows "1.2w", 99999 shows "9.9w",
            // and 100000 shows "10.0w".
            numberFormat.roundingMode = RoundingMode.DOWN
            displayText = numberFormat.format(valueInWan)
        }
        MethodTracer.o(11046)
        return displayText
    }

    fun formatCappedAt99999999(number: Long): String {
        MethodTracer.i(11047)
        // Values above the cap show the cap plus a plus sign, e.g. 100000000 gives "99999999+",
        // while 99999999 itself prints unchanged.
        val numStr = if (number > 99999999) "99999999+" else "${number}"
        MethodTracer.o(11047)
        return numStr
    }

    fun formatCappedAt9999999(number: Long): String {
        MethodTracer.i(11048)
        // Same rule with one digit fewer, e.g. 10000000 gives "9999999+".
        val numStr = if (number > 9999999) "9999999+" else "${number}"
        MethodTracer.o(11048)
        return numStr
    }

}
