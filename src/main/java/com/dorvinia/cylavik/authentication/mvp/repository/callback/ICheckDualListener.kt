package com.dorvinia.cylavik.authentication.mvp.repository.callback

import com.cylavik.verify.protocol.LiZhiCommonVerify

/**
 * Answer to the name and ID number check: success carries the response (rcode 0).
 */
interface ICheckDualListener {
    fun onCheckDualSuccess(response: LiZhiCommonVerify.ResponseCommonVERCheckDualElements)

    fun onCheckDualFail()
}
