/*
 * A function object that reports a session status change to one DolphinRoundCallback. The
 * SessionModel is fixed at construction and can be applied to any number of callbacks.
 */
package com.zentezo.bizarch.dolphin.round

import com.zentezo.bizarch.dolphin.round.interfaces.DolphinRoundCallback
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import dolphin.round.model.SessionModel

/**
 * 局次状态变更通知。
 */
internal class SessionUpdateNotifier(
    private val controller: DolphinRoundController,
    private val session: SessionModel
) : (DolphinRoundCallback) -> Unit {
    override fun invoke(callback: DolphinRoundCallback) {
        MethodTracer.i(60285)
        // The controller's sceneInstanceID is read at invoke time, not captured at construction.
        callback.onSessionStatusChanged(controller.sceneInstanceID, session)
        MethodTracer.o(60285)
    }
}
