/*
 * Told when a layer fade starts and ends, with the target state.
 */
package com.hy.component.telroto.render

import com.hy.component.telroto.decision.HYTelroToState

interface HYTelroToFadeListener {

    fun onFadeStarted(state: HYTelroToState)

    fun onFadeEnded(state: HYTelroToState)
}
