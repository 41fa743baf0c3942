/*
 * Holds one push, a type plus optional transport data, and flattens it into a Bundle of keyed
 * fields for another process.
 */
package com.zentezo.component.net.websocket.model

import android.os.Bundle

/**
 * 一条推送：type 为消息类型，data 为推送内容。跨进程时以 Bundle 传给 PushObserverHandle。
 */
class PushData {
    var type: String? = null
    var data: TranDate? = null

    /**
     * Holds the push payload and its routing fields (device, alias or topic), along with seq and
     * timestamp.
     */
    class TranDate {
        var payloadId: String = ""
        var payload: ByteArray? = null
        var seq: String? = null
        var timestamp: Long = 0L
        var deviceId: String? = null
        var alias: String? = null
        var topic: String? = null

        override fun toString(): String {
            // Prints only the payload size, never its bytes.
            return "TranDate(payloadId=$payloadId, size=${payload?.size}, seq=$seq, timestamp=$timestamp, deviceId=$deviceId, alias=$alias, topic=$topic)"
        }
    }

    override fun toString(): String = "PushData(type=$type, data=$data)"

    companion object {
        // Bundle 的键名未在代码中给出
        const val KEY_TYPE = "type"
        const val KEY_PAYLOAD_ID = "payloadId"
        const val KEY_PAYLOAD = "payload"
        const val KEY_SEQ = "seq"
        const val KEY_TIMESTAMP = "timestamp"
        const val KEY_DEVICE_ID = "deviceId"
        const val KEY_ALIAS = "alias"
        const val KEY_TOPIC = "topic"
        const val KEY_ERROR_MSG = "errorMsg"
        const val TYPE_EXCEPTION = "exception"

        fun makePushData(pushData: PushData): Bundle {
            val bundle = Bundle()
            bundle.putString(KEY_TYPE, pushData.type)
            // With no data, only the type key is set, and a reader gets defaults for the other
            // keys.
            pushData.data?.let {
                bundle.putString(KEY_PAYLOAD_ID, it.payloadId)
                // The payload bytes may be null, and putByteArray stores the null as it is.
                bundle.putByteArray(KEY_PAYLOAD, it.payload)
                bundle.putString(KEY_SEQ, it.seq)
                bundle.putLong(KEY_TIMESTAMP, it.timestamp)
                bundle.putString(KEY_DEVICE_ID, it.deviceId)
                bundle.putString(KEY_ALIAS, it.alias)
                bundle.putString(KEY_TOPIC, it.topic)
            }
            return bundle
        }

        /**
         * 无法解析的推送：只带原因（解析失败时为原始内容）
         */
        fun makeExceptionPushData(msg: String?): Bundle {
            // Uses the reserved exception type and the errorMsg key instead of the data fields, so
            // receivers need to check the type first.
            val bundle = Bundle()
            bundle.putString(KEY_TYPE, TYPE_EXCEPTION)
            bundle.putString(KEY_ERROR_MSG, msg)
            return bundle
        }
    }
}
