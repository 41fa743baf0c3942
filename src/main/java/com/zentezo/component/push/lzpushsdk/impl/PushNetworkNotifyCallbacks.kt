/*
 * Suspending block that reports one request to each listener in network.mCallbackListenerList with
 * the constant 1, the request info, the call and a possibly null response.
 */
package com.zentezo.component.push.lzpushsdk.impl

import com.zentezo.component.push.lzpushsdk.listeners.INetWrokCallback
import kotlinx.coroutines.CoroutineScope
import okhttp3.Call
import okhttp3.Response

private class PushNetworkNotifyCallbacks(
    private val network: PushNetwork,
    private val requestInfo: INetWrokCallback.RequestInfo,
    private val call: Call,
    private val response: Response?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Listeners run in list order on the coroutine running this block; the scope argument is
        // unused.
        for (callback in network.mCallbackListenerList) {
            callback.onResponse(
                1,
                requestInfo,
                call,
                response
            )
        }
    }
}
