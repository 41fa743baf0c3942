/*
 * Wraps a possibly null poke message; the static post() helper, callable from Java, sends one to
 * the default EventBus.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.common.events

import io.rong.imlib.model.Message
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus

/**
 * 戳一戳
 */
class ChatPokeMsgEvent(val message: Message?) {
    companion object {
        @JvmStatic
        fun post(message: Message?) {
            EventBus.getDefault().post(ChatPokeMsgEvent(message))
        }
    }
}
