/*
 * Hands out one frame cursor per layer spec, keyed by spec equality, so a layer shown again later
 * continues from its recorded frame.
 */
package com.hy.component.telroto.render

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import telroto.anim.TelroToLayerSpec2 as TelroToLayerSpec

internal class FrameCursorRegistry {

    private val cursors = mutableMapOf<TelroToLayerSpec, FrameCursor>()

    fun resetAll() {
        MethodTracer.i(75312)
        // Entries stay in the map; -1 makes advancing layers start at frame 0 next time.
        cursors.values.forEach { cursor -> cursor.index = -1 }
        MethodTracer.o(75312)
    }

    fun clear() {
        MethodTracer.i(75313)
        resetAll()
        // Cursors already captured by hosts keep existing; later lookups get fresh ones.
        cursors.clear()
        MethodTracer.o(75313)
    }

    fun cursorFor(layerSpec: TelroToLayerSpec): FrameCursor {
        MethodTracer.i(75311)
        val cursor = cursors[layerSpec] ?: FrameCursor().also { cursors[layerSpec] = it }
        MethodTracer.o(75311)
        return cursor
    }
}
