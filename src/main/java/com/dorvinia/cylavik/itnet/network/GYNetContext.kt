/*
 * A mutable per-request network record whose JvmField counters and timestamps are formatted into
 * one log line by toString.
 */
package com.dorvinia.cylavik.itnet.network

import kotlin.jvm.JvmField

/**
 * 网络数据上下文
 */
class GYNetContext {
    @JvmField
    var seq: Int = 0
    @JvmField
    var sceneId: Long = 0
    @JvmField
    var type: Long = 0

    @JvmField
    var st: Long = 0

    @JvmField
    var et: Long = 0

    @JvmField
    var cost: Long = 0

    @JvmField
    var count: Int = 0

    @JvmField
    var socket: Boolean = false

    @JvmField
    var netType: Int = 0

    @JvmField
    var errType: Int = 0

    @JvmField
    var sendLen: Long = 0

    @JvmField
    var receivedLen: Long = 0

    @JvmField
    var retryCount: Int = 0

    companion object {
        /**
         * These are the netType codes, but nothing in this class checks that netType holds one of
         * them.
         */
        const val NETTYPE_WIFI = 1
        const val NETTYPE_PROXY = 2
        const val NETTYPE_MOBILE = 3
    }

    override fun toString(): String {
        // The time value is derived as et - st and is separate from the stored cost, so st=100 and
        // et=350 prints time:250; seq is printed under the label taskId.
        return String.format("sceneId:%d taskId:%d OP:%d begin:%d, end:%d time:%d cost:%d count:%d  socket:%b netType:%d err:%d sendLen:%d receivedLen:%d retry:%d", sceneId, seq, type, st, et, et - st, cost, count, socket, netType, errType, sendLen, receivedLen, retryCount)
    }
}
