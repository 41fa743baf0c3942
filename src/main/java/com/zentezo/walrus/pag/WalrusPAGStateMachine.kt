/*
 * Guards a play task's lifecycle state. changeState accepts only the listed transitions, so
 * Stopped is terminal and every request made from it fails, including Stopped to Stopped. A
 * rejected request is logged as an error and leaves the state and the listener untouched.
 */
package com.zentezo.walrus.pag

import com.zentezo.walrus.common.utils.WalrusLogger

class WalrusPAGStateMachine(
    val traceId: String
) {
    /**
     * Runs synchronously inside changeState, and only on accepted transitions. The starting
     * Default value is never reported.
     */
    var onStateChanged: ((newState: WalrusPAGPlayTaskState) -> Unit)? = null

    var currentState: WalrusPAGPlayTaskState = WalrusPAGPlayTaskState.Default
    /**
     * The setter is private, so only changeState can move the state.
     */
    private set(value) {
        field = value
        onStateChanged?.invoke(value)
    }

    /**
     * 状态流转
     * Default -> Preparing, Stopped
     * Preparing -> Playing, Stopped
     * Playing -> Stopped
     * Stopped -> None
     */
    fun changeState(state: WalrusPAGPlayTaskState): Boolean {
        WalrusLogger.logInfo(this@WalrusPAGStateMachine, "$traceId changeState from $currentState to $state")
        val fromState = currentState
        // Asking for the current state again is rejected. For example, a request from Playing to
        // Playing falls to else and returns false.
        val result = when (fromState) {
            WalrusPAGPlayTaskState.Default -> {
                when (state) {
                    WalrusPAGPlayTaskState.Preparing, WalrusPAGPlayTaskState.Stopped -> true
                    else -> false
                }
            }

            WalrusPAGPlayTaskState.Preparing -> {
                when (state) {
                    WalrusPAGPlayTaskState.Playing, WalrusPAGPlayTaskState.Stopped -> true
                    else -> false
                }
            }

            WalrusPAGPlayTaskState.Playing -> {
                when (state) {
                    WalrusPAGPlayTaskState.Stopped -> true
                    else -> false
                }
            }

            WalrusPAGPlayTaskState.Stopped -> {
                false
            }
        }
        if (result) {
            // The listener runs here, before the debug log and before the return. A listener that
            // calls changeState therefore starts from the new state.
            currentState = state
            WalrusLogger.logDebug(this@WalrusPAGStateMachine, "$traceId changeState result=$result")
        } else {
            WalrusLogger.logError(
                this@WalrusPAGStateMachine,
                "$traceId changeState to $state fail, currentState=$currentState"
            )
        }
        return result
    }
}
