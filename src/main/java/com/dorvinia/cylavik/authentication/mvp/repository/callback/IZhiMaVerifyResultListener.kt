package com.dorvinia.cylavik.authentication.mvp.repository.callback

import com.cylavik.verify.protocol.LiZhiCommonVerify

/**
 * Answer to the request for the face verification's result.
 */
interface IZhiMaVerifyResultListener {
    fun onZhiMaVerifyResultSuccess(response: LiZhiCommonVerify.ResponseCommonZhimaVerifyResult)

    fun onZhiMaVerifyResultFail(retCode: Int, errMsg: String?)
}
