/*
 * Normalises lists of host or URL strings into a single scheme family. filterWSUrl keeps ws/wss
 * entries and filterHttpsUrl keeps http/https entries; both prefix bare hosts with the secure
 * scheme and drop every other scheme. changeScheme_ws also rewrites http/https into ws/wss.
 * Entries that URI.create cannot parse are logged and skipped, so one bad entry never aborts the
 * whole list.
 */
package com.zentezo.itnet.lthrift.utils

import android.text.TextUtils
import com.zentezo.component.itnet.base.utils.LogUtils
import com.zentezo.itnet.lthrift.common.tag
import java.net.URI

/**
 * Description url 工具类
 */
class UrlUtils {

    companion object {

        private val TAG = tag + ".UrlUtils"

        /**
         * 过滤出wss开头的链接集合
         */
        @JvmStatic
        fun filterWSUrl(urls: List<String>?): List<String> {
            // A null or empty input gives an empty list, never null.
            if (urls.isNullOrEmpty()) {
                return mutableListOf()
            }
            val result: MutableList<String> = mutableListOf()
            urls.forEach {
                try {
                    if(TextUtils.isEmpty(it)){
                        return@forEach
                    }
                    // URI.create throws IllegalArgumentException on malformed input, which the
                    // catch below turns into a logged skip.
                    val uri = URI.create(it)
                    if (TextUtils.isEmpty(uri.scheme)) {
                        result.add("wss://${it}")
                    } else if (uri.scheme == "wss" || uri.scheme == "ws") {
                        result.add(it)
                    }
                } catch (e: Exception) {
                    LogUtils.error(TAG, "filterHttpsUrl() url:${it}", e)
                }
            }
            return result
        }


        /**
         * 过滤出https开头的链接集合
         */
        @JvmStatic
        fun filterHttpsUrl(urls: List<String>?): List<String> {
            if (urls.isNullOrEmpty()) {
                return mutableListOf()
            }
            val result: MutableList<String> = mutableListOf()
            urls.forEach {
                try {
                    if(TextUtils.isEmpty(it)){
                        return@forEach
                    }
                    val uri = URI.create(it)
                    if (TextUtils.isEmpty(uri.scheme)) {
                        result.add("https://${it}")
                    } else if (uri.scheme == "https" || uri.scheme == "http") {
                        result.add(it)
                    }
                } catch (e: Exception) {
                    LogUtils.error(TAG, "filterHttpsUrl() url:${it}", e)
                }
            }
            return result
        }


        /**
         * 仅仅支持特定格式转换 wss ws https http
         */
        @JvmStatic
        fun changeScheme_ws(urls: List<String>?): List<String>? {
            // Unlike the two filters, a null or empty input returns null here.
            if (urls.isNullOrEmpty()) {
                return null
            }
            val result: MutableList<String> = mutableListOf()
            urls.forEach {
                try {
                    // This loop does not skip empty strings, so each entry goes straight to
                    // URI.create.
                    val uri = URI.create(it)
                    if (uri.scheme == "wss" || uri.scheme == "ws") {
                        result.add(it)
                    } else if (TextUtils.isEmpty(uri.scheme)) {
                        result.add("wss://${it}")
                    } else if (uri.scheme == "https") {
                        result.add(it.replaceFirst("https", "wss"))
                    } else if (uri.scheme == "http") {
                        result.add(it.replaceFirst("http", "ws"))
                    }
                } catch (e: Exception) {
                    LogUtils.error(TAG, e)
                }
            }
            return result
        }
    }
}
