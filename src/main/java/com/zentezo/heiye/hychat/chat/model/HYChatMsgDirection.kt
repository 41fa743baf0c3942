/*
 * The direction of a chat message, sent or received, with its integer code. fromValue scans the
 * constants in order and falls back to RECEIVE for any unknown code, so 0 or 3 decodes as a
 * received message.
 */
package com.zentezo.heiye.hychat.chat.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

enum class HYChatMsgDirection(val value: Int) {

    /**
     * 发出.
     */
    SEND(1),

    /**
     * 收到的.
     */
    RECEIVE(2);

    companion object {
        fun fromValue(value: Int): HYChatMsgDirection {
            MethodTracer.enter(4034)
            HYChatMsgDirection.values().forEach {
                if (value == it.value) {
                    MethodTracer.exit(4034)
                    return it
                }
            }
            MethodTracer.exit(4034)
            return RECEIVE
        }

    }
}
