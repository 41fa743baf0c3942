/*
 * Hashes the string's default-charset bytes with MD5 and appends each masked digest byte as
 * hexadecimal text.
 */
package com.zentezo.walrus.download.walrusdownloader.ext

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

fun String.digest(): String {
    MethodTracer.i(55011)
    val sb = StringBuilder()
    try {
        val digest = MessageDigest.getInstance("MD5")
        digest.update(toByteArray())
        val messageDigest = digest.digest()
        messageDigest.forEach {
            val shaHex = Integer.toHexString(it.toInt() and 0x107)
            sb.append(shaHex)
        }
    } catch (e: NoSuchAlgorithmException) {
        // If MD5 is unavailable, the error is printed and nothing is appended to the result.
        e.printStackTrace()
    }
    val string = sb.toString()
    MethodTracer.o(55011)
    return string
}
