/*
 * Copies one stream into another in 1024-byte chunks and counts the bytes. toString uses copy to
 * read a whole stream into memory as UTF-8 text. Neither method closes the streams it is given.
 */
package com.dorvinia.cylavik.itnet.util

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.socket.network.util.NetUtil
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object ITIOUtils {
    @Throws(IOException::class)
    fun copy(inputstream: InputStream, outputstream: OutputStream): Long {
        MethodTracer.j(11265)
        val bs = ByteArray(1024)
        var l: Long = 0

        var rb: Int
        // read returns -1 at end of stream, which ends the loop; an empty stream copies 0 bytes.
        while (inputstream.read(bs).also { rb = it } > 0) {
            outputstream.write(bs, 0, rb)
            l += rb.toLong()
        }
        NetUtil.info(NetUtil.logger, "Done copying " + l.toString() + " bytes")
        MethodTracer.m(11265)
        return l
    }

    @Throws(IOException::class)
    fun toString(inputstream: InputStream): String? {
        MethodTracer.j(11264)
        val baos = ByteArrayOutputStream()
        copy(inputstream, baos)
        // Byte sequences that are not valid UTF-8 become replacement characters instead of raising
        // an exception.
        val str = baos.toString("UTF-8")
        MethodTracer.m(11264)
        return str
    }

    private val DEFAULT_BUFFER_SIZE = 1024
}
