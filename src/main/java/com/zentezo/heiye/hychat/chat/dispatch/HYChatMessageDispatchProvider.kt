/*
 * Fans incoming Rong messages out to registered MessageSubscriber instances through one shared
 * singleton. A single Rong receive listener converts each non-null message to ChatMessage2 and
 * hands both forms, plus the profile, to every subscriber. Adding a subscriber registers that
 * listener. The listener is unregistered when the last subscriber is removed or when all are
 * cleared.
 */
package com.zentezo.heiye.hychat.chat.dispatch

import io.rong.imlib.RongCoreClient
import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.Message
import io.rong.imlib.model.ReceivedProfile
import java.util.concurrent.CopyOnWriteArrayList
import app.chat.convert.ChatMessageConverter

/**
 * 聊天消息分发提供者
 */
class HYChatMessageDispatchProvider private constructor(): HYChatIMessageDispatchContract {

    companion object {
        internal val instanceLazy by lazy {
            HYChatMessageDispatchProvider()
        }

        private fun getInstance() = instanceLazy

        @JvmStatic
        fun get() = getInstance()
    }

    /**
     * The receive loop iterates a snapshot of this copy-on-write list, so subscribers added or
     * removed mid-dispatch take effect from the next message.
     */
    private var subscribers = CopyOnWriteArrayList<MessageSubscriber>()

    private val receiveListener = object :OnReceiveMessageWrapperListener(){

        override fun onReceivedMessage(message: Message?, profile: ReceivedProfile?) {
            for(observer in subscribers){
                message?.let {
                    // Conversion runs once per subscriber, so three subscribers mean three
                    // conversions of the same message. Null messages are dropped.
                    observer.dispatch(message, ChatMessageConverter.toChatMessageModel(it), profile)
                }
            }
       }
    }

    override fun addMessageSubscriber(executor: MessageSubscriber) {
        subscribers.add(executor)
        // Registers the listener on every add, not only the first.
        RongCoreClient.addOnReceiveMessageListener(receiveListener)
    }

    override fun removeMessageSubscriber(executor: MessageSubscriber) {
        subscribers.remove(executor)
        // Unregisters only once the list is empty, so the remaining subscribers keep receiving.
        if(subscribers.size == 0){
            RongCoreClient.removeOnReceiveMessageListener(receiveListener)
        }
    }

    override fun removeAllMessageSubscriber() {
        subscribers.clear()
        RongCoreClient.removeOnReceiveMessageListener(receiveListener)
    }


}
