package com.zentezo.hy.common.upload

import app.core.AppCore
import app.upload.UploadManager2

/**
 * The app's upload queue (UploadManager2) as the home screen drives it: the signed-in user's
 * stored uploads are queued again once storage may be read, again when the network comes back
 * (UploadManager2's state 5 reloads them), and the running upload stops when the network is lost.
 */
class UpLoadManager private constructor() {

    /**
     * A user id of 0 (nobody signed in) reloads nothing.
     */
    fun checkPendingUploads() {
        UploadManager2.getInstance().reloadUploads(AppCore.getAccountStorage().sessionDbHelper.uid)
    }

    fun onNetworkConnected() {
        UploadManager2.getInstance().fireState(5)
    }

    fun onNetworkLost() {
        UploadManager2.getInstance().stop()
    }

    companion object {
        private val instance by lazy { UpLoadManager() }

        fun get(): UpLoadManager = instance
    }
}
