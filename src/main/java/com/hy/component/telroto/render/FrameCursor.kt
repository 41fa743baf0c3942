/*
 * Remembers the last frame a layer showed and picks the frame it should start from next. The index
 * is written back by the host's frame callback, not by nextIndex.
 */
package com.hy.component.telroto.render

import com.hy.component.telroto.config.HYTelroToFrameMode
import com.hy.component.telroto.render.internal.isEffect
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import telroto.anim.TelroToLayerSpec2 as TelroToLayerSpec

internal class FrameCursor(var index: Int = -1) {

    fun nextIndex(layerSpec: TelroToLayerSpec): Int {
        MethodTracer.i(75310)
        val frameCount = layerSpec.frames.size
        if (frameCount <= 0) {
            MethodTracer.o(75310)
            return 0
        }
        val frameMode = layerSpec.frameMode
        // FIXED still advances when the layer's first frame is an effect resource.
        val useFixedForAnimatedEffect = frameMode == HYTelroToFrameMode.FIXED &&
                layerSpec.frames.first().resourceType.isEffect()

        // RESTART gives 0 and plain FIXED gives 0; other modes wrap forward, so index 2 with 3
        // frames gives 0 and the initial -1 also gives 0.
        val nextIndex = when {
            frameMode != HYTelroToFrameMode.RESTART &&
                    (frameMode != HYTelroToFrameMode.FIXED || useFixedForAnimatedEffect) -> {
                (index + 1).mod(frameCount)
            }
            else -> 0
        }
        MethodTracer.o(75310)
        return nextIndex
    }
}
