/*
 * Wraps an OutputStream, counts the bytes written, and reports the running total to an
 * IStreamListener on flush or close, or as an error when close fails. The writeEnd flag limits
 * reports to one per burst of writes. Each write clears it, so the next flush or close reports
 * again with the cumulative count.
 */
package com.zentezo.component.tekiapm.http.urlconnection

import java.io.IOException
import java.io.OutputStream

class AopOutputStream(private val mOutputStream: OutputStream) : OutputStream() {

    var streamListener: IStreamListener? = null

    private var count = 0L
    private var writeEnd = false
    private var writeStart = false

    /**
     * Runs during construction, before any listener can be assigned. writeStart is set, but no
     * start callback reaches a listener.
     */
    init {
        onStreamStart()
    }

    private fun onStreamComplete() {
        if (writeEnd) {
            return
        }
        writeEnd = true
        streamListener?.onOutputStreamComplete(count)
    }

    private fun onStreamError(exp: Exception) {
        if (writeEnd) {
            return
        }
        writeEnd = true
        streamListener?.onOutputStreamError(count, exp)
    }

    private fun onStreamStart() {
        if (writeStart) {
            return
        }
        writeStart = true
        streamListener?.onOutputStreamStart()
    }

    @Throws(IOException::class)
    override fun close() {
        try {
            mOutputStream.close()
            onStreamComplete()
        } catch (exp: IOException) {
            onStreamError(exp)
            throw exp
        }
    }

    @Throws(IOException::class)
    override fun flush() {
        // Not inside a try block: a failing flush propagates without an error callback.
        mOutputStream.flush()
        onStreamComplete()
    }

    fun getCount(): Long {
        return count
    }

    @Throws(IOException::class)
    override fun write(oneByte: Int) {
        // Clearing writeEnd re-arms completion. Writing 100 bytes and flushing reports 100, and 50
        // more bytes followed by a flush reports 150.
        writeEnd = false
        mOutputStream.write(oneByte)
        count += 1
    }

    @Throws(IOException::class)
    override fun write(buffer: ByteArray) {
        writeEnd = false
        mOutputStream.write(buffer)
        count += buffer.size
    }

    @Throws(IOException::class)
    override fun write(buffer: ByteArray, offset: Int, count: Int) {
        writeEnd = false
        mOutputStream.write(buffer, offset, count)
        // The parameter shadows the field, hence this.count. The total rises only after the
        // delegate write returns, so a write that throws adds nothing.
        this.count += count
    }
}
