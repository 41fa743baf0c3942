/*
 * Buffering state matches only a completed or releasing state.
 */
package app.state

class BufferingState : ActionState() {

    override fun matches(newState: ActionState): Boolean {
        return newState is CompletedState || newState is ReleasingState
    }
}
