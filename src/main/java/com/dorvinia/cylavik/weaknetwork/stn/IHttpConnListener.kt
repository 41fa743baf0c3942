package com.dorvinia.cylavik.weaknetwork.stn

/**
 * http 连接与请求结束时的统计回调
 */
interface IHttpConnListener {
    fun onConnEnd(event: ResponseEvent)

    fun onCallEnd(event: ResponseEvent)
}
