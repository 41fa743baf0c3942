package com.zentezo.itnet.lthrift.transport

import com.zentezo.itnet.lthrift.service.RequestConfig
import com.zentezo.itnet.lthrift.websocket.ConnectStatus

/**
 * Description:传输器
 */
interface LTransport {

    /**
     * 发送请求
     */
    fun send(idlTask: RequestConfig, header: Map<String, String?>)

    /**
     * 取消请求
     */
    fun cancel(taskId: Long)

    /**
     * 连接状态变更回调
     */
    interface ConnectCallback {

        /**
         * 连接状态变更之后回调
         */
        fun onConnectStatusChanged(status: ConnectStatus)
    }
}
