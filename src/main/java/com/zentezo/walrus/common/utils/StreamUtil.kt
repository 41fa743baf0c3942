/*
 * copyStream pumps bytes through a 1 KB buffer and returns the total. readStreamToString gathers
 * those bytes in memory and decodes them as UTF-8. Neither method closes the streams it is given.
 */
package com.zentezo.walrus.common.utils

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object StreamUtil {
    /**
     * 流的拷贝
     *
     * @throws IOException
     */
    @Throws(IOException::class)
    fun copyStream(
        inputstream: InputStream,
        outputstream: OutputStream
    ): Long {
        val buffer = ByteArray(1024)
        var len: Int
        var count: Long = 0
        // Runs until read returns -1 at end of stream.
        while ((inputstream.read(buffer).also { len = it }) > 0) {
            outputstream.write(buffer, 0, len)
            count += len.toLong()
        }
        return count
    }

    @Throws(IOException::class)
    fun readStreamToString(inputstream: InputStream): String {
        val baos = ByteArrayOutputStream()
        copyStream(inputstream, baos)
        return baos.toString("UTF-8")
    }
}
