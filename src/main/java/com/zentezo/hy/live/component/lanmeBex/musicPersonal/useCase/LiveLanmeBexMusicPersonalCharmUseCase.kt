/*
 * Turns a charm value into display text, capping its extremes.
 */
package com.zentezo.hy.live.component.lanmeBex.musicPersonal.useCase

class LiveLanmeBexMusicPersonalCharmUseCase {
    // Values outside [-99999, 999999] are shown capped.
    fun format(value: Int): String {
        return when {
            // e.g. 999999 prints as is; 1000000 becomes 999999+.
            value >= 1_000_000 -> "999999+"
            value < -99_999 -> "-99999…"
            else -> value.toString()
        }
    }

    companion object
}
