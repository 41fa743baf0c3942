/*
 * Carries a tab's selected flag over the default EventBus; post wraps the flag in a new event and
 * broadcasts it, and subscribers read it back with isSelected.
 */
package com.zentezo.heiye.mine.profile.buddy.event

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import org.greenrobot.eventbus.EventBus

class MineProfileBuddyElfTabSelectedEvent(private val selected: Boolean) {

    companion object {
        fun post(isSelected: Boolean) {
            MethodTracer.i(26488)
            EventBus.getDefault().post(MineProfileBuddyElfTabSelectedEvent(isSelected))
            MethodTracer.o(26488)
        }
    }

    fun isSelected(): Boolean {
        val value = selected
        return value
    }

}
