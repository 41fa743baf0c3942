package com.zentezo.beeper.call.contract

import callresult.BeeCallResult

/**
 * 通话相关订阅信息回调
 */
interface BeeICallSubscriberListener {
    /**
     * 通话相关信息回调
     */
    fun onResult(response: BeeCallResult?)
}
