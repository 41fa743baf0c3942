/*
 * Moves a treasure play task through a one-way lifecycle, Default then Started then Stopped, and
 * notifies an observer after each accepted change. Because the setter is private, changeState is
 * the only way to move the state.
 */
package com.zentezo.walrus.treasure

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.walrus.common.utils.WalrusLogger

class StateMachine {
    // 当前状态
    var currentState: TreasurePlayTaskState = TreasurePlayTaskState.Default
        /**
         * The observer runs synchronously after the field is updated, so it sees the new state.
         */
        private set(value) {
            MethodTracer.i(56744)
            field = value
            onStateChanged?.invoke(value)
            MethodTracer.o(56744)
        }

    // 状态变化观察
    var onStateChanged: ((TreasurePlayTaskState) -> Unit)? = null

    /**
     * 更改状态
     * @param state 目标状态
     * @return 目标状态是否可接收
     */
    fun changeState(state: TreasurePlayTaskState): Boolean {
        MethodTracer.i(56745)
        var result: Boolean
        WalrusLogger.logInfo(this, "changeState from $currentState to $state")
        // Default to Started and Started to Stopped are the only allowed moves; for example
        // Default to Stopped, a repeat, or any move from Stopped returns false and leaves the
        // state unchanged.
        when (currentState) {
            TreasurePlayTaskState.Default -> {
                result = state == TreasurePlayTaskState.Started
            }
            TreasurePlayTaskState.Started -> {
                result = state == TreasurePlayTaskState.Stopped
            }
            TreasurePlayTaskState.Stopped -> {
                result = false
            }
        }
        if (result) {
            currentState = state
            WalrusLogger.logInfo(this, "changeState result=$result")
        } else {
            WalrusLogger.logError(this, "TreasureStateMachine changeState to $state fail, currentState=$currentState")
        }
        MethodTracer.o(56745)
        return result
    }

}
