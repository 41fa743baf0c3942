package com.dorvinia.socket.network.http

/**
 *
 * 请求本身出现的错误，需要请求参数修正
 */
class ShortLinkRequestException internal constructor(code: Int, message: String) :
        ShortLinkBaseException(code, message)
