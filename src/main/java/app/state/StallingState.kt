/*
 * Stalling state matches only a stopped or preparing state.
 */
package app.state

class StallingState : ActionState() {
    override fun matches(newState: ActionState): Boolean {
        return newState is StoppedState || newState is PreparingState
    }
}
