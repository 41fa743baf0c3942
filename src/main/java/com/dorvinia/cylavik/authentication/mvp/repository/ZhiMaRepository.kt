/*
 * Sends the two face verification requests through AuthBusinessManager: one for the parameters
 * that start the verification, and one for its result by bizNo and server cookie.
 * ZhiMaParameterCallback and ZhiMaVerifyResultCallback judge the answers and turn an rcode or a
 * transport error into the listener's calls.
 */
package com.dorvinia.cylavik.authentication.mvp.repository

import app.verify.data.VerifyIdentity
import com.dorvinia.cylavik.authentication.manager.impl.AuthBusinessManager
import com.dorvinia.cylavik.authentication.mvp.repository.callback.IZhiMaParameterListener
import com.dorvinia.cylavik.authentication.mvp.repository.callback.IZhiMaVerifyResultListener

import io.reactivex.disposables.Disposable

/**
 * 芝麻认证：获取认证参数与查询认证结果
 */
class ZhiMaRepository : BaseRepository() {

    /**
     * 获取芝麻认证参数
     */
    fun fetchZhiMaParameter(
        processingCode: Int, businessId: Int, identity: VerifyIdentity?, aliType: Int,
        token: String, scheme: String, reqVersion: String, listener: IZhiMaParameterListener
    ) {
        // processingCode goes out as the cert type and aliType as the verify type, the same
        // fields the verification logs report them under.
        val disposable: Disposable = AuthBusinessManager.get().sendZhiMaParameterRequest(
            businessId, processingCode, identity, aliType, token, scheme, reqVersion,
            ZhiMaParameterCallback(listener)
        )
        // The disposable joins the inherited compositeDisposable, as in fetchZhiMaVerifyResult.
        compositeDisposable.add(disposable)
    }

    /**
     * 查询芝麻认证结果
     */
    fun fetchZhiMaVerifyResult(
        processingCode: Int, bizNo: String, serverCookie: String, scheme: String,
        listener: IZhiMaVerifyResultListener
    ) {
        // Unlike the parameter request, this one takes no businessId; the verification is named by
        // bizNo and serverCookie.
        val disposable: Disposable = AuthBusinessManager.get().sendZhimaVerifyResultRequest(
            processingCode, bizNo, serverCookie, scheme, ZhiMaVerifyResultCallback(listener)
        )
        compositeDisposable.add(disposable)
    }
}
