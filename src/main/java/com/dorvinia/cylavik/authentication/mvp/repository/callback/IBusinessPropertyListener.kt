package com.dorvinia.cylavik.authentication.mvp.repository.callback

import com.cylavik.verify.protocol.LiZhiCommonVerify

/**
 * Answer to the business property request: success carries the response (rcode 0).
 */
interface IBusinessPropertyListener {
    fun onBusinessPropertySuccess(response: LiZhiCommonVerify.ResponseCommonVERBusinessProperty)

    fun onBusinessPropertyFail()
}
