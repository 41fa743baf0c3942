package com.zentezo.heiye.hyflutter.service.n2f

import com.zentezo.heiye.hyflutter.model.HYFlutterN2FEventRequest

/**
 * N2F（Native到Flutter）服务协议
 * 1，向默认通道发送 N2F 事件
 * 2，向指定通道发送 N2F 事件
 */
interface HYFlutterIN2FServiceContract {

    /**
     * 向默认通道发送 N2F 事件
     */
    fun postNativeEvent(request: HYFlutterN2FEventRequest)

    /**
     * 向指定通道发送 N2F 事件
     */
    fun postNativeEvent(pluginName: String, request: HYFlutterN2FEventRequest)
}
