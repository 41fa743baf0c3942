/*
 * Holds a version-info request and sends it when invoked with a callback, matching the function
 * type commonRequest expects for its request.
 */
package com.zentezo.seal.network

import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import fm.ocean.seal.protocol.request.RequestGetGameVersionInfo
import fm.ocean.seal.protocol.response.ResponseGetGameVersionInfo

private class GetGameVersionInfoRequest(
    private val request: RequestGetGameVersionInfo
) : Function1<MethodCallback<ITResponse<ResponseGetGameVersionInfo>>, Unit> {

    override fun invoke(callback: MethodCallback<ITResponse<ResponseGetGameVersionInfo>>) {
        // The same request object is reused if commonRequest re-invokes this after a 1001
        // response.
        SealNetwork.gameServiceClient.getGameVersionInfo(request, callback)
    }
}
