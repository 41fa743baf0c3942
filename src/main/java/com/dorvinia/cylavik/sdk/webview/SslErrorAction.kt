package com.dorvinia.cylavik.sdk.webview

/**
 * The answer to an SSL error: the request waits until one of these is called.
 */
abstract class SslErrorAction {

    abstract fun proceed()

    abstract fun cancel()
}
