/*
 * Retrying state matches only a stalling or preparing state.
 */
package app.state

class RetryingState : ActionState() {

    override fun matches(newState: ActionState): Boolean {
        return newState is StallingState || newState is PreparingState
    }
}
