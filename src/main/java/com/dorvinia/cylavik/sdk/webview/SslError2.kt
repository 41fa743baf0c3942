package com.dorvinia.cylavik.sdk.webview

import android.net.http.SslCertificate

/**
 * The SSL error of a resource load, over the backing web view's own error object.
 */
abstract class SslError2 {

    abstract fun getPrimaryError(): Int

    abstract fun getUrl(): String?

    abstract fun getCertificate(): SslCertificate?

    override fun toString(): String {
        return "SslError(primaryError=${getPrimaryError()}, url=${getUrl()}, certificate=${getCertificate()})"
    }
}
