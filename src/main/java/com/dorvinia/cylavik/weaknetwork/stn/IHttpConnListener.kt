package com.dorvinia.cylavik.weaknetwork.stn

/**
 * Gets the measures of an HTTP call: once its connection is set up, and once the call ends.
 */
interface IHttpConnListener {

    fun onConnEnd(event: ResponseEvent)

    fun onCallEnd(event: ResponseEvent)
}
