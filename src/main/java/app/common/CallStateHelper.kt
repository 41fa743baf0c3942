package app.common

import app.base.ActivationState
import com.dorvinia.cylavik.liveinteractive.LiveInteractiveEngine

/**
 * State the audio engine keeps for a voice call, dropped when the call is reset.
 */
object CallStateHelper {

    /**
     * Releases what the engine holds outside a room (audio focus and the like); nothing while in one.
     */
    @JvmStatic
    fun release() = ActivationState.releaseLiveSession()

    /**
     * Clears the statistics gathered during the call.
     */
    @JvmStatic
    fun reset() {
        LiveInteractiveEngine.obtain().resetRtcStats()
    }
}
