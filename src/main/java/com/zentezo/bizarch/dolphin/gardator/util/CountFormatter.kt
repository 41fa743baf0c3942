package com.zentezo.bizarch.dolphin.gardator.util

import java.math.RoundingMode

/**
 * Formats the popularity count for display: below ten thousand the plain number, from ten
 * thousand on in units of 万 ("w") with one decimal, rounded down, and no ".0" (12345 -> "1.2w",
 * 20000 -> "2w").
 */
object CountFormatter {

    private const val TEN_THOUSAND = 10_000

    fun format(count: Int): String {
        if (count < TEN_THOUSAND) {
            return count.toString()
        }
        val inTenThousands = count.toBigDecimal()
            .divide(TEN_THOUSAND.toBigDecimal(), 1, RoundingMode.DOWN)
            .stripTrailingZeros()
            .toPlainString()
        return "${inTenThousands}w"
    }
}
