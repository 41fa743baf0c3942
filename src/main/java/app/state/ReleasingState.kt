/*
 * Releasing state matches only a recovering, stalling or preparing state.
 */
package app.state

class ReleasingState : ActionState() {
    override fun matches(newState: ActionState): Boolean {
        return newState is RecoveringState
                || newState is StallingState
                || newState is PreparingState
    }
}
