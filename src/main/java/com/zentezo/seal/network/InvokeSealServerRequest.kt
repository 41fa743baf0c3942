/*
 * Wraps a RequestInvokeTarget as a function of a response callback that forwards it to the proxy
 * client, usable as commonRequest's request argument.
 */
package com.zentezo.seal.network

import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import fm.ocean.seal.protocol.request.RequestInvokeTarget
import fm.ocean.seal.protocol.response.ResponseInvokeTarget

private class InvokeSealServerRequest(
    val request: RequestInvokeTarget
) : Function1<MethodCallback<ITResponse<ResponseInvokeTarget>>, Unit> {
    override fun invoke(callback: MethodCallback<ITResponse<ResponseInvokeTarget>>) {
        // Repeated invocations resend the same request, as a retry after token refresh would.
        SealNetwork.gameProxyServiceClient.invokeTarget(request, callback)
    }
}
