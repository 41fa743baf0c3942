package com.zentezo.component.fdogsdk.interfaces

/**
 * Progress of the update apk download; progress is a fraction from 0 to 1.
 */
interface IDownLoadCallback {

    fun onProgressChanged(url: String?, progress: Float)

    fun onDownloadFailed(url: String?, e: Exception?)

    fun onDownloadFinish(url: String?, file: String?, sucess: Boolean)
}
