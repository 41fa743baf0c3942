/*
 * Starts a font download for a font id and URL through the resource manager's font-effect manager.
 * The cache path is set once before the first request. Each request pairs an empty effect request
 * with the font request at immediate priority. A fresh result listener, which only logs the
 * returned font id and file path, goes with each call.
 */
package com.zentezo.hy.basic.downloader

import app.storage3.FilePathHelper
import com.zentezo.walrus.download.bean.WalrusEffectRequest
import com.zentezo.walrus.download.bean.WalrusEffectResult
import com.zentezo.walrus.download.bean.WalrusFontRequest
import com.zentezo.walrus.download.bean.WalrusFontResult
import com.zentezo.walrus.download.bean.WalrusResourcePriority
import com.zentezo.walrus.resource.callback.WalrusFontEffectListener
import com.zentezo.walrus.resource.manager.WalrusResourceManager
import com.dorvinia.cylavik.lzlogan.Logz

/**
 * 字效字体下载
 */
object EffectFontDownloader {


    /**
     * 下载字体
     * @param fontId Long
     * @param fontUrl String
     * @param fontMd5 String
     */
    fun downloadFont(fontId: Long, fontUrl: String, fontMd5: String) {
        // A zero id or empty URL returns before initialize, so nothing is configured, logged or
        // requested; the md5 is passed on unchecked.
        if (fontId == 0L || fontUrl.isEmpty()) {
            return
        }
        Logz.i("triggerDownloadAnimEffect fontId = $fontId")
        // Runs before the download call so the effect cache path is set by the time the first
        // request is queued.
        initialize()
        val fontRdsBaseBroadcastOrm = WalrusFontRequest.createRequest(
            fontUrl,
            fontMd5,
            fontId.toString()
        )
        // The font id is sent as a string and is converted back to a Long in the listener.
        WalrusResourceManager.fontEffectManager.download(
            WalrusEffectRequest(),
            fontRdsBaseBroadcastOrm,
            WalrusResourcePriority.Immediately,
            FontEffectResultListener()
        )
    }


    /**
     * 初始化
     */
    private var initialized: Boolean = false

    private fun initialize() {
        if (initialized) {
            return
        }
        // The flag is set before the path call, so if that call throws, later downloads skip it
        // and do not retry it.
        initialized = true
        WalrusResourceManager.config.setEffectCachePath(FilePathHelper.getLiveAnimUnzipDir())
    }

    private class FontEffectResultListener : WalrusFontEffectListener {
        override fun onResult(
            result: WalrusFontResult?,
            effectResult: WalrusEffectResult?,
            message: String?
        ) {
            // A null result logs null for both values, and a non-numeric fontId makes toLong
            // throw.
            val fontId = result?.fontId?.toLong()
            val filePath = result?.filePath
            Logz.i("triggerDownloadAnimEffect WalrusFontEffectListener onDownloadFinish fontId = $fontId, fontPath = $filePath")
        }
    }
}
