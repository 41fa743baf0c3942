/*
 * Turns the dual-element check reply into listener calls. rcode 0 gives onCheckDualSuccess with
 * the response. A nonzero rcode and a transport error both end in onCheckDualFail, so the listener
 * cannot tell them apart.
 */
package com.dorvinia.cylavik.authentication.mvp.repository

import com.cylavik.verify.protocol.LiZhiCommonVerify
import com.dorvinia.cylavik.authentication.mvp.repository.callback.ICheckDualListener
import com.dorvinia.cylavik.authentication.network.INetResponseCallback

/**
 * 检验双要素的返回（实现请求回调）
 */
class CheckDualCallback(private val listener: ICheckDualListener) :
    INetResponseCallback<LiZhiCommonVerify.ResponseCommonVERCheckDualElements> {

    /**
     * 检查双元素返回
     */
    override fun onSuccess(response: LiZhiCommonVerify.ResponseCommonVERCheckDualElements) {
        if(response.rcode == 0) {
            listener.onCheckDualSuccess(response)
        } else {
            listener.onCheckDualFail()
        }
    }

    override fun onError(error: Throwable) {
        listener.onCheckDualFail()
    }
}
