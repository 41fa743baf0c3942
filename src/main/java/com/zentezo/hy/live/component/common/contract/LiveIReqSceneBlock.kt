/*
 * Callback that receives a finished scene's error type, code, message and result.
 */
package com.zentezo.hy.live.component.common.contract

/**
 *  NetScene响应
 *
 */
fun interface LiveIReqSceneBlock<T> {
    fun onResp(errType: Int, errCode: Int, errMsg: String?, result: T)
}
