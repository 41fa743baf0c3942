/*
 * Declares the remote calls for game tokens and channel SDK config. Each reply carries one
 * nullable payload field: channelToken in the two token replies and initSDKConfigs in the config
 * reply.
 */
package fm.ocean.seal.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import fm.ocean.seal.protocol.request.RequestGetGameToken
import fm.ocean.seal.protocol.request.RequestGetSDKConfig
import fm.ocean.seal.protocol.request.RequestRefreshGameToken
import fm.ocean.seal.protocol.response.ResponseGetGameToken
import fm.ocean.seal.protocol.response.ResponseGetSDKConfig
import fm.ocean.seal.protocol.response.ResponseRefreshGameToken

/**
 * Game tokens and channel SDK config. Each operation has a callback form returning the Future and a
 * suspend form returning the ITResponse, with the same request and response types.
 */
interface GameConfigService {

    fun getGameToken(
            request: RequestGetGameToken,
            callback: MethodCallback<ITResponse<ResponseGetGameToken>>
    ): Future

    /**
     * Takes the same request and returns the same response type as getGameToken, so a caller can
     * switch between the two without changing its types.
     */
    fun getGameTokenV2(
            request: RequestGetGameToken,
            callback: MethodCallback<ITResponse<ResponseGetGameToken>>
    ): Future

    fun getInitSDKConfig(
            request: RequestGetSDKConfig,
            callback: MethodCallback<ITResponse<ResponseGetSDKConfig>>
    ): Future

    /**
     * Shares its request and response types with getInitSDKConfig, so a caller reads
     * initSDKConfigs the same way from either call.
     */
    fun getInitSDKConfigV2(
            request: RequestGetSDKConfig,
            callback: MethodCallback<ITResponse<ResponseGetSDKConfig>>
    ): Future

    fun refreshGameToken(
            request: RequestRefreshGameToken,
            callback: MethodCallback<ITResponse<ResponseRefreshGameToken>>
    ): Future

    /**
     * Uses the same types as refreshGameToken, and its reply's channelToken may be null in the
     * same way.
     */
    fun refreshGameTokenV2(
            request: RequestRefreshGameToken,
            callback: MethodCallback<ITResponse<ResponseRefreshGameToken>>
    ): Future

    /**
     * Each suspend overload has the same name as a callback form. Kotlin picks between them by
     * argument count, and from Java the suspend forms take an extra Continuation parameter.
     */
    suspend fun getGameToken(request: RequestGetGameToken): ITResponse<ResponseGetGameToken>

    suspend fun getGameTokenV2(request: RequestGetGameToken): ITResponse<ResponseGetGameToken>

    suspend fun getInitSDKConfig(request: RequestGetSDKConfig): ITResponse<ResponseGetSDKConfig>

    suspend fun getInitSDKConfigV2(request: RequestGetSDKConfig): ITResponse<ResponseGetSDKConfig>

    suspend fun refreshGameToken(request: RequestRefreshGameToken): ITResponse<ResponseRefreshGameToken>

    suspend fun refreshGameTokenV2(request: RequestRefreshGameToken): ITResponse<ResponseRefreshGameToken>
}
