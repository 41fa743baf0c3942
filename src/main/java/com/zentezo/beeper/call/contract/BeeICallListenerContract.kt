/*
 * Lets callers register and unregister call subscribers; both methods accept a null listener.
 */
package com.zentezo.beeper.call.contract

interface BeeICallListenerContract {

    /**
     * 添加监听者
     */
    fun addListener(iCallContract: BeeICallSubscriberListener?)

    /**
     * 移除监听者
     */
    fun removeListener(iCallContract: BeeICallSubscriberListener?)

}
