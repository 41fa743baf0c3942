/*
 * Listener contracts for callers. Game loading reports a code and message, or a SealCallManager.
 * SDK init reports a code with an optional channel error, or a response string.
 */
package com.zentezo.seal.callback

import app.seal.params.ChannelErrorInfo
import com.zentezo.seal.manager.SealCallManager

interface ISealCallback {
    /**
     * Game加载回调
     */
    interface LoadGameListener {
        fun onFail(code: Int, errMsg: String)
        fun onSuccess(sealCallManager: SealCallManager?)
    }

    /**
     * SDK初始化
     */
    interface InitSDKListener {
        fun onFail(code: Int, initFailureItem: ChannelErrorInfo?)
        fun onSuccess(response: String)
    }

    /**
     * 通用callback
     */
    interface ICommonCallback {
        /**
         * Generic channel: a callback name plus any number of nullable values.
         */
        fun onCallback(callbackName: String, vararg results: Any?)
    }
}
