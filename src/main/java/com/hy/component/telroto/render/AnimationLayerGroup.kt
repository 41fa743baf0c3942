/*
 * Pairs one animation spec with the layer hosts built for it, in the spec's layer order, and
 * applies group-wide operations to those hosts. The view keeps such a group as its visible or
 * pending group. Transitions look hosts up by index for reuse and compare specs to skip repeated
 * shows. Pause, resume and scaling act on every matching host of the group at once.
 */
package com.hy.component.telroto.render

import com.hy.component.telroto.render.internal.ImageLayerHost
import com.hy.component.telroto.render.internal.LayerHost
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import kotlinx.coroutines.CoroutineScope
import telroto.anim.TelroToAnimSpec

internal class AnimationLayerGroup(
    val spec: TelroToAnimSpec,
    val hosts: List<LayerHost>,
) {

    /**
     * Returns null past the end, so target layers beyond the current group's size always get new
     * hosts.
     */
    fun getHost(index: Int): LayerHost? {
        MethodTracer.i(75239)
        val orNull = hosts.getOrNull(index)
        MethodTracer.o(75239)
        return orNull
    }

    fun matchesSpec(targetSpec: TelroToAnimSpec): Boolean {
        MethodTracer.i(75238)
        val areEqual = spec == targetSpec
        MethodTracer.o(75238)
        return areEqual
    }

    /**
     * Only image hosts are stopped; effect hosts keep playing.
     */
    fun stopImageHosts() {
        MethodTracer.i(75241)
        hosts.forEach { host ->
            if (host is ImageLayerHost) {
                host.stop()
            }
        }
        MethodTracer.o(75241)
    }

    fun resume(
        scope: CoroutineScope,
        onFirstFrameReady: ((LayerHost) -> Unit)? = null,
    ) {
        MethodTracer.i(75242)
        hosts.forEach { host ->
            if (host is ImageLayerHost) {
                // Restarts each image host from the frame it last reached, not from zero.
                host.start(host.currentFrameIndex, scope) {
                    onFirstFrameReady?.invoke(host)
                }
            }
        }
        MethodTracer.o(75242)
    }

    fun setScale(scale: Float) {
        MethodTracer.i(75240)
        // With volume scale disabled, the views keep whatever scale they already have.
        if (spec.enableVolumeScale) {
            hosts.forEach { host ->
                host.view.scaleX = scale
                host.view.scaleY = scale
            }
        }
        MethodTracer.o(75240)
    }
}
