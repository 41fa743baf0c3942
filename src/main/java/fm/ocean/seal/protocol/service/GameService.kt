/*
 * Declares the remote calls for a seal game's detail and its rounds. Of the seven replies only
 * ResponseGetGameDetail declares fields (channel, channelGameId, config, gameUrl, needReady). The
 * other six are empty structs, so for those calls the outcome is read only from the ITResponse
 * code and msg.
 */
package fm.ocean.seal.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import fm.ocean.seal.protocol.request.RequestEndGameRound
import fm.ocean.seal.protocol.request.RequestGetGameDetail
import fm.ocean.seal.protocol.request.RequestGetGameVersionInfo
import fm.ocean.seal.protocol.request.RequestGetGameWebViewUrl
import fm.ocean.seal.protocol.request.RequestRelationGameRound
import fm.ocean.seal.protocol.request.RequestStartGameRound
import fm.ocean.seal.protocol.request.RequestUpdateGameConfig
import fm.ocean.seal.protocol.response.ResponseEndGameRound
import fm.ocean.seal.protocol.response.ResponseGetGameDetail
import fm.ocean.seal.protocol.response.ResponseGetGameVersionInfo
import fm.ocean.seal.protocol.response.ResponseGetGameWebViewUrl
import fm.ocean.seal.protocol.response.ResponseRelationGameRound
import fm.ocean.seal.protocol.response.ResponseStartGameRound
import fm.ocean.seal.protocol.response.ResponseUpdateGameConfig

/**
 * Seal game detail and rounds. Each operation has a callback form returning the Future and a
 * suspend form returning the ITResponse, with the same request and response types.
 */
interface GameService {

    fun endGameRound(
            request: RequestEndGameRound,
            callback: MethodCallback<ITResponse<ResponseEndGameRound>>
    ): Future

    fun getGameDetail(
            request: RequestGetGameDetail,
            callback: MethodCallback<ITResponse<ResponseGetGameDetail>>
    ): Future

    fun getGameVersionInfo(
            request: RequestGetGameVersionInfo,
            callback: MethodCallback<ITResponse<ResponseGetGameVersionInfo>>
    ): Future

    fun getGameWebViewUrl(
            request: RequestGetGameWebViewUrl,
            callback: MethodCallback<ITResponse<ResponseGetGameWebViewUrl>>
    ): Future

    /**
     * All three request fields (appId, channelRoundId, extendParams) are nullable, and nothing
     * here checks them before the call.
     */
    fun relationGameRound(
            request: RequestRelationGameRound,
            callback: MethodCallback<ITResponse<ResponseRelationGameRound>>
    ): Future

    /**
     * RequestStartGameRound declares no fields, so a caller has nothing to fill in.
     */
    fun startGameRound(
            request: RequestStartGameRound,
            callback: MethodCallback<ITResponse<ResponseStartGameRound>>
    ): Future

    /**
     * RequestUpdateGameConfig declares no fields either, so an update carries nothing the caller
     * sets.
     */
    fun updateGameConfig(
            request: RequestUpdateGameConfig,
            callback: MethodCallback<ITResponse<ResponseUpdateGameConfig>>
    ): Future

    /**
     * Each suspend overload mirrors the callback form of the same name. The callback forms hand
     * back a Future for cancelling, and the suspend forms return the reply itself.
     */
    suspend fun endGameRound(request: RequestEndGameRound): ITResponse<ResponseEndGameRound>

    suspend fun getGameDetail(request: RequestGetGameDetail): ITResponse<ResponseGetGameDetail>

    suspend fun getGameVersionInfo(request: RequestGetGameVersionInfo): ITResponse<ResponseGetGameVersionInfo>

    suspend fun getGameWebViewUrl(request: RequestGetGameWebViewUrl): ITResponse<ResponseGetGameWebViewUrl>

    suspend fun relationGameRound(request: RequestRelationGameRound): ITResponse<ResponseRelationGameRound>

    suspend fun startGameRound(request: RequestStartGameRound): ITResponse<ResponseStartGameRound>

    suspend fun updateGameConfig(request: RequestUpdateGameConfig): ITResponse<ResponseUpdateGameConfig>
}
