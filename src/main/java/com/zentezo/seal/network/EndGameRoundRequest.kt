/*
 * Wraps a round-ending request as a function of a response callback, which is the shape
 * commonRequest accepts as its request argument.
 */
package com.zentezo.seal.network

import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import fm.ocean.seal.protocol.request.RequestEndGameRound
import fm.ocean.seal.protocol.response.ResponseEndGameRound

private class EndGameRoundRequest(
    private val request: RequestEndGameRound
) : Function1<MethodCallback<ITResponse<ResponseEndGameRound>>, Unit> {

    override fun invoke(callback: MethodCallback<ITResponse<ResponseEndGameRound>>) {
        // Each call resends the stored request unchanged, so a token-refresh retry repeats
        // identical data.
        SealNetwork.gameServiceClient.endGameRound(request, callback)
    }
}
