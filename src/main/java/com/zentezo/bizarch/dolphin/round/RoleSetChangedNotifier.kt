/*
 * Function object that reports a role set change to a DolphinRoundCallback via onRoleSetChanged,
 * passing logTag, userId and the value of the new and previous role sets. userId is read from the
 * controller when invoked, while both role sets are fixed at construction.
 */
package com.zentezo.bizarch.dolphin.round

import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundRoleSet
import com.zentezo.bizarch.dolphin.round.interfaces.DolphinRoundCallback
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

internal class RoleSetChangedNotifier(
    private val controller: DolphinRoundController,
    private val roleSet: DolphinRoundRoleSet,
    private val previousRoleSet: DolphinRoundRoleSet
) : (DolphinRoundCallback) -> Unit {
    override fun invoke(callback: DolphinRoundCallback) {
        MethodTracer.i(60279)
        callback.onRoleSetChanged(controller.logTag, controller.userId, roleSet.value, previousRoleSet.value)
        MethodTracer.o(60279)
    }
}
