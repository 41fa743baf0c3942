package com.zentezo.component.net.websocket.impl

/**
 * 长连接消息类型。ordinal 用作 SocketContext 超时 Handler 的 message.what，
 * 所以各值只需互不相同（顺序未在代码中给出，按 SocketMessage 解析的顺序排列）。
 */
enum class SocketMsgType {
    UN_KNOW,
    PUSH,
    REG_DEVICE,
    SET_ALIAS,
    SET_UNALIAS,
    SUBSCRIBE_TOPIC,
    UNSUBSCRIBE_TOPIC,
    PONG
}
