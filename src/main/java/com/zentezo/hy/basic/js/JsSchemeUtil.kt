package com.zentezo.hy.basic.js

import android.net.Uri

/**
 * Tells apart the links a web page hands to another app (weixin://, alipays://, tel: ...) from
 * those the WebView loads itself.
 */
object JsSchemeUtil {

    private val webViewSchemes = setOf("http", "https", "file", "about", "javascript", "data", "content", "blob")

    /**
     * True when the url has a scheme and it is not one the WebView loads.
     */
    @JvmStatic
    fun isThirdAppScheme(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        val scheme = runCatching { Uri.parse(url).scheme }.getOrNull() ?: return false
        return scheme.lowercase() !in webViewSchemes
    }
}
