/*
 * Holds a request body as either an in-memory byte array or a file, with an optional media type,
 * and writes it to an Okio sink. Each factory sets only one of the two. When content is non-null
 * it wins over file for both length and writing.
 */
package com.zentezo.component.itnet.upload.transport.requestBody

import app.common.StreamUtils
import okhttp3.MediaType
import okio.BufferedSink
import okio.Source
import okio.source
import java.io.File

class PostRequestBody {

    var contentType: MediaType? = null
    var content: ByteArray? = null
    var file: File? = null

    private constructor(
        contentType: MediaType?,
        content: ByteArray?,
        file: File?,
    ) {
        this.contentType = contentType
        this.content = content
        this.file = file
    }


    fun contentType(): MediaType? {
        return contentType
    }

    /**
     * A 3-byte array gives 3. With no array the file's length is used, and the result is 0 when
     * both are null.
     */
    fun contentLength(): Long {
        val cached = content
        return if (cached != null) {
            cached?.size?.toLong() ?: 0L
        } else {
            file?.length() ?: 0L
        }
    }


    fun writeTo(sink: BufferedSink) {
        val cached = content
        if (cached != null) {
            sink.write(cached)
        } else {
            var source: Source? = null
            try {
                // With content null, file must be set or the !! throws. The source is closed in
                // finally even when writing fails, so a file body can be written again.
                source = file!!.source()
                sink.writeAll(source)
            } finally {
                StreamUtils.closeQuietly(source)
            }
        }
    }

    companion object {
        fun create(contentType: MediaType?, content: ByteArray): PostRequestBody {
            return PostRequestBody(contentType, content, null)
        }

        fun create(contentType: MediaType?, content: String): PostRequestBody {
            // Encoded with toByteArray's default UTF-8.
            return PostRequestBody(contentType, content.toByteArray(), null)
        }

        fun create(contentType: MediaType?, file: File): PostRequestBody {
            return PostRequestBody(contentType, null, file)
        }
    }
}
