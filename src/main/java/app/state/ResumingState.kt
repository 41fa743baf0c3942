/*
 * Resuming state matches only a seeking or start state.
 */
package app.state

class ResumingState : ActionState() {

    override fun matches(newState: ActionState): Boolean {
        return newState is SeekingState || newState is StartState
    }
}
