/*
 * Outcome of one topic subscription: its status, an error code defaulting to 0, and a message.
 */
package com.zentezo.component.itnet.push.model

/**
 * 一次 Topic 订阅的结果：状态，错误码与原因
 */
class SubscribeResult(
    val status: TopicStatus,
    val code: Int = 0,
    val msg: String? = null
) {
    override fun toString(): String = "SubscribeResult(status=$status, code=$code, msg=$msg)"
}
