/*
 * Builds the Bundles for one long push split into slices. A head carries the seq, id, total size
 * and date, then body slices carry the bytes. A shared timestamp ties each body to its head.
 */
package com.zentezo.component.net.websocket.model

import android.os.Bundle

/**
 * 超长推送分片：先发一个 head（总长度等），再按顺序发 body 分片。跨进程时以 Bundle 传给 PushObserverHandle。
 */
object SliceData {
    // Bundle 的键名未在代码中给出
    const val KEY_TYPE = "type"
    const val TYPE_HEAD = "sliceHead"
    const val TYPE_BODY = "sliceBody"
    const val KEY_SEQ = "seq"
    const val KEY_PAYLOAD_ID = "payloadId"
    const val KEY_TOTAL_SIZE = "totalSize"
    const val KEY_TIMESTAMP = "timestamp"
    const val KEY_DATE = "date"
    const val KEY_BYTES = "bytes"
    const val KEY_OFFSET = "offset"

    /**
     * @param timestamp 分片开始时间，同一条推送的 head 与各 body 相同，用来把它们对上
     */
    fun makeHead(seq: String?, payloadId: String?, totalSize: Int, timestamp: String, date: String?): Bundle {
        val bundle = Bundle()
        bundle.putString(KEY_TYPE, TYPE_HEAD)
        bundle.putString(KEY_SEQ, seq)
        bundle.putString(KEY_PAYLOAD_ID, payloadId)
        bundle.putInt(KEY_TOTAL_SIZE, totalSize)
        bundle.putString(KEY_TIMESTAMP, timestamp)
        bundle.putString(KEY_DATE, date)
        return bundle
    }

    /**
     * @param offset 本分片结束处在整条负载中的位置
     */
    fun makeBody(bytes: ByteArray, offset: Int, timestamp: String): Bundle {
        val bundle = Bundle()
        bundle.putString(KEY_TYPE, TYPE_BODY)
        bundle.putByteArray(KEY_BYTES, bytes)
        // offset marks where the slice ends, so the slice starts at offset minus bytes.size; e.g.
        // 100 bytes ending at 300 cover positions 200 to 299.
        bundle.putInt(KEY_OFFSET, offset)
        bundle.putString(KEY_TIMESTAMP, timestamp)
        return bundle
    }
}
