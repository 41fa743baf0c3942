/*
 * Issues the three upload requests of a verification record through the AuthBusinessManager
 * singleton: start upload for a business and identity, then photo upload and end upload for a
 * recordId. Each method wraps its listener in the matching callback class. Each stores the
 * returned Disposable in the inherited compositeDisposable, so all requests made by one repository
 * are tracked together.
 */
package com.dorvinia.cylavik.authentication.mvp.repository

import app.verify.data.VerifyIdentity
import app.verify.data.VerifyImage
import auth.manager.AuthManager
import com.dorvinia.cylavik.authentication.manager.impl.AuthBusinessManager
import com.dorvinia.cylavik.authentication.mvp.repository.callback.IEndUploadListener
import com.dorvinia.cylavik.authentication.mvp.repository.callback.IStartUploadListener
import com.dorvinia.cylavik.authentication.mvp.repository.callback.IUploadImageListener

import io.reactivex.disposables.Disposable

/**
 * 上传认证资料
 */
class UploadRepository : BaseRepository() {

    /**
     * 上传结束
     */
    @JvmName("requestEndUpload")
    fun requestEndUpload(recordId: Long, isMinor: Boolean, listener: IEndUploadListener) {
        // Replies go through EndUploadCallback, so any server prompt is shown before success or
        // failure is reported.
        val disposable: Disposable = AuthBusinessManager.get().sendEndUploadRequest(recordId, isMinor, EndUploadCallback(listener))
        compositeDisposable.add(disposable)
    }

    /**
     * 开始上传
     */
    @JvmName("requestStartUpload")
    fun requestStartUpload(
        businessId: Int, identity: VerifyIdentity?, isMinor: Boolean,
        listener: IStartUploadListener
    ) {
        // AuthManager.extraInfo is added here, so callers pass only business, identity and
        // minor flag.
        val disposable =
            AuthBusinessManager.get().sendStartUploadRequest(businessId, identity, isMinor, AuthManager.extraInfo, StartUploadCallback(listener)
            )
        compositeDisposable.add(disposable)
    }

    /**
     * 上传图片
     */
    @JvmName("requestUploadImage")
    fun requestUploadImage(recordId: Long, image: VerifyImage?, isMinor: Boolean, listener: IUploadImageListener) {
        // The image may be null and is passed to the manager unchanged.
        val disposable = AuthBusinessManager.get().sendUploadImageRequest(recordId, image,isMinor, UploadImageCallback(listener)
        )
        compositeDisposable.add(disposable)
    }
}
