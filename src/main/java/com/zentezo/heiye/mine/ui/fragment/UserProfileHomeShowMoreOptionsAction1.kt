/*
 * Callback bound to one fragment; each call passes true to the fragment's updateRelationState.
 */
package com.zentezo.heiye.mine.ui.fragment

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class UserProfileHomeShowMoreOptionsAction1(private val fragment: UserProfileHomeFragment) : () -> Unit {
    override fun invoke() {
        MethodTracer.enter(81266)
        fragment.updateRelationState(true)
        MethodTracer.exit(81266)
    }

}
