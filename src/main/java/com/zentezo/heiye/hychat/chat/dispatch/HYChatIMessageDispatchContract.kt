/*
 * Manages the MessageSubscriber instances that receive dispatched messages: add one, remove one,
 * or clear all.
 */
package com.zentezo.heiye.hychat.chat.dispatch

/**
 * 消息分发器
 */
interface HYChatIMessageDispatchContract {

    //添加自己想要消费的消息流
    fun addMessageSubscriber(executor: MessageSubscriber)

    /**
     * Removes one subscriber added earlier.
     */
    fun removeMessageSubscriber(executor: MessageSubscriber)

    fun removeAllMessageSubscriber()
}
