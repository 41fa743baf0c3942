package com.dorvinia.socket.network.http

/**
 *
 * 请求超时
 */
class ShortLinkTimeoutException internal constructor(code: Int, message: String) :
        ShortLinkBaseException(code, message)
