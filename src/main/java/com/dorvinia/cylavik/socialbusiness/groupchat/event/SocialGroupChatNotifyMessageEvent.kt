/*
 * Carries a text payload between components over the default EventBus. postEvent builds a fresh
 * event, sets its content and posts it to whoever subscribes to this type.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.event

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import org.greenrobot.eventbus.EventBus

class SocialGroupChatNotifyMessageEvent {

    var content:String = ""

    companion object {
        fun postEvent(content:String) {
            MethodTracer.i(21774)
            val instance = EventBus.getDefault()
            val event = SocialGroupChatNotifyMessageEvent()
            event.content = content

            instance.post(event)
            MethodTracer.o(21774)
        }
    }

}
