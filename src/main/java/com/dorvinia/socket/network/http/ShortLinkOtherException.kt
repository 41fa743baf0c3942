package com.dorvinia.socket.network.http

/**
 *
 * 服务器返回其他的错误
 */
class ShortLinkOtherException internal constructor(code: Int, message: String) :
        ShortLinkBaseException(code, message)
