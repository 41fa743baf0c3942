/*
 * Sends WebView log messages to Logger.out at debug, info, warn and error levels, and each method
 * is wrapped in MethodTracer entry and exit calls with its own id. Every tag gets the prefix
 * "WebView ", so the variants without a tag, which pass "WebView " themselves, log under "WebView
 * WebView ". The format variants run String.format first. On a bad pattern they log the exception,
 * then an empty message, and do not throw.
 */
package com.dorvinia.cylavik.sdk.webview.utils

import android.util.Log
import com.zentezo.component.basetool.common.Logger
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.util.IllegalFormatException

/**
 * webview 日志工具类
 */
internal object WebViewLog {

    @JvmStatic
    fun debug(log: String) {
        MethodTracer.i(92870)
        debugWithTag("WebView ", log)
        MethodTracer.o(92870)
    }

    @JvmStatic
    fun debugWithTag(tag: String, log: String) {
        MethodTracer.i(92871)
        logger.log(Log.DEBUG, "WebView $tag", log)
        MethodTracer.o(92871)
    }

    /**
     * The getter runs on every access, so Logger.out is fetched per log call rather than cached.
     */
    private val logger: Logger
        get() {
            MethodTracer.i(92863)
            return Logger.out.apply { MethodTracer.o(92863) }
        }

    @JvmStatic
    fun error(log: String) {
        MethodTracer.i(92875)
        errorWithTag("WebView ", log)
        MethodTracer.o(92875)
    }

    @JvmStatic
    fun errorWithTag(tag: String, log: String) {
        MethodTracer.i(92877)
        logger.log(Log.ERROR, "WebView $tag", log)
        MethodTracer.o(92877)
    }

    @JvmStatic
    fun errorWithTagAndThrowable(tag: String, e: Throwable) {
        MethodTracer.i(92878)
        // The message is empty and the tag argument carries the description, as in
        // enableMultiProcessDataDir's call.
        logger.log(Log.ERROR, "WebView $tag", "", e)
        MethodTracer.o(92878)
    }

    @JvmStatic
    fun errorThrowable(e: Throwable) {
        MethodTracer.i(92876)
        // Logs only the throwable, with a null message.
        logger.log(Log.ERROR, "WebView ", null, e)
        MethodTracer.o(92876)
    }

    /**
     * 格式化的错误输出
     */
    @JvmStatic
    fun errorFormat(log: String, vararg args: Any?) {
        MethodTracer.i(92879)
        try {
            val format = String.format(log, *args)
            logger.log(Log.ERROR, "WebView ", format)
        } catch (e: IllegalFormatException) {
            // The format exception goes out at ERROR through errorThrowable, followed by an empty
            // ERROR line in place of the message.
            errorThrowable(e)
            logger.log(Log.ERROR, "WebView ", "")
        }
        MethodTracer.o(92879)
    }

    @JvmStatic
    fun info(log: String) {
        MethodTracer.i(92864)
        infoWithTag("WebView ", log)
        MethodTracer.o(92864)
    }

    @Suppress("kotlin:S6267")
    @JvmStatic
    fun infoWithTag(tag: String, log: String) {
        MethodTracer.i(92866)
        logger.log(Log.INFO, "WebView $tag", log)
        MethodTracer.o(92866)
    }

    @JvmStatic
    fun infoFormatWithTag(tag: String, log: String, vararg args: Any?) {
        MethodTracer.i(92867)
        try {
            val format = String.format(log, *args)
            logger.log(Log.INFO, "WebView $tag", format)
        } catch (e: IllegalFormatException) {
            // The format exception is still logged at ERROR, while the empty placeholder line
            // keeps the INFO level and the caller's tag.
            errorThrowable(e)
            logger.log(Log.INFO, "WebView $tag", "")
        }
        MethodTracer.o(92867)
    }

    @JvmStatic
    fun warn(log: String) {
        MethodTracer.i(92873)
        warnWithTag("WebView ", log)
        MethodTracer.o(92873)
    }

    @JvmStatic
    fun warnWithTag(tag: String, log: String) {
        MethodTracer.i(92874)
        logger.log(Log.WARN, "WebView $tag", log)
        MethodTracer.o(92874)
    }
}
