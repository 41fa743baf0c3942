/*
 * Opens a URL connection and, when HttpConfig.shouldInstrument accepts the URL's host, wraps HTTP
 * and HTTPS connections in Aop wrappers that carry a NetWorkMetric already given the URL. Other
 * hosts and non-HTTP connections are returned unchanged. The two openConnection overloads differ
 * only in whether a Proxy is passed to URL.openConnection. Both are @JvmStatic so Java callers can
 * call them the way they would call URL.openConnection.
 */
package com.zentezo.component.tekiapm.http.urlconnection

import com.zentezo.component.tekiapm.http.HttpConfig
import com.zentezo.component.tekiapm.http.NetWorkMetric
import com.zentezo.component.tekiapm.logger.ApmLog

import java.io.IOException
import java.net.HttpURLConnection
import java.net.Proxy
import java.net.URL
import java.net.URLConnection

import javax.net.ssl.HttpsURLConnection

object TekiUrlConnection {
    private const val TAG = "TekiUrlConnection"

    @JvmStatic
    @Throws(IOException::class)
    fun openConnection(url: URL): URLConnection {
        val urlMetric = NetWorkMetric().apply {
            setUrl(url)
        }
        var openConnection = url.openConnection()
        openConnection = if (HttpConfig.shouldInstrument(url.host)) {
            ApmLog.d(TAG, "TekiUrlConnection.openConnection($url)")
            getAopConnection(openConnection, urlMetric)
        } else {
            openConnection
        }
        return openConnection
    }

    @JvmStatic
    @Throws(IOException::class)
    fun openConnection(url: URL, proxy: Proxy): URLConnection {
        val urlMetric = NetWorkMetric().apply {
            setUrl(url)
        }
        var openConnection = url.openConnection(proxy)
        openConnection = if (HttpConfig.shouldInstrument(url.host)) {
            ApmLog.d(TAG, "TekiUrlConnection.openConnection($url, $proxy)")
            getAopConnection(openConnection, urlMetric)
        } else {
            openConnection
        }
        return openConnection
    }

    /**
     * HttpsURLConnection is a subclass of HttpURLConnection, so its branch must come first or
     * HTTPS connections would get the plain HTTP wrapper.
     */
    private fun getAopConnection(connection: URLConnection, metric: NetWorkMetric): URLConnection =
        when (connection) {
            is HttpsURLConnection -> AopHttpsURLConnection(connection, metric)
            is HttpURLConnection -> AopHttpURLConnection(connection, metric)
            else -> connection
        }
}
