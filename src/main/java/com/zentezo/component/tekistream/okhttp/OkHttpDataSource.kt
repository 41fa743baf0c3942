/*
 * Opens one byte range of a URL over HTTP with OkHttp and streams its bytes to the caller. The
 * open call checks the range, releases any earlier response through close, then sends a GET
 * carrying a Range header, the strategy's user agent and its extra headers. It rejects bad status
 * codes and listed content types, records the headers and total length, sets a byte budget for the
 * range and signals the callback that reading may begin. The read call then pulls from the
 * response body, shrinking that budget until it reaches zero. Errors are logged and passed to the
 * callback; open then returns false and read returns -2.
 */
package com.zentezo.component.tekistream.okhttp

import android.net.Uri

import httputil.HttpUtils

import com.zentezo.component.tekistream.datasource.BaseDataSource
import com.zentezo.component.tekistream.datasource.DataSource
import com.zentezo.component.tekistream.datasource.DataSourceCallback
import com.zentezo.component.tekistream.datasource.DataSourceStrategy
import com.zentezo.component.tekistream.datasource.Range
import com.zentezo.component.tekistream.datasource.getRangeRequestStr
import com.zentezo.component.tekistream.datasource.exception.HttpDataSourceException
import com.zentezo.component.tekistream.datasource.exception.IllegalContentTypeException
import com.zentezo.component.tekistream.datasource.exception.InvalidResponseCodeException
import com.zentezo.component.tekistream.datasource.exception.OutOfRangeException
import com.zentezo.component.tekistream.utils.TekiStreamLog

