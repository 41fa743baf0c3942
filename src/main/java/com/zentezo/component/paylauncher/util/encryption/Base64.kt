package com.zentezo.component.paylauncher.util.encryption

/**
 * Standard Base64 (RFC 4648, with padding, no line breaks) for the encrypted fields of the pay
 * requests.
 */
object Base64 {

    @JvmStatic
    fun encodeBase64String(data: ByteArray): String = android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP)

    /**
     * Line breaks in the text are ignored.
     */
    @JvmStatic
    fun decodeBase64(text: String): ByteArray = android.util.Base64.decode(text, android.util.Base64.DEFAULT)
}
