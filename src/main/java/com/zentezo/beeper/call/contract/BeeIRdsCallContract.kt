/*
 * Takes a call's status and its operations, each as a call id plus an integer code.
 */
package com.zentezo.beeper.call.contract

interface BeeIRdsCallContract {
    fun syncCallStatus(callId: Long, status: Int)

    fun callOperate(callId: Long, operate: Int)

}
