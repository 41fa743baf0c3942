/*
 * Wraps one push. ITNetPush fills it from a frame's topic, payloadId and Base64-decoded payload,
 * any of which may be null.
 */
package com.zentezo.component.itnet.push.model

/**
 * 一条长连接推送
 */
class PushData(val data: TransData?) {

    /**
     * 推送的内容：所属主题、负载标识（如 "op:12"）与负载
     */
    class TransData(
        val topic: String?,
        val payloadId: String?,
        val payload: ByteArray?
    )

    override fun toString(): String = "PushData(topic=${data?.topic}, payloadId=${data?.payloadId}, size=${data?.payload?.size})"
}
