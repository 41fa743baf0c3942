/*
 * Passes every InputStream operation straight to OkHttp's body stream, except close. Close also
 * closes the owning Response, so a consumer holding only the stream can still release it.
 */
package com.zentezo.component.itnet.transport.http

import okhttp3.Response
import java.io.InputStream

class OKHttpInputStreamWrapper(
    @Suppress("MemberVisibilityCanBePrivate")
    private val okhttpInputStream: InputStream,
    @Suppress("MemberVisibilityCanBePrivate")
    private val okhttpResponse: Response
) : InputStream() {

    override fun available(): Int = this.okhttpInputStream.available()

    override fun read(): Int = this.okhttpInputStream.read()

    override fun read(b: ByteArray): Int = okhttpInputStream.read(b)

    override fun read(b: ByteArray, off: Int, len: Int): Int = okhttpInputStream.read(b, off, len)

    // Closing the stream also releases the underlying response
    override fun close() {
        // The body stream is closed first, then the Response that owns it.
        okhttpInputStream.close()
        okhttpResponse.close()
    }

    override fun skip(n: Long): Long = okhttpInputStream.skip(n)

    override fun mark(readlimit: Int) = okhttpInputStream.mark(readlimit)

    override fun markSupported(): Boolean = okhttpInputStream.markSupported()

    override fun reset() = okhttpInputStream.reset()
}
