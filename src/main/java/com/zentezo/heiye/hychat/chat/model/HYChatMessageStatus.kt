/*
 * Integer codes for a chat message's states, from failed and sending through success to
 * received-unread and read, running 0 to 4.
 */
package com.zentezo.heiye.hychat.chat.model

enum class HYChatMessageStatus(val value: Int) {

    /**
     * 消息发送时表示发送失败。
     * 消息接收时表示接受消息时上层解析该条消息失败。
     */
    FAILED(0),

    /**
     * 消息正在队列中或者正在发送。
     */
    SENDING(1),

    /**
     * 消息发送时表示消息发送成功。
     * 消息接收时表示收取到的消息，消息没有读过。
     */
    SUCCESS(2),

    /**
     * 消息已接收未读。 老的消息没读过，新来的消息默认是接收未读。
     */
    RECEIVED(3),

    /**
     * 消息已接收已读。
     */
    READ(4);

    companion object
}
