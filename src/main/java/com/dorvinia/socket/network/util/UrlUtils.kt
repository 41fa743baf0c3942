/*
 * Rewrites lists of address strings for WebSocket or HTTP use. Each method parses every entry with
 * java.net.URI and, going by its scheme, keeps it, rewrites it, adds a default secure scheme, or
 * drops it. A null or empty input gives null; otherwise the result is a new list, possibly empty,
 * in input order.
 */
package com.dorvinia.socket.network.util

import com.zentezo.component.itnet.base.utils.LogUtils
import android.text.TextUtils

import java.net.URI

import kotlin.jvm.JvmStatic

/**
 *  url 工具类
 * */
class UrlUtils {
    companion object {
        private const val TAG = "ITNET_SUPPORT.UrlUtils"

        /**
         * 把 url 转成 ws 或者 wss 协议
         * https 头的转成 wss，http 头的转成 ws，没有协议头的加上 wss，本来是 ws/wss 的保留
         */
        @JvmStatic
        fun changeScheme_ws(urls: List<String>?): List<String>? {
            if (urls.isNullOrEmpty()) {
                return null
            }
            val list = mutableListOf<String>()
            for (url in urls) {
                try {
                    // URI.create throws on bad syntax; the catch below logs that entry and skips
                    // it, so one bad address never stops the rest.
                    val uri = URI.create(url)
                    if (uri.scheme == "wss" || uri.scheme == "ws") {
                        list.add(url)
                    } else if (TextUtils.isEmpty(uri.scheme)) {
                        list.add("wss://$url")
                    } else if (uri.scheme == "https") {
                        list.add(url.replaceFirst("https", "wss"))
                    } else if (uri.scheme == "http") {
                        list.add(url.replaceFirst("http", "ws"))
                    }
                } catch (e: Exception) {
                    LogUtils.error(TAG, e)
                }
            }
            return list
        }

        /**
         * 过滤出 http 或者 https 协议的 url
         * 没有协议头的加上 https
         */
        @JvmStatic
        fun filterHttpsUrl(urls: List<String>?): List<String>? {
            if (urls.isNullOrEmpty()) {
                return null
            }
            val list = mutableListOf<String>()
            for (url in urls) {
                try {
                    // Empty entries are skipped before parsing here, unlike in changeScheme_ws.
                    if (TextUtils.isEmpty(url)) continue
                    val uri = URI.create(url)
                    if (TextUtils.isEmpty(uri.scheme)) {
                        list.add("https://$url")
                    } else if (uri.scheme == "https" || uri.scheme == "http") {
                        list.add(url)
                    }
                } catch (e: Exception) {
                    LogUtils.error(TAG, "filterHttpsUrl() url:$url", e)
                }
            }
            return list
        }

        /**
         * 过滤出 wss 或者 ws 协议的 url，没有协议头的加上 wss
         */
        @JvmStatic
        fun filterWSUrl(urls: List<String>?): List<String>? {
            if (urls.isNullOrEmpty()) {
                return null
            }
            val list = mutableListOf<String>()
            for (url in urls) {
                try {
                    if (TextUtils.isEmpty(url)) continue
                    val uri = URI.create(url)
                    if (TextUtils.isEmpty(uri.scheme)) {
                        list.add("wss://$url")
                    } else if (uri.scheme == "wss" || uri.scheme == "ws") {
                        list.add(url)
                    }
                } catch (e: Exception) {
                    LogUtils.error(TAG, "filterWSUrl() url:$url", e)
                }
            }
            return list
        }
    }
}
