/*
 * Copies a bundled asset into the cache directory on an IO coroutine and reports either the copied
 * file or a local copy error to the request. startDownload keeps the launched job so onDetach can
 * cancel it.
 */
package com.zentezo.walrus.transform

import com.zentezo.walrus.bridge.service.ErrorTransform
import com.zentezo.walrus.common.WalrusContext
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.request.WalrusRequest
import com.zentezo.walrus.response.WalrusResponse
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import android.net.Uri
import app.files.AssetFileCopier

/**
 * 本地assert传输器，用于处理本地assert请求
 */
class AssertTransformer : WalrusTransformer() {

    private val tag4 = "WalrusAssertTransformer"

    private var loadJob: Job? = null

    override fun startDownload(request: WalrusRequest, cacheDirPath: String) {
        loadJob = GlobalScope.launch(Dispatchers.IO) {
            runCatching {
                WalrusLogger.logDebug(tag4, "onLoad")
                val assetName = if (request.source.startsWith("file:")) {
                    Uri.parse(request.source).path.orEmpty().removePrefix("/").removePrefix("android_asset/")
                } else {
                    request.source.replace("assets://", "")
                }
                // The copy is written to cacheDirPath joined with request.key, so the key names
                // the cached file.
                val copyedFile = AssetFileCopier.copyAssetToFile(
                    WalrusContext.context,
                    assetName,
                    cacheDirPath + "/" + request.key
                )
                PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, tag4, "onLoad Ressult :$copyedFile")


                copyedFile
            }.onSuccess {
                request.reportSuccess(WalrusResponse.success(it))
            }.onFailure {
                // Any exception from parsing or copying ends up here with its message.
                request.reportError(
                    ErrorTransform.BASE_LOCAL_CP_ERROR,
                    "assert file copy error!!,reason:" + it.message
                )
            }
        }
    }

    override fun onDetach() {
        loadJob?.cancel()
    }


}
