package com.zalnera.loach.download.downloader

/**
 * A download callback told by effect id: onDownloadFinish once the effect is complete, and
 * onDownloadState with every state code the downloader reports (4 completed, 5 failed, ...).
 * The downloader reports completion through onStart and each state through onError, both with the
 * effect id; both do nothing unless overridden.
 */
open class LoachDownloadStatusListener : DownloadListener2() {

    open fun onDownloadFinish(effectId: String) {
    }

    open fun onDownloadState(state: Int, effectId: String?) {
    }

    override fun onStart(path: String?) {
        super.onStart(path)
        path?.let { onDownloadFinish(it) }
    }

    override fun onError(code: Int, message: String?) {
        super.onError(code, message)
        onDownloadState(code, message)
    }
}
