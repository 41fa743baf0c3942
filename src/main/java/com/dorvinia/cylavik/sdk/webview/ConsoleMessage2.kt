package com.dorvinia.cylavik.sdk.webview

/**
 * A console message from the page; WebChromeClientAdapter's wrapper reads it from the platform
 * message and falls back to these defaults when there is none.
 */
open class ConsoleMessage2 {

    open fun getLineNumber(): Int = 0

    open fun getMessage(): String = ""

    override fun toString(): String {
        return "ConsoleMessage(lineNumber=${getLineNumber()}, message=${getMessage()})"
    }
}
