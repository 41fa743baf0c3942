/*
 * Wraps an InputStream, counts the bytes read or skipped, and tells an IStreamListener when
 * reading starts, ends or fails. Each notification is delivered at most once. startRead guards the
 * start, and endRead is shared by completion and error, so whichever comes first wins. End of
 * stream, a skip returning 0 or less, and close all count as completion. The start notification
 * fires when a listener is assigned, not on the first read.
 */
package com.zentezo.component.tekiapm.http.urlconnection

import java.io.IOException
import java.io.InputStream

class AopInputStream(private val mInputStream: InputStream) : InputStream() {

    var streamListener: IStreamListener? = null
        set(value) {
            field = value
            onStreamStart()
        }

    private var startRead = false
    private var endRead = false
    /**
     * The running total of bytes consumed through read and skip. reset does not lower it, so bytes
     * read again after reset are counted again.
     */
    private var mSize = 0L

    private fun onStreamComplete() {
        if (endRead) {
            return
        }
        endRead = true
        streamListener?.onInputStreamComplete(mSize)
    }

    private fun onStreamError(exp: Exception) {
        if (endRead) {
            return
        }
        endRead = true
        streamListener?.onInputStreamError(mSize, exp)
    }

    private fun onStreamStart() {
        if (startRead) {
            return
        }
        startRead = true
        streamListener?.onInputStreamStart()
    }

    override fun available(): Int {
        return mInputStream.available()
    }

    @Throws(IOException::class)
    override fun close() {
        // Completion is signalled before the delegate closes, so it fires even if that close
        // throws. After an earlier end or error it does nothing.
        onStreamComplete()
        mInputStream.close()
    }

    override fun mark(readlimit: Int) {
        if (!markSupported()) {
            return
        }
        mInputStream.mark(readlimit)
    }

    override fun markSupported(): Boolean {
        return mInputStream.markSupported()
    }

    @Throws(IOException::class)
    override fun read(): Int {
        return try {
            val ret = mInputStream.read()
            if (ret >= 0) {
                // read() returns the byte value, so one byte was read
                mSize += 1
            } else {
                // Only -1 completes the stream. A return of 0, as with an empty buffer, adds
                // nothing and keeps the stream open for reporting.
                onStreamComplete()
            }
            ret
        } catch (exp: IOException) {
            onStreamError(exp)
            throw exp
        }
    }

    @Throws(IOException::class)
    override fun reset() {
        if (!markSupported()) {
            return
        }
        mInputStream.reset()
    }

    @Throws(IOException::class)
    override fun skip(length: Long): Long {
        return try {
            val ret = mInputStream.skip(length)
            if (ret > 0) {
                mSize += ret
            } else {
                // A skip that returns 0 is treated as completion, the same as end of stream.
                onStreamComplete()
            }
            ret
        } catch (exp: IOException) {
            onStreamError(exp)
            throw exp
        }
    }

    @Throws(IOException::class)
    override fun read(b: ByteArray): Int {
        return try {
            val ret = mInputStream.read(b)
            if (ret >= 0) {
                mSize += ret
            } else {
                onStreamComplete()
            }
            ret
        } catch (exp: IOException) {
            onStreamError(exp)
            throw exp
        }
    }

    @Throws(IOException::class)
    override fun read(b: ByteArray, offset: Int, length: Int): Int {
        return try {
            val ret = mInputStream.read(b, offset, length)
            if (ret >= 0) {
                mSize += ret
            } else {
                onStreamComplete()
            }
            ret
        } catch (exp: IOException) {
            onStreamError(exp)
            throw exp
        }
    }
}
