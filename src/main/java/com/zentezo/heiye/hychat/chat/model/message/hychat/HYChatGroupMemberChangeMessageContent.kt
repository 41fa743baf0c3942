/*
 * Holds the type, group id and user id of a group member change as a plain mutable object; both
 * string setters wrap their assignment in MethodTracer enter and exit calls.
 */
package com.zentezo.heiye.hychat.chat.model.message.hychat

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

import chat.model.HYChatMessageContent

class HYChatGroupMemberChangeMessageContent : HYChatMessageContent() {
    var type: Int = 0
    var groupId: String = ""
        set(value) {
            MethodTracer.onMethodEnter(52048)
            field = value
            MethodTracer.onMethodExit(52048)
        }
    var userId: String = ""
        set(value) {
            MethodTracer.onMethodEnter(52049)
            field = value
            MethodTracer.onMethodExit(52049)
        }

    companion object
}
