/*
 * Cancels the wrapped OkHttp call whenever invoked, ignoring the supplied cause.
 */
package com.zentezo.component.push.lzpushsdk.impl

import okhttp3.Call

private class PushNetworkAwaitCancel(private val call: Call) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
