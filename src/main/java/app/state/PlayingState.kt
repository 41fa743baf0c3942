/*
 * Playing state matches only a start or buffering state.
 */
package app.state

class PlayingState : ActionState() {

    override fun matches(newState: ActionState): Boolean {
        return newState is StartState || newState is BufferingState
    }
}
