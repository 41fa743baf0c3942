package fm.ocean.seal.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import fm.ocean.seal.protocol.request.RequestGetChannelToken
import fm.ocean.seal.protocol.response.ResponseGetChannelToken

/**
 * 渠道token服务. The operation has a callback form returning the Future and a suspend form returning the
 * ITResponse, with the same request and response types.
 */
interface GameChannelService {

    fun getChannelToken(
            request: RequestGetChannelToken,
            callback: MethodCallback<ITResponse<ResponseGetChannelToken>>
    ): Future

    suspend fun getChannelToken(request: RequestGetChannelToken): ITResponse<ResponseGetChannelToken>
}
