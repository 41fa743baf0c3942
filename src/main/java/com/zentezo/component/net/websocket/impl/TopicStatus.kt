package com.zentezo.component.net.websocket.impl

/**
 * Topic 订阅状态（顺序未在代码中给出，按 SubscribeResult 映射的顺序排列）
 */
enum class TopicStatus {
    AVAILABLE,
    INVALID,
    PROCESSING
}
