package com.dorvinia.cylavik.authentication.mvp.repository.callback

import com.cylavik.verify.protocol.LiZhiCommonVerify

/**
 * Answer to the request for the face verification's parameters: a failure carries a result code.
 */
interface IZhiMaParameterListener {
    fun onZhiMaParameterSuccess(response: LiZhiCommonVerify.ResponseCommonZhiMaParameter)

    fun onZhiMaParameterFail(resultCode: Int)
}
