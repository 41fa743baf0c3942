package com.zalnera.loach.download.unit

/**
 * Told by the gift resource downloader about each effect: a state code (1 started, 2 connecting,
 * 3 connected, 4 completed, 5 failed, 6 paused, 7 canceled, 8 fully received) with the effect id
 * and url, and when a whole list has finished.
 */
interface OnDownloadListener {

    fun onDownloadState(state: Int, fileId: String, effectUrl: String)

    fun onListDownloadFinished()
}
