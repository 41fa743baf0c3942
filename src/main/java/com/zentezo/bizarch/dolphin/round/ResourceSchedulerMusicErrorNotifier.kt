/*
 * Function object that forwards a DolphinRoundMusicError, fixed at construction, to a
 * DolphinRoundCallback through onMusicError, tagged with the controller's logTag and wrapped in
 * MethodTracer marks.
 */
package com.zentezo.bizarch.dolphin.round

import com.zentezo.bizarch.dolphin.round.interfaces.DolphinRoundCallback
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import dolphin.round.model.DolphinRoundMusicError

internal class ResourceSchedulerMusicErrorNotifier(
    private val controller: DolphinRoundController,
    private val musicError: DolphinRoundMusicError
) : (DolphinRoundCallback) -> Unit {
    override fun invoke(callback: DolphinRoundCallback) {
        MethodTracer.i(60253)
        callback.onMusicError(controller.logTag, musicError)
        MethodTracer.o(60253)
    }
}
