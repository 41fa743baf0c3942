/*
 * Takes a pair of pending callback lists, lyric callbacks first and pitch callbacks second, and,
 * when run, calls every lyric callback in order with null.
 */
package com.zentezo.bizarch.dolphin.round

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import dolphin.round.model.DolphinRoundLyricModel
import dolphin.round.model.DolphinRoundPitchModel

internal class PendingLyricCallbacksDrainer(private val pendingCallbacks: Pair<List<(DolphinRoundLyricModel?) -> Unit>, List<(DolphinRoundPitchModel?) -> Unit>>) : () -> Unit {
    override fun invoke() {
        MethodTracer.i(60157);
        MethodTracer.i(60156);
        // Only the pair's first list is read here; the pitch callbacks in second are not called,
        // and PendingPitchCallbacksDrainer is the class that reads that list.
        for (callback in this.pendingCallbacks.first) {
            callback.invoke(null)
        }
        MethodTracer.o(60156);
        MethodTracer.o(60157);
    }
}
