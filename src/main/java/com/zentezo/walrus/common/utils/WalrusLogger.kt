/*
 * Routes all Walrus logging to Logz, gated by the mutable enabled flag. The String-tag methods add
 * a Walrus prefix to the tag. The Any-tag overloads log under the passed object's runtime simple
 * class name, which then gets the same prefix.
 */
package com.zentezo.walrus.common.utils

import com.dorvinia.cylavik.lzlogan.Logz

internal object WalrusLogger {
    val exceptionTag = "WalrusException"
    val animDownloadTag = "WalrusAnimDownload"
    val dispatcherTag = "WalrusDispatcher"
    val animViewTag = "WalrusAnimView"
    val svgaViewTag = "WalrusSvgaView"
    val webAnimViewTag = "WebAnimView"
    val queueTag = "WalrusQueue"
    val taskTag = "WalrusTask"
    val vibrateTag = "WalrusVibrate"

    /**
     * Setting this to false silences every method below, since each checks it before calling Logz.
     */
    var enabled = true

    /**
     * 为 tag 添加 Walrus 前缀（如果还没有的话）
     */
    private fun withWalrusPrefix(tag: String): String {
        // Uses contains, not startsWith: "FileUtil" becomes "WalrusFileUtil", "WebAnimView"
        // becomes "WalrusWebAnimView", and "MyWalrusTag" stays as is.
        return if (tag.contains("Walrus")) tag else "Walrus$tag"
    }

    fun logInfo(tag: Any, message: String?) {
        // An argument whose static type is String picks the String overload below; this one
        // applies only otherwise.
        logInfo(tag.javaClass.simpleName, message)
    }

    fun logDebug(tag: Any, message: String?) {
        logDebug(tag.javaClass.simpleName, message)
    }

    fun logWarn(tag: Any, message: String?) {
        logWarn(tag.javaClass.simpleName, message)
    }

    fun logError(tag: Any, message: String?) {
        logError(tag.javaClass.simpleName, message)
    }

    fun logInfo(tag: String, message: String?) {
        if (enabled) Logz.tag(withWalrusPrefix(tag)).i(message)
    }

    fun logDebug(tag: String, message: String?) {
        if (enabled) Logz.tag(withWalrusPrefix(tag)).d(message)
    }

    fun logWarn(tag: String, message: String?) {
        if (enabled) Logz.tag(withWalrusPrefix(tag)).w(message)
    }

    fun logError(tag: String, message: String?) {
        if (enabled) Logz.tag(withWalrusPrefix(tag)).e(message)
    }

    fun logError(tag: String, message: String?, throwable: Throwable?) {
        if (enabled) Logz.tag(withWalrusPrefix(tag)).e(message, throwable)
    }
    
    fun logException(tag: String, ex: Throwable) {
        if (enabled) Logz.tag(withWalrusPrefix(tag)).e(ex)
    }
    
    fun logVerbose(tag: String, message: String?) {
        if (enabled) Logz.tag(withWalrusPrefix(tag)).v(message)
    }

}
