/*
 * Wraps one observer and forwards received messages to it when an optional filter accepts them; a
 * null ChatMessage2 is never forwarded.
 */
package com.zentezo.heiye.hychat.chat.dispatch

import app.chat.convert.ChatLogger
import chat.model.ChatMessage2
import io.rong.imlib.model.Message
import io.rong.imlib.model.ReceivedProfile

/**
 * 消息订阅者
 * 只有符合filter的条件的消息会通知observer进行ui刷新等操作
 */
class MessageSubscriber constructor(private var messageObserver: HYChatIMessageObserver) {
    internal var filter: MessageFilter? = null

    fun setFilter(filter: MessageFilter) {
        this.filter = filter
    }

    fun dispatch(message: Message?, chatMessage: ChatMessage2?, profile: ReceivedProfile?) {
        var canDispatch = false
        if(chatMessage != null){
            // With no filter, every non-null message is forwarded; a rejected message is only
            // logged with the filter's tag.
            filter?.let {
                if (it.accept(chatMessage)) {
                    canDispatch = true
                } else {
                    ChatLogger.info(it.filterTag + "过滤器，" + "过滤了" + chatMessage + "消息")
                }
            } ?: run {
                canDispatch = true
            }
            if (canDispatch) {
                // Both observer calls get the same left value from the profile, or -1 when no
                // profile was received.
                messageObserver.onReceivedWithMessage(chatMessage, profile?.left?:-1)
                messageObserver.onReceivedWithRyMessage(message,profile?.left?:-1)
            }
        }
    }
}
