/*
 * Wraps the callback-based idl client in a suspend call that returns a Result. fetchSongPlayInfo
 * picks the id and structure type from the request's scope, and fetchSongStructureList builds a
 * fresh client for each call, with headers read from the provider given to init. Server errors,
 * transport errors and errors thrown during setup all come back as failed Results, while
 * cancellation cancels the coroutine. The only shared state is the volatile provider reference, so
 * init must run before any fetch.
 */
package com.zentezo.bizarch.conch.network

import com.google.gson.reflect.TypeToken
import com.zentezo.bizarch.conch.constants.ConchErrorCode
import com.zentezo.bizarch.conch.constants.ConchResourceScope
import com.zentezo.bizarch.conch.exceptions.ConchErrorException
import com.zentezo.bizarch.conch.model.ConchSongResourceParam
import com.zentezo.bizarch.conch.util.logE
import com.zentezo.itnet.lthrift.ITClient
import com.zentezo.itnet.lthrift.service.IHeader
import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import com.zentezo.itnet.lthrift.service.Requester
import fm.lizhi.ocean.conch.protocol.bean.SongPlayInfo
import fm.lizhi.ocean.conch.protocol.request.RequestGetSongStructureList
import fm.lizhi.ocean.conch.protocol.response.ResponseGetSongStructureList
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Conch 网络请求：按歌曲或片段 ID 拉取歌曲播放信息（歌曲结构列表）。请求头取自 ConchManager.init
 * 给出的 ConchHeaderProvider；未初始化时请求直接失败。
 */
object ConchNetwork {
    private const val TAG = "ConchNetwork"

    /** Service path of the song structure list call: not given in the tree. */
    private const val GET_SONG_STRUCTURE_LIST_PATH = ""

    /**
     * Volatile, so a provider set by init on one thread is seen by fetches on others; a later init
     * replaces it for the requests that follow.
     */
    @Volatile
    private var headerProvider: ConchHeaderProvider? = null

    fun init(headerProvider: ConchHeaderProvider) {
        this.headerProvider = headerProvider
    }

    /** The request header of the idl client, read from the app's provider at each request. */
    private class ConchHeader(private val provider: ConchHeaderProvider) : IHeader {
        /**
         * Each getter reads the provider when the client asks for it, so host changes such as a
         * new session key show up in the next request. Null strings from the Java provider become
         * empty.
         */
        override fun getAppId(): String = provider.appPlatformID.toString()
        override fun getDeviceId(): String = provider.deviceId ?: ""
        override fun getSessionKey(): String = provider.sessionKey ?: ""
        override fun getChannel(): String = provider.channel ?: ""
        override fun getUid(): Long = provider.uid
        override fun getStage(): Int = provider.stage
        override fun getLang(): String = provider.lang ?: ""
        /**
         * Keys and values are turned into strings with toString, so a Long value 5 becomes "5" and
         * a null value becomes "null"; a null map gives an empty one.
         */
        override fun getExtra(): Map<String, String> =
            provider.extraMap?.entries?.associate { it.key.toString() to it.value.toString() } ?: emptyMap()
    }

    /** The play info of one request: the first record of the structure list for its song or segment. */
    suspend fun fetchSongPlayInfo(param: ConchSongResourceParam, traceID: String): Result<SongPlayInfo> {
        val segment = param.resourceScope == ConchResourceScope.SEGMENT
        // In segment scope the segment id is sent, falling back to the song id when none is given;
        // in song scope segmentID is ignored.
        val id = if (segment) param.segmentID ?: param.songID else param.songID
        // Only the first record is used. An empty or null source list becomes a failure carrying
        // NETWORK_SONG_PLAY_INFO_FAILED, which mapCatching keeps inside the Result instead of
        // throwing it.
        return fetchSongStructureList(listOf(id), if (segment) "SEGMENT" else "SONG", traceID).mapCatching { data ->
            data.sourceList?.firstOrNull() ?: throw ConchErrorException(
                ConchErrorCode.NETWORK_SONG_PLAY_INFO_FAILED.value,
                "songPlayInfo missing | id=$id"
            )
        }
    }

    /** The play records of the ids, in their order; a failed call gives a ConchErrorException. */
    suspend fun fetchSongStructureList(
        ids: List<String>,
        structureType: String,
        traceID: String
    ): Result<ResponseGetSongStructureList> {
        // With no provider the call fails at once with INVALID_PARAM, before any network work.
        val provider = headerProvider ?: return Result.failure(
            ConchErrorException(ConchErrorCode.INVALID_PARAM.value, "ConchNetwork not initialized")
        )
        return suspendCancellableCoroutine { continuation ->
            try {
                val client = ITClient()
                client.headerProvider(ConchHeader(provider))
                // The anonymous TypeToken subclass keeps the full generic type, so the response
                // can be parsed into an ITResponse of the list type.
                val type = object : TypeToken<ITResponse<ResponseGetSongStructureList>>() {}.type
                val requester = Requester(
                    GET_SONG_STRUCTURE_LIST_PATH,
                    mapOf("request" to RequestGetSongStructureList(ids, structureType)),
                    type
                )
                val future = client.enqueue(requester, object : MethodCallback<ITResponse<ResponseGetSongStructureList>> {
                    override fun onSuccess(result: ITResponse<ResponseGetSongStructureList>) {
                        val data = result.data
                        // Success needs both code 0 and a body; code 0 with null data still fails,
                        // carrying code 0 and the server message.
                        val reply = if (result.code == 0 && data != null) {
                            Result.success(data)
                        } else {
                            Result.failure(ConchErrorException(result.code, result.msg))
                        }
                        // Resumes only while the coroutine is still waiting, so a callback
                        // arriving after cancellation does nothing.
                        if (continuation.isActive) continuation.resume(reply)
                    }

                    override fun onError(e: Exception) {
                        // Transport errors keep the client's own code when they are an
                        // ITException, and get UNDEFINED otherwise.
                        val code = if (e is ITException) e.code else ConchErrorCode.UNDEFINED.value
                        if (continuation.isActive) continuation.resume(Result.failure(ConchErrorException(code, e.message)))
                    }
                })
                // Cancelling the coroutine also cancels the queued request through the future
                // returned by enqueue.
                continuation.invokeOnCancellation { future.cancel() }
            } catch (e: Exception) {
                // An exception while building or enqueueing the request is logged and turned into
                // an UNDEFINED failure.
                logE(TAG, "[TraceID:$traceID] fetchSongStructureList failed", e)
                if (continuation.isActive) {
                    continuation.resume(Result.failure(ConchErrorException(ConchErrorCode.UNDEFINED.value, e.message)))
                }
            }
        }
    }
}
