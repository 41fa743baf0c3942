package com.braratix.dns.util.http

import com.dorvinia.socket.network.http.ShortLinkBaseException

/**
 * Turns a failed HTTP status into the matching short-link exception: 4xx is a fault of the request
 * itself, 5xx a failure on the server's side after it got the request, anything else other.
 */
object ShortLinkExceptionFactoty {

    @JvmStatic
    fun getException(code: Int, message: String): ShortLinkBaseException {
        return when (code) {
            in 400..499 -> ShortLinkRequestException(code, message)
            in 500..599 -> ShortLinkResponseException(code, message)
            else -> ShortLinkOtherException(code, message)
        }
    }
}
