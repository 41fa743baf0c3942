package fm.ocean.seal.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import fm.ocean.seal.protocol.request.RequestGrantSealClientToken
import fm.ocean.seal.protocol.response.ResponseGrantSealClientToken

/**
 * 蜻蜓SDK token服务. The operation has a callback form returning the Future and a suspend form returning the
 * ITResponse, with the same request and response types.
 */
interface SealTokenService {

    fun getSealSDKToken(
            request: RequestGrantSealClientToken,
            callback: MethodCallback<ITResponse<ResponseGrantSealClientToken>>
    ): Future

    suspend fun getSealSDKToken(request: RequestGrantSealClientToken): ITResponse<ResponseGrantSealClientToken>
}
