/*
 * Converts between the transport layer's own HTTP types and OkHttp's. A request is built by
 * copying its URL, non-null headers, method and body, then tagging it with the Task. Each
 * RequestBody variant maps to a matching OkHttp body; custom bodies call their own lambdas
 * whenever OkHttp asks. A response becomes an HttpResponse whose body stream is wrapped so that
 * closing it also closes the Response.
 */
package com.zentezo.component.itnet.transport.http

import com.zentezo.component.itnet.transport.interfaces.Task
import com.zentezo.component.itnet.transport.interfaces.protocol.http.HttpRequest
import com.zentezo.component.itnet.transport.interfaces.protocol.http.HttpResponse
import com.zentezo.component.itnet.transport.interfaces.protocol.http.RequestBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.Response
import okio.BufferedSink

/**
 * A null media type string yields null without parsing.
 */
private fun String?.getMediaTypeOrNull(): MediaType? = this?.toMediaTypeOrNull()

/**
 * With no body, bodyInputStream and contentType are null and contentLength is -1, the same value
 * OkHttp reports for an unknown length.
 */
internal fun Response.toHttpResponse(): HttpResponse {
    return HttpResponse(
        statusCode = this.code,
        message = this.message,
        headersMultimap = this.headers.toMultimap(),
        bodyInputStream = this.body?.run {
            // The caller must close this stream, because closing it is what releases the Response.
            OKHttpInputStreamWrapper(this.byteStream(), this@toHttpResponse)
        },
        contentLength = this.body?.contentLength() ?: -1,
        contentType = this.body?.contentType()?.toString()
    )
}

internal fun HttpRequest.toOkHttpRequest(task: Task): Request {
    return Request.Builder().url(this.url).also { builder ->
        // Headers without a value are skipped
        this.headers.forEach { (name, value) ->
            if (value != null) {
                builder.addHeader(name, value)
            }
        }
        // The body is null when the method carries none. OkHttp rejects a body on methods that
        // forbid one, and a missing body on methods that require one.
        builder.method(this.method.value, this.method.body?.toOkHttpRequestBody())
        // The tag is keyed by the Task class, so code holding the Request can read it back with
        // tag(Task::class.java).
        builder.tag<Task>(Task::class.java, task)
    }.build()
}

internal fun RequestBody.toOkHttpRequestBody(): okhttp3.RequestBody = when (this) {
    is RequestBody.StringRequestBody -> okhttp3.RequestBody.create(mediaType.getMediaTypeOrNull(), body)
    is RequestBody.ByteRequestBody -> okhttp3.RequestBody.create(
        mediaType.getMediaTypeOrNull(),
        body,
        offset,
        byteCount
    )
    is RequestBody.FileRequestBody -> okhttp3.RequestBody.create(mediaType.getMediaTypeOrNull(), file)
    is RequestBody.CustomRequestBody -> object : okhttp3.RequestBody() {
        override fun contentType(): MediaType? = this@toOkHttpRequestBody.mediaType.getMediaTypeOrNull()

        // Nothing is cached: the lambda runs again on every call.
        override fun contentLength(): Long = contentLength.invoke()

        override fun writeTo(sink: BufferedSink) = writeTo.invoke(sink)
    }
}
