package fm.ocean.seal.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import fm.ocean.seal.protocol.request.RequestInvokeTarget
import fm.ocean.seal.protocol.response.ResponseInvokeTarget

/**
 * 游戏服务端代理调用服务. The operation has a callback form returning the Future and a suspend form returning the
 * ITResponse, with the same request and response types.
 */
interface GameProxyService {

    fun invokeTarget(
            request: RequestInvokeTarget,
            callback: MethodCallback<ITResponse<ResponseInvokeTarget>>
    ): Future

    suspend fun invokeTarget(request: RequestInvokeTarget): ITResponse<ResponseInvokeTarget>
}
