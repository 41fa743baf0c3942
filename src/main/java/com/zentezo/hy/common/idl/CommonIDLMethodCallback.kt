/*
 * Turns the client's raw success and error callbacks into two outcomes. On success it logs the
 * response, shows any Prompt fields in the data, and then calls onResultSuccess only when code is
 * 0 and data is non-null; any other code goes to onResultFail with that code and a reason. An
 * exception goes to onResultFail with code -1.
 */
package com.zentezo.hy.common.idl

import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import app.text.JsonUtils2

/**
 * IDL 请求回调：code 为 0 且 data 不为空时回调 onResultSuccess，否则回调 onResultFail
 */
interface CommonIDLMethodCallback<T> : MethodCallback<ITResponse<T>> {
    override fun onSuccess(response: ITResponse<T>) {
        CommonIDLLogUtil.getLogProvider().logDebugLazy("CommonIDLMethodCallback", "onSuccess") {
            "fetch idl ${response?.data?.javaClass?.simpleName.orEmpty()} info: " +
                    "rCode = ${response?.code}, data = ${JsonUtils2.toJson(response?.data)}"
        }
        // Prompts are checked before the code, so they are shown even when the code is not 0.
        response?.data?.checkPromptField()
        // If the response is null, neither result method is called.
        if (response != null && response.code == 0) {
            response.data?.let { this.onResultSuccess(it) }
                ?: this.onResultFail(response.code, "result data is null")
        } else if (response != null) {
            this.onResultFail(response.code, "code is not 0")
        }
    }

    override fun onError(e: Exception) {
        CommonIDLLogUtil.getLogProvider().logDebugLazy("CommonIDLMethodCallback", "onError") {
            "error Msg = ${e?.message}"
        }
        // A null message becomes the text "null" through toString.
        this.onResultFail(-1, e?.message.toString())
    }

    fun onResultSuccess(result: T)

    fun onResultFail(code: Int, msg: String)
}
