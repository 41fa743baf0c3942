/*
 * Gives callers one chainable entry point to the web cache. Its setters return the same singleton,
 * so init, the API URL and the other values can be set in one chain, and cache work is forwarded
 * to H5CacheManager. resumeCacheDelayed posts the config request to the main handler, so init must
 * have run before the delay ends.
 */
package com.dorvinia.cylavik.sdk.webview.cache

import android.content.Context
import com.google.gson.JsonObject
import com.dorvinia.cylavik.sdk.webview.utils.webViewMainHandler

class LZRushWeb private constructor() {

    private val cacheManager = H5CacheManager
    private var cacheLevel: Int = 0
    private var url: String = ""
    private var deviceId: String = ""
    private var token: String = ""
    private var config: JsonObject? = null
    private var retryCount: Int = 0
    private val mainHandler = webViewMainHandler

    /**
     * The single instance is created through the holder object the first time it is accessed.
     */
    companion object {
        @JvmStatic
        val instance: LZRushWeb = InstanceHolder.instance
    }

    object InstanceHolder {
        val instance = LZRushWeb()
    }

    fun init(context: Context): LZRushWeb {
        cacheManager.init(context)
        return this
    }

    fun setUrl(url: String): LZRushWeb {
        cacheManager.setApiUrl(url)
        return this
    }

    fun setCacheLevel(cacheLevel: Int): LZRushWeb {
        this.cacheLevel = cacheLevel
        return this
    }

    fun setDeviceId(deviceId: String): LZRushWeb {
        this.deviceId = deviceId
        return this
    }

    fun setRetryCount(retry: Int): LZRushWeb {
        this.retryCount = retry
        return this
    }

    fun resumeCacheDelayed(time: Long) {
        mainHandler.postDelayed({
            // Always requests with three attempts. The value given to setRetryCount is only stored
            // and returned by getRetryCount.
            cacheManager.requestFileList(3)
        }, time)
    }


    fun enableCache() {
        cacheManager.enable()
    }

    fun disableCache() {
        cacheManager.disable()
    }

    fun flushCache() {
        cacheManager.flushCache()
    }

    fun isDownloading(): Boolean {
        return cacheManager.isDownloading()
    }

    fun getCacheLevel(): Int {
        return cacheLevel
    }

    fun getDeviceId(): String {
        return deviceId
    }

    fun getToken(): String {
        return token
    }

    fun getConfig(): JsonObject? {
        return config
    }

    fun getUrl(): String {
        return url
    }

    fun getRetryCount(): Int {
        return retryCount
    }
}
