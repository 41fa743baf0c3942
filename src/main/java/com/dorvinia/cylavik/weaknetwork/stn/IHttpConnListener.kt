package com.dorvinia.cylavik.weaknetwork.stn

/**
 * Told when an http client's connection and call end, with what they cost.
 */
interface IHttpConnListener {
    fun onConnEnd(event: ResponseEvent)

    fun onCallEnd(event: ResponseEvent)
}
