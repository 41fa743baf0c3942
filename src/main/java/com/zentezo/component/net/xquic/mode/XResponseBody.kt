package com.zentezo.component.net.xquic.mode

/**
 * The bytes of a response, as received.
 */
class XResponseBody(private val bytes: ByteArray) {

    fun byteBody(): ByteArray = bytes
}
