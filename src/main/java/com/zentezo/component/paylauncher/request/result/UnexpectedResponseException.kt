package com.zentezo.component.paylauncher.request.result

/**
 * The pay server answered, but not with a usable result: the HTTP code, the server's rCode and
 * message when it gave them, and the raw reply text.
 */
class UnexpectedResponseException(
    val httpCode: Int,
    val rCode: Int?,
    val msg: String?,
    val originalResponse: String?
) : Exception("unexpected pay response: httpCode=$httpCode rCode=$rCode msg=$msg")
