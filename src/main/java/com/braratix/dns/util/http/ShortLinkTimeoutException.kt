package com.braratix.dns.util.http

import com.dorvinia.socket.network.http.ShortLinkBaseException

/**
 *
 * 请求超时
 */
class ShortLinkTimeoutException internal constructor(code: Int, message: String) :
        ShortLinkBaseException(code, message)
