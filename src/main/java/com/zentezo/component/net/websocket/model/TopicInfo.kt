/*
 * Tracks one topic, its callback and its retry state; equality and hashing use only the topic
 * string, so a set or map keeps one entry per topic whatever the callback.
 */
package com.zentezo.component.net.websocket.model

import com.zentezo.component.net.websocket.impl.TopicCallback

class TopicInfo(var topic: String, var result: TopicCallback = TopicCallback()) {

    private var _retry: Int = 0
    private var _retryTime = 0L

    val retry get() = _retry

    val retryTime get() = _retryTime

    override fun equals(other: Any?): Boolean {
        if (other is TopicInfo) {
            return other.topic == topic
        }
        return false
    }

    override fun hashCode(): Int {
        return topic.hashCode()
    }

    fun makeRetry() {
        _retryTime = System.currentTimeMillis()
        _retry++
    }

    /**
     * Sets the count back to 1, not 0, and leaves the last retry time unchanged.
     */
    fun resetRetry() {
        _retry = 1
    }

    override fun toString(): String {
        return "topic:$topic, status:${result.status}, retry:$_retry"
    }
}
