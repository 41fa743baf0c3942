/*
 * An interceptor turns an XChain into an XResponse and may call proceed.
 */
package com.zentezo.component.net.xquic.listener

import com.zentezo.component.net.xquic.mode.XChain
import com.zentezo.component.net.xquic.mode.XResponse

interface XInterceptor {

    fun intercept(chain: XChain): XResponse
}
