package com.zentezo.component.net.websocket.impl

import android.os.Bundle

/**
 * 单个 Topic 的订阅结果。未收到结果前 status 为 INVALID，code 为 -1，msg 为 null。
 */
class TopicCallback {
    var status: TopicStatus = TopicStatus.INVALID
    var code: Int = -1
    var msg: String? = null

    override fun toString(): String {
        return "TopicCallback(status=$status, code=$code, msg=$msg)"
    }

    companion object {
        // Bundle 的键名未在代码中给出
        const val KEY_STATUS = "status"
        const val KEY_CODE = "code"
        const val KEY_MSG = "msg"

        /**
         * 打包成跨进程回调 ITopicsObserver.onSubscribe 的 Bundle，status 以 ordinal 传递
         */
        fun create(status: TopicStatus, code: Int, msg: String?): Bundle {
            val bundle = Bundle()
            bundle.putInt(KEY_STATUS, status.ordinal)
            bundle.putInt(KEY_CODE, code)
            bundle.putString(KEY_MSG, msg)
            return bundle
        }
    }
}
