package com.dorvinia.cylavik.sdk.webview

import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.sdk.webview.utils.WebViewLog
import java.lang.reflect.Method

abstract class LFileChooserParams {

    abstract fun getAcceptTypes(): Array<String>

    abstract fun getMode(): Int

    companion object {
        /**
         * Lookup runs once, on first use. The value is null when the class or method cannot be
         * found, and parseResult then uses the platform parser.
         */
        private val x5Method by lazy {
            MethodTracer.i(92773)
            val method = try {
                Class.forName("com.tencent.smtt.sdk.WebChromeClient.FileChooserParams")
                    .getMethod("parseResult", Int::class.java, Intent::class.java)
            } catch (e: Exception) {
                null
            }
            MethodTracer.o(92773)
            method
        }

        @JvmName("findX5Method")
        private fun getX5Method(): Method? {
            MethodTracer.i(92775)
            val method = x5Method
            MethodTracer.o(92775)
            return method
        }

        private fun parseResultFromX5(resultCode: Int, data: Intent?): Array<Uri>? {
            MethodTracer.i(92776)
            val uris = try {
                // Static method, so the receiver is null. A result that is not an Array<Uri>
                // becomes null.
                getX5Method()?.invoke(null, resultCode, data) as? Array<Uri>
            } catch (e: Exception) {
                WebViewLog.debug(e.message ?: "")
                null
            }
            MethodTracer.o(92776)
            return uris
        }

        /**
         * Parses the result of a file chooser, using the X5 implementation when it is available.
         *
         * @param resultCode the result code returned by the child activity.
         * @param data the Intent returned by the child activity.
         * @return the selected Uris, or null if they cannot be obtained.
         */
        fun parseResult(resultCode: Int, data: Intent?): Array<Uri>? {
            MethodTracer.i(92777)
            // Any exception from either path gives null instead of propagating.
            val uris = try {
                if (getX5Method() != null) {
                    parseResultFromX5(resultCode, data)
                } else {
                    WebChromeClient.FileChooserParams.parseResult(resultCode, data)
                }
            } catch (e: Exception) {
                null
            }
            MethodTracer.o(92777)
            return uris
        }
    }
}
