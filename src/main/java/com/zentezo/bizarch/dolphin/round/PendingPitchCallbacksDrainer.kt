/*
 * Takes a pair of pending callback lists, lyric callbacks first and pitch callbacks second, and,
 * when run, calls every pitch callback in order with null.
 */
package com.zentezo.bizarch.dolphin.round

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import dolphin.round.model.DolphinRoundLyricModel
import dolphin.round.model.DolphinRoundPitchModel

internal class PendingPitchCallbacksDrainer(private val pendingCallbacks: Pair<List<(DolphinRoundLyricModel?) -> Unit>, List<(DolphinRoundPitchModel?) -> Unit>>) : () -> Unit {
    override fun invoke() {
        MethodTracer.i(60159);
        MethodTracer.i(60158);
        // Only the pair's second list is read here; the lyric callbacks in first are not called,
        // and PendingLyricCallbacksDrainer is the class that reads that list.
        for (callback in this.pendingCallbacks.second) {
            callback.invoke(null)
        }
        MethodTracer.o(60158);
        MethodTracer.o(60159);
    }
}
