/*
 * Maps the business-property reply onto IBusinessPropertyListener. A reply with rcode 0 goes to
 * the success method with the full response. Any other rcode, or a transport error, goes to the
 * fail method, which takes no argument.
 */
package com.dorvinia.cylavik.authentication.mvp.repository

import com.cylavik.verify.protocol.LiZhiCommonVerify
import com.dorvinia.cylavik.authentication.mvp.repository.callback.IBusinessPropertyListener
import com.dorvinia.cylavik.authentication.network.INetResponseCallback

/**
 * 查询业务属性的返回（实现请求回调）
 */
class BusinessPropertyCallback(private val listener: IBusinessPropertyListener) :
    INetResponseCallback<LiZhiCommonVerify.ResponseCommonVERBusinessProperty> {

    /**
     * 查询业务属性的返回
     * @param response
     */
    override fun onSuccess(response: LiZhiCommonVerify.ResponseCommonVERBusinessProperty) {
        if (response.rcode == 0) {
            listener.onBusinessPropertySuccess(response)
        } else {
            listener.onBusinessPropertyFail()
        }
    }

    /**
     * The error details are dropped, so the listener cannot tell this from a nonzero rcode.
     */
    override fun onError(error: Throwable) {
        listener.onBusinessPropertyFail()
    }
}
