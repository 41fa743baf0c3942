/*
 * Bridges an OkHttp asynchronous call to a suspended coroutine: a transport failure resumes the
 * continuation with its IOException, and any received response, whatever its HTTP status, resumes
 * it normally.
 */
package com.zentezo.component.push.lzpushsdk.impl

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class PushNetworkAwaitCallback(
    private val continuation: CancellableContinuation<Response>
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWithException(e)
    }

    override fun onResponse(call: Call, response: Response) {
        continuation.resume(response)
    }
}
