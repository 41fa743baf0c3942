/*
 * Models an HTTP request body as one of four shapes: a string, a byte range, a file, or a stream
 * the caller writes, each with an optional media type.
 */
package com.zentezo.component.itnet.transport.interfaces.protocol.http

import okio.BufferedSink
import java.io.File

/**
 * HTTP 请求体
 */
sealed class RequestBody(val mediaType: String?) {

    class StringRequestBody(mediaType: String?, val body: String) : RequestBody(mediaType)

    /**
     * offset defaults to 0 and byteCount to the array size, so the body covers the whole array
     * unless a range is given.
     */
    class ByteRequestBody @JvmOverloads constructor(
        mediaType: String?,
        val body: ByteArray,
        val offset: Int = 0,
        val byteCount: Int = body.size
    ) : RequestBody(mediaType)

    class FileRequestBody(mediaType: String?, val file: File) : RequestBody(mediaType)

    /**
     * 由调用方写出内容的请求体
     */
    class CustomRequestBody(
        mediaType: String?,
        val contentLength: () -> Long,
        val writeTo: (BufferedSink) -> Unit
    ) : RequestBody(mediaType)
}
