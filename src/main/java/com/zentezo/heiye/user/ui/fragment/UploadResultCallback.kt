package com.zentezo.heiye.user.ui.fragment

import com.zentezo.spider.toast.manager.showToast
import com.zalnera.common.manager.upload.EasyUploader

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class UploadResultCallback(val fragment: UserGalleryGridFragment) : EasyUploader.OnUploadResult {
    /**
     * Success is handled by onUploadEvent, which matches the upload id. A failure closes the
     * dialog and lets grid taps through again, since onError does not always follow it.
     */
    override fun uploadResult(uploadId: Long, isSuc: Boolean) {
        if (!isSuc) {
            fragment.mUploadProgressDialog?.dismiss()
            fragment.isWaitForRefresh = false
        }
    }

    override fun onGetUploadId(uploadId: Long) {
        MethodTracer.enter(33750);
        // Lets onUploadEvent and cancel target this upload.
        fragment.mUploadingId = uploadId
        MethodTracer.exit(33750);
    }

    override fun onError(info: String) {
        MethodTracer.enter(33752);
        fragment.mUploadProgressDialog?.dismiss()
        showToast(info)
        // Reset so later events no longer match.
        fragment.mUploadingId = 0
        fragment.isWaitForRefresh = false
        MethodTracer.exit(33752);
    }
}
