/*
 * Keeps a single lazily created instance that reuses the base guide-bubble delay-show logic. It
 * supplies its own storage key and a way to record that the turntable guide bubble has been shown.
 */
package com.zentezo.hy.live.component.roomOperation.turntable.manager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.roomOperation.main.manager.LiveRoomOperationMainGuideBubbleBaseDelayShowProvider

/**
 * The private constructor leaves get() as the only way to obtain an instance.
 */
class LiveRoomOperationTurntableGuideBubbleDelayShowManager private constructor() :
    LiveRoomOperationMainGuideBubbleBaseDelayShowProvider() {

    companion object {

        private val instanceHolder = lazy { LiveRoomOperationTurntableGuideBubbleDelayShowManager() }

        private fun getInstance(): LiveRoomOperationTurntableGuideBubbleDelayShowManager {
            MethodTracer.i(6848)
            return instanceHolder.value.also {
                MethodTracer.o(6848)
            }
        }

        fun get(): LiveRoomOperationTurntableGuideBubbleDelayShowManager {
            MethodTracer.i(6849)
            val instance = getInstance()
            MethodTracer.o(6849)
            return instance
        }

    }

    override fun getStorageKey(): String = "KEY_GUIDE_BUBBLE_SHOW_STATE"

    /**
     * Delegates to the inherited markShown, so call it once the bubble has actually been
     * displayed.
     */
    fun onGuideBubbleShown() = markShown()

}
