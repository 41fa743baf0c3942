/*
 * Adds ways to read the registered listeners, clear them all and report a call's status by its id.
 */
package com.zentezo.beeper.call.contract

interface BeeICallListenerInnerContract : BeeICallListenerContract {
    /**
     * 监听集合
     */
    fun getListeners(): List<BeeICallSubscriberListener>?

    /**
     * 状态通知
     */
    fun onNotifyCallStatus(callId: Long, status: Int)

    /**
     * 清空监听
     */
    fun clearListeners()
}
