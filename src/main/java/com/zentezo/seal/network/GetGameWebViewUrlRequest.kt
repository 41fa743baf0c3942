/*
 * Turns a web-view URL request into a function of a response callback, the form commonRequest
 * takes, so it gets code handling and retry.
 */
package com.zentezo.seal.network

import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import fm.ocean.seal.protocol.request.RequestGetGameWebViewUrl
import fm.ocean.seal.protocol.response.ResponseGetGameWebViewUrl

private class GetGameWebViewUrlRequest(
    private val request: RequestGetGameWebViewUrl
) : Function1<MethodCallback<ITResponse<ResponseGetGameWebViewUrl>>, Unit> {

    override fun invoke(callback: MethodCallback<ITResponse<ResponseGetGameWebViewUrl>>) {
        // Invoking twice sends the stored request twice; nothing here changes it between attempts.
        SealNetwork.gameServiceClient.getGameWebViewUrl(request, callback)
    }
}
