/*
 * Paused state matches only a seeking or recovering state.
 */
package app.state

class PausedState : ActionState() {

    override fun matches(newState: ActionState): Boolean {
        return newState is SeekingState || newState is RecoveringState
    }
}
