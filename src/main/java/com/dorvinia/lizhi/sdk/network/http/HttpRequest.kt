package com.dorvinia.lizhi.sdk.network.http

import java.io.File
import java.io.InputStream

/**
 * One http call as OkHttpDelegate sends it: url, method and headers; for POST a body by bodyType
 * (1 bytes, 2 string, 3 form fields, 4 file) in contentType; timeouts in milliseconds; and, when
 * given, a stream of the certificates the call trusts.
 */
class HttpRequest(
    val url: String,
    val method: String = "GET",
    val headers: Map<String, String> = emptyMap(),
    val contentType: String = "",
    val bodyType: Int = 0,
    val body: ByteArray? = null,
    val strBody: String? = null,
    val formBody: Map<String, String> = emptyMap(),
    val fileBody: File? = null,
    val connTimeOut: Long = 0,
    val readTimeOut: Long = 0,
    val writeTimeOut: Long = 0,
    private val certificates: InputStream? = null
) {
    fun inputStream(): InputStream? = certificates
}
