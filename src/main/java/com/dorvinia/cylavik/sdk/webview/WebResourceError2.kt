package com.dorvinia.cylavik.sdk.webview

/**
 * A resource load error, over the backing web view's own error object.
 */
abstract class WebResourceError2 {

    abstract fun getDescription(): CharSequence?

    abstract fun getErrorCode(): Int

    override fun toString(): String {
        return "WebResourceError(errorCode=${getErrorCode()}, description=${getDescription()})"
    }
}
