package com.dorvinia.socket.network.http

/**
 * 按 http 状态码给出异常：4xx 为请求本身的错误，其他为服务器返回的其他错误
 */
object ShortLinkExceptionFactoty {
    fun getException(code: Int, message: String): ShortLinkBaseException {
        return if (code in 400..499) {
            ShortLinkRequestException(code, message)
        } else {
            ShortLinkOtherException(code, message)
        }
    }
}
