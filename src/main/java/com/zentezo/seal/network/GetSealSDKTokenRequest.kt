/*
 * Binds a RequestGrantSealClientToken to a callback-taking function that sends it through the
 * token client, fitting the request parameter of commonRequest.
 */
package com.zentezo.seal.network

import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import fm.ocean.seal.protocol.request.RequestGrantSealClientToken
import fm.ocean.seal.protocol.response.ResponseGrantSealClientToken

private class GetSealSDKTokenRequest(
    private val request: RequestGrantSealClientToken
) : Function1<MethodCallback<ITResponse<ResponseGrantSealClientToken>>, Unit> {

    override fun invoke(callback: MethodCallback<ITResponse<ResponseGrantSealClientToken>>) {
        // Uses the token client, which shares the header provider set up by clientConfig.
        SealNetwork.sealTokenServiceClient.getSealSDKToken(request, callback)
    }
}
