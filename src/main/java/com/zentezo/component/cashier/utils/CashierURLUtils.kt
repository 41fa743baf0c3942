/*
 * String helpers for cashier URLs: adding query parameters, joining a base and a relative part,
 * and cutting a URL back to its directory. getUrlPathWithoutFileName builds on
 * getUrlWithoutFileName and reduces that directory URL to its path. Failures are logged and turned
 * into a fallback value rather than thrown.
 */
package com.zentezo.component.cashier.utils

import android.net.Uri
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale

internal object CashierURLUtils {

    fun appendQuery(url: String, params: Map<String, String>?): String {
        MethodTracer.i(92090)
        if (params.isNullOrEmpty()) {
            MethodTracer.o(92090)
            return url
        }
        var newUrl = url
        try {
            val builder = Uri.parse(url).buildUpon()
            // appendQueryParameter encodes each key and value and adds it even if the URL already
            // has that key. If anything throws, newUrl still holds the input url.
            params.keys.forEach {
                builder.appendQueryParameter(it, params[it])
            }
            newUrl = builder.toString()
        } catch (e: Exception) {
            logE(e)
        }
        MethodTracer.o(92090)
        return newUrl
    }

    fun appendUrl(prefixUrl: String, suffixUrl: String): String {
        MethodTracer.i(92089)
        // A slash is added only when neither side has one, so "a" and "b" give "a/b", while "a/"
        // and "/b" are joined as "a//b".
        val result = if (!prefixUrl.endsWith("/") && !suffixUrl.startsWith("/")) {
            "$prefixUrl/$suffixUrl"
        } else {
            prefixUrl + suffixUrl
        }
        MethodTracer.o(92089)
        return result
    }

    fun getUrlPathWithoutFileName(paramUrl: String): String {
        MethodTracer.i(92088)
        return try {
            URL(getUrlWithoutFileName(paramUrl)).path
        } catch (e: MalformedURLException) {
            logE(e)
            ""
        } finally {
            MethodTracer.o(92088)
        }
    }

    fun getUrlWithoutFileName(paramUrl: String): String {
        MethodTracer.i(92087)
        return try {
            if (paramUrl.lowercase(Locale.ROOT).isNotBlank()) {
                var startIndex = paramUrl.lowercase(Locale.ROOT).lastIndexOf('#')
                val candidate = if (startIndex > 0) {
                    paramUrl.lowercase(Locale.ROOT).substring(0, startIndex)
                } else {
                    paramUrl.lowercase(Locale.ROOT)
                }
                startIndex = candidate.lastIndexOf('?')
                var filtered = if (startIndex > 0) {
                    candidate.substring(0, startIndex)
                } else {
                    candidate
                }
                val endIndex = filtered.lastIndexOf('/')
                if (endIndex > 0) {
                    filtered =
                        paramUrl.substring(
                            0,
                            endIndex + 1
                        ) // filtered will be like "http://example.com/path100/"
                } else {
                    filtered = ""
                }
                filtered
            } else {
                ""
            }
        } catch (e: MalformedURLException) {
            logE(e)
            ""
        } finally {
            MethodTracer.o(92087)
        }
    }
}
