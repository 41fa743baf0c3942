/*
 * One push connection state change. The error code defaults to 0 and the message to null.
 */
package com.zentezo.component.itnet.push.model

/**
 * 一次状态变化：新状态，连接地址，断开时的错误码与原因
 */
class ConnInfo(
    val connStatus: ConnStatus,
    val url: String?,
    val errCode: Int = 0,
    val errMsg: String? = null
) {
    override fun toString(): String = "ConnInfo(connStatus=$connStatus, url=$url, errCode=$errCode, errMsg=$errMsg)"
}
