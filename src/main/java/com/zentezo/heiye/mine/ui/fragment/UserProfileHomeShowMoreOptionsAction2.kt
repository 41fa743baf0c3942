/*
 * Callback bound to one fragment; each call passes false to the fragment's updateRelationState.
 */
package com.zentezo.heiye.mine.ui.fragment

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class UserProfileHomeShowMoreOptionsAction2(private val fragment: UserProfileHomeFragment) : () -> Unit {
    override fun invoke() {
        MethodTracer.enter(79640)
        fragment.updateRelationState(false)
        MethodTracer.exit(79640)
    }
}
