package com.dorvinia.socket.network.http

/**
 *
 * 服务器返回结果之后的执行失败或解析失败
 */
class ShortLinkResponseException internal constructor(code: Int, message: String) :
        ShortLinkBaseException(code, message)
