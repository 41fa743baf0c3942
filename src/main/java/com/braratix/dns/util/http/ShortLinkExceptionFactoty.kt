package com.braratix.dns.util.http

import com.dorvinia.socket.network.http.ShortLinkBaseException

/**
 * The short link exception for an http status that is not a success: 4xx is an error of the
 * request itself, 5xx a failure of the server's execution, anything else another server error.
 */
object ShortLinkExceptionFactoty {

    @JvmStatic
    fun getException(code: Int, message: String): ShortLinkBaseException = when (code) {
        in 400..499 -> ShortLinkRequestException(code, message)
        in 500..599 -> ShortLinkResponseException(code, message)
        else -> ShortLinkOtherException(code, message)
    }
}
