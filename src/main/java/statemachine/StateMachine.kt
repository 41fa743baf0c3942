package statemachine

import com.zentezo.walrus.common.state.StateEnum
import com.zentezo.walrus.common.utils.WalrusLog

/**
 * Holds the current state of a [StateEnum] type. A change is taken only to a state that the
 * current state binds; any other is refused and logged.
 */
class StateMachine<T : StateEnum>(initState: T) {
    @Volatile
    private var state: T = initState

    fun currentState(): T = state

    fun changeState(newState: T): Boolean {
        if (!state.bindStates().contains(newState)) {
            WalrusLog.error(this, "changeState from $state to $newState refused")
            return false
        }
        state = newState
        return true
    }

    /**
     * Changes to [newState] and then runs [action]; a refused change runs nothing.
     */
    fun transitionTo(newState: T, action: () -> Unit) {
        if (changeState(newState)) {
            action()
        }
    }
}
