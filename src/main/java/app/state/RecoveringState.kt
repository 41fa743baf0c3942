/*
 * Recovering state matches only a retrying or preparing state.
 */
package app.state

class RecoveringState : ActionState() {

    override fun matches(newState: ActionState): Boolean {
        return newState is RetryingState || newState is PreparingState
    }
}
