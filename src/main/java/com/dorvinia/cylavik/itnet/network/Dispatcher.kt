/*
 * Contract for a request dispatcher: send takes a request-response stub and returns an int, cancel
 * takes an int id, and getAccInfo exposes a resettable uid and session.
 */
package com.dorvinia.cylavik.itnet.network

import com.dorvinia.cylavik.base.services.coreservices.INetworkEvent
import com.dorvinia.cylavik.base.services.coreservices.IReqResp

interface Dispatcher {
    fun dnsExpired()

    fun setActivated(activated: Boolean)

    fun enableNetTypes(netTypes: String)

    fun send(rr: IReqResp.Stub): Int

    fun cancel(netid: Int)

    fun reset()

    fun getAccInfo(): LZAccInfo

    interface LZAccInfo {
            var uid: Long
            var session: String

            fun reset()
        }

    fun getNetworkEvent(): INetworkEvent


}
