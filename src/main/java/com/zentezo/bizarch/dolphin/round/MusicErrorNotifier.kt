/*
 * Captures a controller and a DolphinRoundMusicError so that, applied to a DolphinRoundCallback,
 * it forwards that error through onMusicError with the controller's logTag.
 */
package com.zentezo.bizarch.dolphin.round

import com.zentezo.bizarch.dolphin.round.interfaces.DolphinRoundCallback
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import dolphin.round.model.DolphinRoundMusicError

internal class MusicErrorNotifier(private val controller: DolphinRoundController, private val musicError: DolphinRoundMusicError) : (DolphinRoundCallback) -> Unit {
    override fun invoke(callback: DolphinRoundCallback) {
        MethodTracer.i(60205);
        MethodTracer.i(60204);
        // The error is fixed at construction, so every callback this function is applied to
        // receives the same error object.
        callback.onMusicError(this.controller.logTag, this.musicError)
        MethodTracer.o(60204);
        MethodTracer.o(60205);
    }
}
