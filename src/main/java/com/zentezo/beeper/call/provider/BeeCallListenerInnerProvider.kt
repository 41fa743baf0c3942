/*
 * Holds the call subscribers and fans each call result out to them. The list is copy-on-write, so
 * a subscriber that removes itself during onResult (as the core provider does when a call ends)
 * does not disturb the delivery in progress, which iterates a snapshot. onNotifyCallStatus wraps a
 * call id and status into a result and delivers it the same way.
 */
package com.zentezo.beeper.call.provider

import callresult.BeeCallResult
import callresult.BeeCallStatus
import com.zentezo.beeper.call.contract.BeeICallListenerInnerContract
import com.zentezo.beeper.call.contract.BeeICallSubscriberListener
import java.util.concurrent.CopyOnWriteArrayList

class BeeCallListenerInnerProvider : BeeICallListenerInnerContract, BeeICallSubscriberListener {

    /**
     * 订阅者监听
     */
    private val callListeners: CopyOnWriteArrayList<BeeICallSubscriberListener> by lazy {
        CopyOnWriteArrayList()
    }


    fun getListenerList(): CopyOnWriteArrayList<BeeICallSubscriberListener> {

        return callListeners
    }

    override fun addListener(listener: BeeICallSubscriberListener?) {


        // Null is ignored, and a listener already present is not added again, so repeated
        // registration by callOut or answer leaves a single entry.
        if (listener != null) {

            if (getListenerList().contains(listener)) {
                return
            }
            getListenerList().add(listener)
        }
    }

    override fun removeListener(listener: BeeICallSubscriberListener?) {

        if (listener != null && getListenerList().contains(listener)) {
            getListenerList().remove(listener)
        }

    }

    override fun clearListeners() {


        getListenerList().clear()

    }

    override fun getListeners(): List<BeeICallSubscriberListener> {


        // Returns the live list itself, so callers see later additions and removals.
        return getListenerList()
    }

    fun forEachListener(transform: (BeeICallSubscriberListener) -> Unit) {

        getListenerList().forEach(transform)
    }

    override fun onNotifyCallStatus(callId: Long, callStatus: Int) {

        val result = BeeCallResult().apply {
            status = BeeCallStatus().apply {
                this.callId = callId
                status = callStatus
            }
        }
        onResult(result)
    }

    override fun onResult(result: BeeCallResult?) {

        // A null result is passed on to every listener unchanged.
        forEachListener {
            it.onResult(result)
        }

    }
}
