/*
 * Gives an interceptor the current request and a proceed call that yields its response.
 */
package com.zentezo.component.net.xquic.mode

interface XChain {

    fun request(): XRequest

    fun proceed(request: XRequest): XResponse
}
