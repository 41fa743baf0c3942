package com.hy.component.telroto

import com.hy.component.telroto.decision.HYTelroToState

/**
 * Events the controller emits while it shows states: a state's fade-in started or ended.
 */
sealed class HYTelroToEvent {
    data class FadeStarted(val state: HYTelroToState) : HYTelroToEvent()

    data class FadeEnded(val state: HYTelroToState) : HYTelroToEvent()
}
