/*
 * Turns a seat's charm number into short display text, using a "w" suffix for multiples of 10000
 * and a fixed cap text for very large magnitudes, and separately tests a value against a fixed
 * display range.
 */
package com.zentezo.hy.live.component.lanmeBex.fenvaNia.useCase

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs

class LiveLanmeBexFenvaNiaSeatCharmUseCase {

    companion object {
        private const val LIMIT_CHARM = 9999000
        private const val WIDTH_CHARM = 10000
    }

    /**
     * 是否在显示范围内
     */
    fun isWithinLimit(charm: Int): Boolean {
        // Both bounds are exclusive, so 999999 passes and 1000000 fails.
        return -1000000 < charm && charm < 1000000
    }

    /**
     * 格式化魅力值
     */
    fun formatCharm(charm: Int): String {
        val absCharm = if (charm < 0) abs(charm) else charm
        return when {
            absCharm < WIDTH_CHARM -> charm.toString()
            absCharm <= LIMIT_CHARM -> {
                val d = absCharm.toDouble() / WIDTH_CHARM.toDouble()
                val c = d.toInt()
                // Example: 50000 gives d=5.0, so the result is "5w". For -123456, d is 12.3456,
                // which RoundingMode.DOWN truncates to "12.3w", and the sign makes it "-12.3w".
                val charmContent = if (d == c.toDouble()) {
                    "${c}w"
                } else {
                    BigDecimal(absCharm).divide(BigDecimal(WIDTH_CHARM)).setScale(1, RoundingMode.DOWN).toString() + "w"
                }
                if (charm < 0) "-$charmContent" else charmContent
            }
            else -> {
                // Any magnitude above 9999000 collapses to the cap text, keeping the sign.
                if (charm < 0) "-999w…" else "999w+"
            }
        }
    }

}
