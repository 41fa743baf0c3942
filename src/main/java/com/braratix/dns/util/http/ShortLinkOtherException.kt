package com.braratix.dns.util.http

import com.dorvinia.socket.network.http.ShortLinkBaseException

/**
 *
 * 服务器返回其他的错误
 */
class ShortLinkOtherException internal constructor(code: Int, message: String) :
        ShortLinkBaseException(code, message)
