package com.zentezo.hy.common.upload

import com.zalnera.common.manager.upload.EasyUploader
import com.zentezo.hy.common.upload.model.ComBizUpload

/**
 * Uploads started by web pages. Each web page registers while it is open; uploads run through one
 * EasyUploader that lives while at least one page is registered, and it is destroyed, with its
 * pending requests, when the last page unregisters.
 */
class WebViewUploadManager private constructor() {

    private val owners = LinkedHashSet<Any>()

    private var uploader: EasyUploader? = null

    @Synchronized
    fun register(owner: Any) {
        owners.add(owner)
        if (uploader == null) {
            uploader = EasyUploader()
        }
    }

    @Synchronized
    fun unregister(owner: Any) {
        owners.remove(owner)
        if (owners.isEmpty()) {
            uploader?.onDestroy()
            uploader = null
        }
    }

    /**
     * Without a registered page the upload is refused through the listener's onError.
     */
    @Synchronized
    fun upload(upload: ComBizUpload, listener: EasyUploader.OnUploadResult) {
        val current = uploader
        if (current == null) {
            listener.onError("no web page is open")
            return
        }
        current.uploadCommon(upload, listener)
    }

    companion object {
        private val instance by lazy { WebViewUploadManager() }

        fun get(): WebViewUploadManager = instance
    }
}
