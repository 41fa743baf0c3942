package com.dorvinia.cylavik.sdk.webview

import java.io.InputStream

/**
 * A response given in place of the network's. A statusCode of 0 means none was set.
 */
open class InterceptedResponse(
    var mimeType: String?,
    var encoding: String?,
    var statusCode: Int,
    var reasonPhrase: String?,
    var responseHeaders: Map<String, String>?,
    var data: InputStream?
) {

    constructor(mimeType: String?, encoding: String?, data: InputStream?) : this(
        mimeType,
        encoding,
        0,
        null,
        null,
        data
    )

    override fun toString(): String {
        return "InterceptedResponse(mimeType=$mimeType, encoding=$encoding, statusCode=$statusCode, reasonPhrase=$reasonPhrase, responseHeaders=$responseHeaders)"
    }
}
