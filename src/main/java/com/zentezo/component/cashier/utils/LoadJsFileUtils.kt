/*
 * Supplies the JavaScript bridge text for the cashier. loadSimplifyJsFromAssets returns the softly
 * cached copy if it is non-blank. Otherwise it takes the CloudConfig value, and if that is blank
 * it reads the bundled asset through loadFileStringFromAssets and readString. Whatever text
 * results is cached, even an empty one, but a blank cache is ignored, so an empty result is
 * retried on the next call.
 */
package com.zentezo.component.cashier.utils

import android.content.Context
import com.zentezo.component.cloudconfig.CloudConfig
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.SoftReference
import kotlin.io.copyTo

private const val KEY_JS_CONTENT = "jsContent"

internal object LoadJsFileUtils {

    /**
     * JavaScript snippet that defines a window property which can be neither reassigned nor
     * redefined.
     */
    internal var jsBridgeVersionObject =
        "Object.defineProperty(window, 'LZJSBridgeVersion', {\n" +
                "    writable: false,\n" +
                "    configurable: false,\n" +
                "    value: '2.0.0',\n" +
                "})"

    /**
     * Held softly, so the garbage collector may clear it under memory pressure and force a reload.
     */
    internal var mSimplifyJsCache: SoftReference<String>? = null

    private fun loadFileStringFromAssets(
        context: Context,
        filePath: String
    ): String {
        var `is`: InputStream?
        var result = ""
        `is` = null
        try {
            `is` = context.assets.open(filePath)
            // The asset text gets a javascript: prefix; on any caught failure the method returns
            // an empty string instead.
            result = "javascript:${readString(`is`)}"
        } catch (e: IOException) {
            logE(e)
        } catch (e: OutOfMemoryError) {
            logW("loadFileStringFromAssets error: $e")
            if (`is` != null) {
                try {
                    `is`!!.reset()
                } catch (ie: Exception) {
                    logE(ie)
                }
            }
        } finally {
            `is`?.let {
                try {
                    `is`!!.close()
                } catch (e: Exception) {
                }
            }
        }
        return result
    }

    fun loadSimplifyJsFromAssets(context: Context): String {
        var jsContent: String? = mSimplifyJsCache?.get()
        if (!jsContent.isNullOrBlank()) {
            logI("getSimplifyLizhiJs using cache jsbridge")
        } else {
            jsContent = CloudConfig.get("cashier", KEY_JS_CONTENT, "")
            if (jsContent.isNullOrBlank()) {
                logI("JS文件内容读取本地")
                jsContent = loadFileStringFromAssets(
                    context,
                    "cashier_lizhijs.js"
                )
            } else {
                logI("JS文件内容读取云配")
            }
            // Cloud text is cached as is, without the javascript: prefix that the asset path adds.
            mSimplifyJsCache = SoftReference(jsContent)
        }
        return jsContent
    }

    @Throws(IOException::class)
    fun readString(input: InputStream?): String? {
        if (input == null) {
            return null
        }

        val bytes = ByteArrayOutputStream()
        input.copyTo(bytes)
        return bytes.toString("UTF-8")
    }
}
