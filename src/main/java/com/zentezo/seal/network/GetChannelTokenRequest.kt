/*
 * Packages a channel-token request as a callback-taking function so it can be passed to
 * commonRequest and invoked again on retry.
 */
package com.zentezo.seal.network

import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import fm.ocean.seal.protocol.request.RequestGetChannelToken
import fm.ocean.seal.protocol.response.ResponseGetChannelToken

private class GetChannelTokenRequest(
    private val request: RequestGetChannelToken
) : Function1<MethodCallback<ITResponse<ResponseGetChannelToken>>, Unit> {

    override fun invoke(callback: MethodCallback<ITResponse<ResponseGetChannelToken>>) {
        // Sent through the channel client, which like the other clients is configured on first
        // access.
        SealNetwork.gameChannelServiceClient.getChannelToken(request, callback)
    }
}
