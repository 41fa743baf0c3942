/*
 * Conversation kinds with their integer codes; no constant has code 5, so SYSTEM is 6. fromValue
 * returns the constant whose code matches, or NONE when none does, so 5 maps to NONE. setValue is
 * a second entry point that only forwards to fromValue.
 */
package com.zentezo.heiye.hychat.conversation

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

enum class HYChatConversationType(val value: Int) {

    NONE(0),

    PRIVATE(1),

    DISCUSSION(2),

    GROUP(3),

    CHATROOM(4),

    SYSTEM(6);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): HYChatConversationType {
            MethodTracer.enter(8070)
            HYChatConversationType.values().forEach {
                if (value == it.value) {
                    MethodTracer.exit(8070)
                    return it
                }
            }
            MethodTracer.exit(8070)
            return NONE
        }

        @JvmStatic
        fun setValue(intValue: Int): HYChatConversationType {
            MethodTracer.enter(8097)
            val type = HYChatConversationType.fromValue(intValue)
            MethodTracer.exit(8097)
            return type
        }

    }
}
