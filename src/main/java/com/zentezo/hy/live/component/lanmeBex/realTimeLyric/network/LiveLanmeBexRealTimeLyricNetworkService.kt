/*
 * Fetches real-time lyric data for a song in a live room through LiveServiceClient and maps the
 * reply into a LiveLanmeBexRealTimeLyricBizModel. Each service instance configures its own client
 * once, using withConfig. getRealTimeLyricData suspends while the request runs.
 */
package com.zentezo.hy.live.component.lanmeBex.realTimeLyric.network

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.idl.parse
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.live.component.lanmeBex.realTimeLyric.network.contract.LiveLanmeBexRealTimeLyricNetworkContract
import com.zentezo.hy.live.component.lanmeBex.realTimeLyric.network.model.LiveLanmeBexRealTimeLyricBizModel
import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestGetRealTimeLyricData

/**
 * <pre>
 *
 * desc   : 实时歌词相关网络接口服务 {@link LiveServiceClient}
 *
 * </pre>
 */
class LiveLanmeBexRealTimeLyricNetworkService : LiveLanmeBexRealTimeLyricNetworkContract {

    companion object {}

    private val liveServiceClient: LiveServiceClient = LiveServiceClient().withConfig()

    override suspend fun getRealTimeLyricData(
        songID: String?,
        liveID: Long,
    ): LiveLanmeBexRealTimeLyricBizModel? {
        MethodTracer.i(9326)
        // songID may be null; it is passed into the request unchanged, together with liveID.
        val response = liveServiceClient.getRealTimeLyricData(RequestGetRealTimeLyricData(songID, liveID))
        // The result of parse() is not used. The model is then built from response.data, and
        // whatever from returns, null included, goes back to the caller.
        response.parse()
        val liveLanmeBexRealTimeLyricBizModel = LiveLanmeBexRealTimeLyricBizModel.from(response.data)
        MethodTracer.o(9326)
        return liveLanmeBexRealTimeLyricBizModel
    }
}
