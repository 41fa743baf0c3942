/*
 * Describes one request call that can be enqueued with a callback, cancelled and queried.
 */
package com.zentezo.component.net.xquic.listener

import com.zentezo.component.net.xquic.mode.XRequest

interface XCall {

    fun request(): XRequest

    fun enqueue(callBack: XCallBack?)

    fun cancel()

    fun isExecuted(): Boolean

    fun isCanceled(): Boolean

}
