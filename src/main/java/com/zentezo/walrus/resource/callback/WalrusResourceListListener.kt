package com.zentezo.walrus.resource.callback

import com.zentezo.walrus.download.bean.WalrusResourceError
import com.zentezo.walrus.download.bean.WalrusResourceRequest
import com.zentezo.walrus.download.bean.WalrusResourceResult

/**
 * Listener of a list of resource downloads: each item's progress, success and failure, the total
 * progress, and the end of the whole list.
 */
interface WalrusResourceListListener {

    fun onItemSuccess(result: WalrusResourceResult) {
    }

    fun onItemFail(request: WalrusResourceRequest, error: WalrusResourceError) {
    }

    fun onItemProgress(request: WalrusResourceRequest, progress: Float) {
    }

    fun onTotalProgress(progress: Float) {
    }

    fun onComplete(hasFail: Boolean) {
    }
}