import java.io.EOFException
import java.io.IOException
import java.io.InputStream

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class OkHttpDataSource(
    url: String,
    override var dataSourceCallback: DataSourceCallback?,
    override val strategy: DataSourceStrategy,
) : BaseDataSource(url, dataSourceCallback, strategy) {
    companion object {
        private const val TAG = "OkHttpDataSource"
    }

    /**
     * Builds a source for the given URI, using the factory's own url in place of the URI when one
     * is set, and passes on the factory's callback and strategy.
     */
    class OkHttpDataSourceFactory : BaseFactory() {
        override fun create(uri: Uri): DataSource {
            val factory = this
            val url = factory.url ?: uri.toString()
            return OkHttpDataSource(
                url,
                dataSourceCallback,
                strategy,
            )
        }
    }

    private val okHttpClient = OkHttpClientProvider.get(strategy)
    /**
     * The response and its body stream are set during open and cleared by close; read fails while
     * the stream is null.
     */
    private var response: Response? = null
    private var inputStream: InputStream? = null

    override var responseHeaders: Map<String, List<String>>? = null
        private set
    /**
     * Holds the range start plus the length the response reports, so a request from offset 1000
     * answered with 500 bytes gives 1500.
     */
    override var contentLength: Long? = null
        private set

    /**
     * The number of bytes that should be read before the current range is exhausted.
     */
    private var bytesRemaining: Long = -1L

    /**
     * OkHttp's response carries the request that produced it, so after an open this is that
     * request's URL; before an open or after close it falls back to the original URL.
     */
    override fun getUrl(): String {
        val processUri = response?.request?.url?.toString() ?: originUrl
        return processUri
    }

    /**
     * Fails on a negative start or a blank URL and reports through the callback; the start is
     * checked first, so when both are wrong only the range error is sent.
     */
    private fun Range.checkArgs(): Boolean {
        val range = this

        if (range.start < 0) {
            this@OkHttpDataSource.dataSourceCallback?.onErrorOccurred(
                HttpDataSourceException(
                    errorMsg = "illegal range ${range.start} < 0"
                )
            )
            return false
        } else if (this@OkHttpDataSource.originUrl.isBlank()) {
            this@OkHttpDataSource.dataSourceCallback?.onErrorOccurred(
                HttpDataSourceException(
                    errorMsg = "url is blank"
                )
            )
            return false
        }
        return true
    }

    override fun open(range: Range): Boolean {
        if (!range.checkArgs()) {
            return false
        }

        // Releases the previous response and stream and resets the budget, so reopening does not
        // hold on to the earlier connection.
        close()

        TekiStreamLog.i(TAG, "open ${range}")
        try {
            val bytesRemaining = range.internalOpen()

            // Success means a non-negative budget, so a range with no end and no known length
            // returns -1 and open reports false.
            return bytesRemaining >= 0
        } catch (e: Exception) {
            TekiStreamLog.e(TAG, e.message ?: "", e)
            this@OkHttpDataSource.dataSourceCallback?.onErrorOccurred(e)
            return false
        }
    }

    /**
     * Returns the byte budget for this range and leaves the response and body stream ready for
     * read.
     */
    private fun Range.internalOpen(): Long {
        var curResponse: Response? = null

        // Calculate the content length.
        var contentLength: Long?
        try {
            val requestBuilder = Request.Builder()
            // OkHttp's header() replaces any value already set, so an extra request property with
            // the same name, such as Range, overrides these defaults because it is applied
            // afterwards.
            requestBuilder.header("Range", getRangeRequestStr())
                .header("Connection", "Keep-Alive")
                .header("User-Agent", strategy.userAgent)


            strategy.extraRequestProperties.forEach {
                requestBuilder.header(it.key, it.value)
            }

            requestBuilder.get().url(originUrl)
            curResponse = okHttpClient.newCall(requestBuilder.build()).execute()
            // The response is stored before the status checks, so a rejected response is still
            // released by the next close.
            response = curResponse
        } catch (e: Exception) {
            throw HttpDataSourceException(cause = e)
        }

        val responseCode = curResponse.code
        val responseMessage: String?

        try {
            responseMessage = curResponse.message;
        } catch (e: Exception) {
            throw HttpDataSourceException(cause = e)
        }

        // Headers are recorded even when the status check below then throws.
        responseHeaders = curResponse.headers.toMultimap()

        // Check for a valid response code.
        if (responseCode !in 200..299) {
            // 416: requested range not satisfiable
            if (responseCode == 416) {
                // A 416 gets its own exception, which tells callers that the requested start lies
                // beyond the resource.
                throw OutOfRangeException(originUrl, this)
            }
            throw InvalidResponseCodeException(originUrl, responseCode, responseMessage)
        }

        // Check for a valid content type.
        val contextLengthStr = curResponse.body?.contentType()?.toString() ?: ""
        // Uses a case-sensitive substring match, so a rejected entry "text/html" also matches
        // "text/html; charset=utf-8".
        val illegalContentType = strategy.rejectedContentType.find {
            contextLengthStr.contains(it, ignoreCase = false)
        }
        illegalContentType?.also {
            throw IllegalContentTypeException(originUrl, contextLengthStr)
        }


        contentLength = HttpUtils.contentLength(curResponse)
        this@OkHttpDataSource.contentLength = this.start + contentLength

        // If an end is specified, read up to it.
        val requestedLength = this.end
        // An explicit end overrides the reported length: a start of 100 and an end of 600 give a
        // budget of 500 bytes.
        if (requestedLength != null) {
            contentLength = requestedLength - this.start
        } else if (contentLength == -1L) {
            contentLength = -1L
        }

        bytesRemaining = contentLength


        TekiStreamLog.d(
            TAG,
            "bytesRemaining = $contentLength"
        )
        try {
            // A response with no body leaves the stream null, so the next read throws "open
            // connection failed".
            inputStream = curResponse.body?.byteStream()
        } catch (e: IOException) {
            throw HttpDataSourceException(cause = e)
        }
        dataSourceCallback?.onReadyRead()
        return contentLength
    }


    /**
     * Each release step is guarded on its own, so a failure while closing the stream still lets
     * the response be released. The budget is reset to -1, so reads fail until the next open.
     */
    override fun close() {
        try {
            inputStream?.close()
        } catch (e: Exception) {
            // Ignored; the stream and response are released below.
        } finally {
            inputStream = null
            bytesRemaining = -1L
            try {
                response?.also {
                    HttpUtils.closeQuietly(it)
                }
            } catch (e: Exception) {
                TekiStreamLog.e(TAG, e.message ?: "", e)
            }
            response = null
        }

    }

    override fun read(
        buffer: ByteArray,
        offset: Int,
        readLength: Int
    ): Int {
        try {
            return readInternal(buffer, offset, readLength)
        } catch (e: Exception) {
            TekiStreamLog.e(TAG, e.message ?: "", e)
            dataSourceCallback?.onErrorOccurred(e)
            // Returns -2 so that callers can tell a failure apart from the -1 that marks the end
            // of the range.
            return -2
        }
    }

    /**
     * Reads up to {@code length} bytes of data and stores them into {@code buffer}, starting at
     * index {@code offset}.
     *
     *
     * This method blocks until at least one byte of data can be read, the end of the opened range
     * is detected, or an exception is thrown.
     *
     * @param buffer The buffer into which the read data should be stored.
     * @param offset The start offset within {@code buffer} at which data should be written.
     * @param readLength The maximum number of bytes to read.
     * @return The number of bytes read, or -1 if the end of the opened range is
     * reached
     * @throws HttpDataSourceException If an error occurs reading from the source.
     */
    @Throws(IOException::class)
    private fun readInternal(
        buffer: ByteArray,
        offset: Int,
        readLength: Int
    ): Int {
        var readLength = readLength
        // A zero-length request returns 0 before any state check, even when the source is closed.
        if (readLength == 0) {
            return 0
        }

        if (bytesRemaining == -1L || inputStream == null) {
            throw HttpDataSourceException(errorMsg = "open connection failed")
        }


        if (bytesRemaining == 0L) {
            dataSourceCallback?.onEndEncountered()
            return -1
        }

        // Caps the read at the end of the range: with 300 bytes remaining and 1024 requested, only
        // 300 are read.
        readLength = Math.min(bytesRemaining, readLength.toLong()).toInt()
        val read: Int = inputStream?.read(
            buffer,
            offset,
            readLength
        ) ?: throw HttpDataSourceException(errorMsg = "null input stream, offset=$offset, len=$readLength")


        // A stream that ends before the budget is used up fires onEndEncountered and then throws;
        // read turns that into an error callback and returns -2.
        if (read == -1) {
            dataSourceCallback?.onEndEncountered()
            throw EOFException()
        }

        bytesRemaining -= read.toLong()
        return read
    }

    /**
     * Replaces the callback that receives every later error, ready and end notification.
     */
    override fun updateDataSourceCallback(dataSourceCallback: DataSourceCallback) {
        this.dataSourceCallback = dataSourceCallback
    }
}
