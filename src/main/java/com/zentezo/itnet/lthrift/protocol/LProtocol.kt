package com.zentezo.itnet.lthrift.protocol

import java.lang.reflect.Type

/**
 * Encodes a request's parameters for the wire and decodes a reply into the requested type.
 */
interface LProtocol {

    @Throws(Exception::class)
    fun <T : Any> decode(data: ByteArray, typeofT: Type): T?

    @Throws(Exception::class)
    fun encode2Byte(parameters: Map<String, Any>): ByteArray

    @Throws(Exception::class)
    fun encode2String(parameters: Map<String, Any>): String
}
