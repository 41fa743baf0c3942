/*
 * Makes a round-start request into a function of a response callback, the form commonRequest takes
 * for its request argument and may call again.
 */
package com.zentezo.seal.network

import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import fm.ocean.seal.protocol.request.RequestStartGameRound
import fm.ocean.seal.protocol.response.ResponseStartGameRound

private class StartGameRoundRequest(
    private val request: RequestStartGameRound
) : Function1<MethodCallback<ITResponse<ResponseStartGameRound>>, Unit> {

    override fun invoke(callback: MethodCallback<ITResponse<ResponseStartGameRound>>) {
        // Goes through the same game client as the other round calls; each invocation sends the
        // stored request again.
        SealNetwork.gameServiceClient.startGameRound(request, callback)
    }
}
