/*
 * Packs one connection status change into a Bundle, with the status sent as its ordinal, so both
 * processes need the same ConnStatus order.
 */
package com.zentezo.component.net.websocket.model

import android.os.Bundle

/**
 * 一次连接状态变化：新状态，断开时的错误码与原因。跨进程时以 Bundle 传给 ConnStatusObserverHandle。
 */
class ConnInfo(
    val connStatus: ConnStatus,
    val code: Int = 0,
    val msg: String? = null
) {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putInt(KEY_CONN_STATUS, connStatus.ordinal)
        bundle.putInt(KEY_CODE, code)
        bundle.putString(KEY_MSG, msg)
        return bundle
    }

    override fun toString(): String = "ConnInfo(connStatus=$connStatus, code=$code, msg=$msg)"

    companion object {
        // Bundle 的键名未在代码中给出
        const val KEY_CONN_STATUS = "connStatus"
        const val KEY_CODE = "code"
        const val KEY_MSG = "msg"

        /**
         * Connecting and connected carry code 0 and a null msg; only a disconnect fills them in.
         */
        fun makeConnectingConnInfo(): Bundle = ConnInfo(ConnStatus.CONNECTING).toBundle()

        fun makeConnectedConnInfo(): Bundle = ConnInfo(ConnStatus.CONNECTED).toBundle()

        fun makeDisConnectConnInfo(code: Int, msg: String?): Bundle =
            ConnInfo(ConnStatus.DISCONNECT, code, msg).toBundle()
    }
}
