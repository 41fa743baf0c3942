/*
 * Wraps an OkHttp RequestBody so its upload is capped at a given number of bytes per second.
 * writeTo gives the delegate a ThrottledBufferedSink instead of the real sink. That sink counts
 * the bytes written in a one-second window and blocks the writing thread with Thread.sleep once
 * the window's quota is used up. Length and media type pass through unchanged, so the request
 * headers match the unthrottled body. The window counters live in each sink instance, so every
 * writeTo call starts with a fresh budget.
 */
package net.torsara

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ByteString
import okio.Source
import okio.Timeout
import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.charset.Charset
import kotlin.math.min

/**
 * 限速 RequestBody 包装器
 * 用于在写入数据时进行限速控制
 */
class ThrottledRequestBody(
    private val delegate: RequestBody,
    private val maxBytesPerSecond: Long
) : RequestBody() {

    override fun contentLength(): Long = delegate.contentLength()

    override fun contentType(): MediaType? = delegate.contentType()

    /**
     * Only write(Buffer, Long), writeAll and the byte-array writes are throttled. Every other
     * write method, and writes made straight
     * into buffer(), reach the underlying sink at full speed.
     */
    override fun writeTo(sink: BufferedSink) {
        // 创建限速的 BufferedSink 包装器
        val throttledSink = ThrottledBufferedSink(sink, maxBytesPerSecond)
        // The delegate writes on the calling thread, so every sleep in the wrapper blocks
        // whichever thread OkHttp uses to send the body.
        delegate.writeTo(throttledSink)
    }

    /**
     * 限速的 BufferedSink 包装器
     * 简化实现：委托给原始 sink，限速通过控制写入频率实现
     */
    class ThrottledBufferedSink(
        private val delegate: BufferedSink,
        private val bytesPerSecond: Long
    ) : BufferedSink {

        /**
         * Bytes already sent in the current window. It never goes above bytesPerSecond, because
         * each write is capped at the space still free.
         */
        private var bytesInWindow = 0L
        /**
         * The first window starts when the sink is built, not at the first write.
         */
        private var windowStartMillis = System.currentTimeMillis()

        override fun buffer(): Buffer = delegate.buffer()

        override fun close() {
            delegate.close()
        }

        override fun emit(): BufferedSink {
            return delegate.emit()
        }

        override fun emitCompleteSegments(): BufferedSink {
            return delegate.emitCompleteSegments()
        }

        override fun flush() {
            delegate.flush()
        }

        override fun isOpen(): Boolean {
            return delegate.isOpen
        }

        override fun outputStream(): OutputStream {
            return delegate.outputStream()
        }

        override fun timeout(): Timeout {
            return delegate.timeout()
        }

        override fun write(source: ByteBuffer): Int {
            return delegate.write(source)
        }

        /**
         * Reads up to 8192 bytes at a time and pushes each chunk through the throttled write, so a
         * large source is paced chunk by chunk. Returns the total read, which is 0 for an empty
         * source.
         */
        override fun writeAll(source: Source): Long {
            var totalBytesRead = 0L
            val chunk = Buffer()
            while (true) {
                val readCount = source.read(chunk, 8192L)
                if (readCount == -1L) break
                totalBytesRead += readCount
                // Writing to the delegate moves the bytes out of chunk, so the same Buffer is
                // empty again before the next read.
                write(chunk, readCount)
            }
            return totalBytesRead
        }

        override fun writeByte(b: Int): BufferedSink {
            return delegate.writeByte(b)
        }

        override fun writeDecimalLong(v: Long): BufferedSink {
            return delegate.writeDecimalLong(v)
        }

        override fun writeHexadecimalUnsignedLong(v: Long): BufferedSink {
            return delegate.writeHexadecimalUnsignedLong(v)
        }

        override fun writeInt(i: Int): BufferedSink {
            return delegate.writeInt(i)
        }

        override fun writeIntLe(i: Int): BufferedSink {
            return delegate.writeIntLe(i)
        }

        override fun writeLong(v: Long): BufferedSink {
            return delegate.writeLong(v)
        }

        override fun writeLongLe(v: Long): BufferedSink {
            return delegate.writeLongLe(v)
        }

        override fun writeShort(s: Int): BufferedSink {
            return delegate.writeShort(s)
        }

        override fun writeShortLe(s: Int): BufferedSink {
            return delegate.writeShortLe(s)
        }

        override fun writeString(
            string: String,
            beginIndex: Int,
            endIndex: Int,
            charset: Charset
        ): BufferedSink {
            return delegate.writeString(string, beginIndex, endIndex, charset)
        }

        override fun writeUtf8(string: String): BufferedSink {
            return delegate.writeUtf8(string)
        }

        override fun writeUtf8CodePoint(codePoint: Int): BufferedSink {
            return delegate.writeUtf8CodePoint(codePoint)
        }

        override fun write(byteString: ByteString): BufferedSink {
            return delegate.write(byteString)
        }

        override fun writeString(string: String, charset: Charset): BufferedSink {
            return delegate.writeString(string, charset)
        }

        override fun writeUtf8(string: String, beginIndex: Int, endIndex: Int): BufferedSink {
            return delegate.writeUtf8(string, beginIndex, endIndex)
        }

        override fun write(source: Source, byteCount: Long): BufferedSink {
            return delegate.write(source, byteCount)
        }

        override fun write(source: ByteArray): BufferedSink {
            // Goes through the offset form so a whole array is throttled the same way as a slice.
            return write(source, 0, source.size)
        }

        override fun write(source: ByteArray, offset: Int, byteCount: Int): BufferedSink {
            // Copies the bytes into a new Buffer so they can go through the Buffer-based throttled
            // write. It returns this wrapper, so a chained call that follows still passes through
            // it. The pass-through methods return the delegate instead.
            val chunk = Buffer().write(source, offset, byteCount)
            write(chunk, byteCount.toLong())
            return this
        }

        /**
         * Sends byteCount bytes from source in pieces no larger than the window's free space.
         * Between pieces it sleeps until the window ends.
         */
        override fun write(source: Buffer, byteCount: Long) {
            var remaining = byteCount
            while (remaining > 0) {
                val now = System.currentTimeMillis()

                // 检查是否需要重置窗口
                if (now - windowStartMillis >= 1000) {
                    // At least 1000 ms have passed since the window began, so the count starts
                    // again from now.
                    bytesInWindow = 0
                    windowStartMillis = now
                }

                // 检查限速
                val available = bytesPerSecond - bytesInWindow
                // Example: with bytesPerSecond 1000, 600 already sent and 1000 remaining, toWrite
                // is 400. The window is then full, so the loop sleeps until 1000 ms after
                // windowStartMillis, resets, and sends the last 600.
                val toWrite = min(remaining, available)

                if (toWrite > 0) {
                    delegate.write(source, toWrite)
                    bytesInWindow += toWrite
                    remaining -= toWrite
                }

                // 如果还有数据要写但超出限速，等待
                if (remaining > 0) {
                    // This is the time left in the current window. If it is already over, nothing
                    // sleeps and the next pass resets the window.
                    val sleepTime = 1000 - (System.currentTimeMillis() - windowStartMillis)
                    if (sleepTime > 0) {
                        try {
                            Thread.sleep(sleepTime)
                        } catch (e: InterruptedException) {
                            // The interrupt flag is restored before the interruption becomes an
                            // IOException. The upload then fails as an I/O error while callers can
                            // still see that the thread was interrupted.
                            Thread.currentThread().interrupt()
                            throw IOException("Upload interrupted", e)
                        }
                    }
                }
            }
        }
    }
}
