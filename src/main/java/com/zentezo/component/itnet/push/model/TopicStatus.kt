/*
 * The states a topic subscription can be in.
 */
package com.zentezo.component.itnet.push.model

/**
 * Topic 订阅状态
 */
enum class TopicStatus {
    AVAILABLE,
    INVALID,
    PROCESSING
}
