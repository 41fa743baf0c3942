package com.braratix.dns.util.http

/**
 *
 * 请求超时
 */
class ShortLinkTimeoutException internal constructor(code: Int, message: String) :
        ShortLinkBaseException(code, message)
