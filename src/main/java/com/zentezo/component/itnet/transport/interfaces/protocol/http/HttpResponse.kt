package com.zentezo.component.itnet.transport.interfaces.protocol.http

import com.google.gson.reflect.TypeToken
import com.zentezo.component.itnet.base.ext.getGson
import com.zentezo.component.itnet.transport.interfaces.protocol.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import java.io.Closeable
import java.io.InputStream
import java.nio.charset.Charset
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Wraps one HTTP response whose body stream can be read only once. The bytes are cached, so every
 * later read returns the same array.
 */
class HttpResponse(
    val statusCode: Int,
    val message: String,
    val headersMultimap: Map<String, List<String>>?,

    // InputStream-based body
    private var bodyInputStream: InputStream?,

    // Metadata
    val contentLength: Long, // bytes, -1 if unknown
    val contentType: String?
) : Response, Closeable {

    companion object {
        fun build(block: HttpResponse.Builder.() -> Unit): HttpResponse {
            return HttpResponse.Builder().apply(block).build()
        }

    }

    // Thread-safe body reading with caching
    @Volatile
    private var cachedBodyBytes: ByteArray? = null

    private val bodyLock = Any()
    private val isBodyConsumed = AtomicBoolean(false)

    /**
     * Read and cache the entire body
     */
    private fun readAndCacheBodyBytes(): ByteArray? {
        return try {
            val bytes = bodyInputStream?.readBytes()
            cachedBodyBytes = bytes
            bytes
        } catch (e: Exception) {
            // A read error looks the same as having no body. The stream is still marked consumed
            // and dropped.
            null
        } finally {
            // Set in finally so a failed read is never retried. Later calls get null rather than
            // reading a half-consumed stream.
            isBodyConsumed.set(true)
            try {
                bodyInputStream?.close()
            } catch (e: Exception) {
                // Ignore close errors
            }
            // Drop the reference to the input stream after reading
            bodyInputStream = null
        }
    }

    /**
     * Get body as raw bytes (format-agnostic)
     * Can be called multiple times (caches result)
     *
     * Thread-safe implementation with double-check locking pattern.
     */
    fun getBodyAsByteArray(): ByteArray? {
        // Fast path: return cached body without locking
        cachedBodyBytes?.let { return it }

        // Slow path: lock and check again (double-check locking)
        synchronized(bodyLock) {
            // Another thread might have read it while we were waiting
            cachedBodyBytes?.let { return it }

            // If body has been consumed by another operation, return null
            if (isBodyConsumed.get()) {
                // Reached after close() or after a failed read. A successful read returns from the
                // cache before this point.
                return null
            }

            // We are the first: read and cache
            return readAndCacheBodyBytes()
        }
    }

    /**
     * Get body as text with specified charset.
     * Non-blocking - dispatches to IO thread when reading from stream.
     *
     * @param charset The charset to use for decoding (default: UTF-8)
     * @return The body as text, or null if no body
     */
    suspend fun getBodyAsText(charset: Charset = Charsets.UTF_8): String? {
        // runInterruptible lets coroutine cancellation interrupt the blocking read on the IO
        // dispatcher.
        val bytes = runInterruptible(Dispatchers.IO) {
            getBodyAsByteArray()
        }
        return bytes?.toString(charset)
    }

    /**
     * Get body as UTF-8 string (blocking version)
     */
    fun getBodyAsTextBlocking(): String? {
        // Blocks the calling thread and always decodes as UTF-8.
        return getBodyAsByteArray()?.toString(Charsets.UTF_8)
    }

    /**
     * Close the input stream and release resources
     */
    override fun close() {
        // This only acts if the body was never read. After a read, the stream reference is already
        // null. A second close does nothing, and later body reads return null.
        if (isBodyConsumed.compareAndSet(false, true)) {
            try {
                bodyInputStream?.close()
            } catch (e: Exception) {
                // Ignore close errors
            }
        }
    }

    /**
     * Get body parsed from JSON with Gson.
     * Non-blocking - dispatches to IO thread when reading from stream.
     *
     * @return parsed object, null if no body
     */
    @Suppress("UNCHECKED_CAST")
    suspend inline fun <reified T> getBodyAs(): T? {
        val text = getBodyAsText()
        // The anonymous TypeToken keeps T's generic arguments. For example, List<Foo> parses into
        // Foo elements, not raw maps.
        return text?.let { getGson().fromJson<T>(it, object : TypeToken<T>() {}.type) }
    }

    /**
     * Get a header value by name (last value if multiple)
     * @param name header name
     * @return header value or null
     */
    fun header(name: String): String? = headersMultimap?.get(name)?.lastOrNull()

    /**
     * Get header value or default
     * @param name header name
     * @param defaultValue default value if header not found
     * @return header value or default
     */
    fun headerOrDefault(name: String, defaultValue: String): String {
        // With several values, the last one wins. For example, ["a", "b"] gives "b".
        return headersMultimap?.get(name)?.lastOrNull() ?: defaultValue
    }

    /**
     * Get header values by name as list (supports multiple values)
     * @param name header name
     * @return list of header values or null
     */
    fun headers(name: String): List<String>? = headersMultimap?.get(name)

    /**
     * Check if body exists
     * @return true if body stream is available
     */
    fun hasBody(): Boolean = bodyInputStream != null

    /**
     * Create a new builder with current values
     * @return new builder instance with same values
     */
    fun newBuilder(): Builder {
        return Builder().apply {
            setStatusCode(statusCode)
            setMessage(message)
            setHeadersMultimap(headersMultimap)
            // Once the body has been read, this reference is null, so the copy has no body.
            setBodyInputStream(bodyInputStream)
            setContentLength(contentLength)
            setContentType(contentType)
        }
    }

    /**
     * Builder for creating HttpResponse instances
     */
    class Builder {

        companion object {
            fun build(block: Builder.() -> Unit): HttpResponse {
                return Builder().apply(block).build()
            }
        }

        /**
         * If these are never set, the response has status 0 and an empty message.
         */
        private var statusCode: Int = 0
        private var message: String = ""
        private var headers: Map<String, List<String>>? = null

        // InputStream body
        private var bodyInputStream: InputStream? = null

        // Metadata
        private var contentLength: Long = -1L
        private var contentType: String? = null

        fun setStatusCode(statusCode: Int): Builder = apply {
            this.statusCode = statusCode
        }

        fun setMessage(message: String): Builder = apply {
            this.message = message
        }

        fun setHeaders(headers: Map<String, String>?): Builder = apply {
            // Each value becomes a one-element list, for example "a" becomes ["a"]. This call and
            // setHeadersMultimap write the same field, so the last call wins.
            this.headers = headers?.mapValues { listOf(it.value) }
        }

        fun setHeadersMultimap(headersMultimap: Map<String, List<String>>?): Builder = apply {
            this.headers = headersMultimap
        }

        /**
         * Set body using InputStream
         */
        fun setBodyInputStream(bodyInputStream: InputStream?): Builder = apply {
            this.bodyInputStream = bodyInputStream
        }

        /**
         * Set Content-Length
         */
        fun setContentLength(contentLength: Long?): Builder = apply {
            // A null length is stored as -1, meaning unknown.
            this.contentLength = contentLength ?: -1L
        }

        /**
         * Set Content Type
         */
        fun setContentType(contentType: String?): Builder = apply {
            this.contentType = contentType
        }

        fun build(): HttpResponse {
            return HttpResponse(
                statusCode = statusCode,
                message = message,
                headersMultimap = headers,
                bodyInputStream = bodyInputStream,
                contentLength = contentLength,
                contentType = contentType
            )
        }
    }
}
