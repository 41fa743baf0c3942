/*
 * Announces a member change in a group chat over the default EventBus. postEvent copies the user
 * id, integer type and group id into a fresh event and posts it. The nullable fields stay null
 * only when an instance is built directly rather than through postEvent.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.event

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import org.greenrobot.eventbus.EventBus

class SocialGroupChatUserChangeEvent {
    var userId: String? = null
    var type = 0
    var groupId: String? = null
    companion object{
        fun postEvent(userId: String,type:Int,groupId:String) {
            MethodTracer.i(21776)
            val instance = EventBus.getDefault()
            val event = SocialGroupChatUserChangeEvent()
            event.userId = userId
            event.type = type
            event.groupId = groupId
            instance.post(event)
            MethodTracer.o(21776)
        }
    }
}
