/*
 * Seeking state matches six states: recovering, retrying, stalling, playing, start and releasing.
 */
package app.state

class SeekingState : ActionState() {

    override fun matches(newState: ActionState): Boolean {
        return newState is RecoveringState
                || newState is RetryingState
                || newState is StallingState
                || newState is PlayingState
                || newState is StartState
                || newState is ReleasingState
    }
}
