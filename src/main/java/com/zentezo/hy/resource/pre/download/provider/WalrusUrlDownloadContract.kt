/*
 * Checks and downloads a PAG effect URL. The cache lookup goes through CacheFileHelper on the
 * Walrus context, and the download goes through the Walrus animation downloader, whose callback
 * becomes a boolean result.
 */
package com.zentezo.hy.resource.pre.download.provider

import app.files.CacheFileHelper
import com.zentezo.hy.resource.pre.download.contract.HYResourcePreDownloadDownloadContract
import com.zentezo.walrus.common.WalrusContext
import com.zentezo.walrus.download.WalrusAnimDownloader
import walrus.config.CacheDirProvider
import java.io.File

class WalrusUrlDownloadContract(private val effectUrl: String) : HYResourcePreDownloadDownloadContract {

    override fun hasCache(): Boolean {
        return CacheFileHelper.isCached(effectUrl, "", WalrusContext.context)
    }

    override fun downloadFile(block: (result: Boolean, reason: String) -> Unit) {
        CacheDirProvider.animDownloader().startDownload(
            effectUrl,
            AnimDownloadCallback(block)
        )
    }

    class AnimDownloadCallback(
        private val block: (result: Boolean, reason: String) -> Unit
    ) : WalrusAnimDownloader.Callback {

        /**
         * Success is reported even when the file is null.
         */
        override fun onSuccess(file: File?) {
            block.invoke(true, "")
        }

        override fun onFail(exception: Throwable) {
            // The failure reason is the exception message, or an empty string when it has none.
            block.invoke(false, exception.message ?: "")
        }
    }
}
