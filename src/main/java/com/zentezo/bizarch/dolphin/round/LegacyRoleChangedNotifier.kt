/*
 * Function object that, applied to a DolphinRoundCallback, calls onRoleChanged with the
 * controller's logTag and the role fixed at construction, bracketed by MethodTracer enter and exit
 * marks.
 */
package com.zentezo.bizarch.dolphin.round

import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundRole
import com.zentezo.bizarch.dolphin.round.interfaces.DolphinRoundCallback
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

internal class LegacyRoleChangedNotifier(
    private val controller: DolphinRoundController,
    private val role: DolphinRoundRole
) : (DolphinRoundCallback) -> Unit {
    override fun invoke(callback: DolphinRoundCallback) {
        MethodTracer.i(60275)
        callback.onRoleChanged(controller.logTag, role)
        MethodTracer.o(60275)
    }
}
