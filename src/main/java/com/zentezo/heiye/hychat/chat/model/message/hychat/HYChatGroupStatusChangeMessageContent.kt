/*
 * Holds the type and group id of a group status change; the groupId setter wraps its assignment in
 * MethodTracer enter and exit calls sharing one id.
 */
package com.zentezo.heiye.hychat.chat.model.message.hychat

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

import chat.model.HYChatMessageContent

class HYChatGroupStatusChangeMessageContent : HYChatMessageContent() {
    var type: Int = 0
    var groupId: String = ""
        set(value) {
            MethodTracer.onMethodEnter(52050)
            field = value
            MethodTracer.onMethodExit(52050)
        }

    companion object
}
