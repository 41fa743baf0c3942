/*
 * Wraps a possibly null chat message in this event; the companion post() builds one and sends it
 * to default EventBus subscribers.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.common.events

import io.rong.imlib.model.Message
import org.greenrobot.eventbus.EventBus

/**
 * 同意或拒绝了单聊情侣关系邀请之后发的EventBus事件
 */
class ChatAgreeUserIntimacyRelationshipEvent(val message: Message?) {
    companion object {
        fun post(message: Message?) {
            EventBus.getDefault().post(ChatAgreeUserIntimacyRelationshipEvent(message))
        }
    }
}
