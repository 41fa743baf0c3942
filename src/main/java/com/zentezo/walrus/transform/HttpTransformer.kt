/*
 * Hands http and https sources to the shared downloader, with a callback that reports the file or
 * the failure to the request. startDownload records the URL and callback so onDetach can remove
 * that callback. Before startDownload both are null and onDetach does nothing.
 */
package com.zentezo.walrus.transform

import com.zentezo.walrus.bridge.service.ErrorTransform
import com.zentezo.walrus.download.WalrusAnimDownloader
import com.zentezo.walrus.request.WalrusRequest
import com.zentezo.walrus.response.WalrusResponse
import walrus.config.CacheDirProvider
import java.io.File

/**
 * http/https传输器，用来处理http/https类型的请求数据
 */
class HttpTransformer : WalrusTransformer() {

    var url: String? = null
    var callback: WalrusAnimDownloader.Callback? = null

    override fun startDownload(request: WalrusRequest, cacheDirPath: String) {
        url = request.source
        val downloadCallback = DownloadCallback(request)
        CacheDirProvider.getDownloader().startDownload(request.source, downloadCallback)
        callback = downloadCallback
    }

    override fun onDetach() {
        if (url != null && callback != null) {
            CacheDirProvider.getDownloader().removeCallback(url!!, callback!!)
        }
    }

    class DownloadCallback(private val request: WalrusRequest) :
        WalrusAnimDownloader.Callback {

        override fun onFail(exception: Throwable) {
            // A failure without a message is reported with the text "null".
            request.reportError(
                ErrorTransform.BASE_URL_DOWNLOAD_WRITE_ERROR,
                exception.message.toString()
            )
        }

        override fun onSuccess(file: File?) {
            // The downloaded file is forwarded even if it is null.
            request.reportSuccess(WalrusResponse.success(file))
        }

    }

}
