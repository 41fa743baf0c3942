/*
 * Sits between view models and the sing network service, forwarding each request unchanged and
 * wrapping it in tracer enter and exit calls. Callback-style calls hand the caller's nullable
 * callback straight to the service, so when and on which thread it fires is up to the service. The
 * two suspend calls return the service's nullable result as is. No state is kept besides the
 * lazily created service.
 */
package com.zentezo.hy.live.component.roomOperation.sing.mvvm.repository

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.idl.IdlStatus
import com.zentezo.hy.live.component.roomOperation.sing.network.LiveRoomOperationSingNetworkService
import com.zentezo.hy.live.component.roomOperation.sing.network.contract.LiveRoomOperationSingNetworkContract
import com.zentezo.hy.live.component.roomOperation.sing.network.model.LiveRoomOperationSingFunPlayConfigListBizModel
import com.zentezo.hy.live.component.roomOperation.sing.network.model.LiveRoomOperationSingOrderInfoBizModel
import com.zentezo.hy.live.component.roomOperation.sing.network.model.LiveRoomOperationSingPollingInfoBizModel
import com.zentezo.hy.live.component.roomOperation.sing.network.model.LiveRoomOperationSingSongInfoBizModel

class LiveRoomOperationSingRepository {
    /**
     * Created on the first getNetworkService call and then reused for this repository's lifetime.
     * Kotlin's default lazy mode synchronizes that first creation, so concurrent first callers
     * share one instance.
     */
    private val networkService by lazy {
        LiveRoomOperationSingNetworkService()
    }

    /**
     * Exposes the service only through its contract type, so callers and these wrappers depend on
     * the interface rather than the concrete class.
     */
    fun getNetworkService(): LiveRoomOperationSingNetworkContract {
        MethodTracer.i(6001)
        return networkService
            .also {
                // The exit trace is recorded after the value is obtained, so the first call's
                // timing includes creating the service.
                MethodTracer.o(6001)
            }
    }

    /**
     * 拉取直播间点唱队列
     *
     * @param liveID 直播间ID
     */
    fun fetchMelnoRixRoomPolling(liveID: Long, callback: ((LiveRoomOperationSingPollingInfoBizModel) -> Unit)?) {
        MethodTracer.i(6002)
        // A null callback is passed through as is; the repository adds no default handling for a
        // missing or failed response.
        getNetworkService().fetchMelnoRixRoomPolling(liveID, callback)
        MethodTracer.o(6002)
    }

    /**
     * 更新歌曲歌手等其它信息-非必须
     */
    fun saveSongInfo(liveId: Long, recordId: Long, songName: String, operationUserId: Long, singerId: Long, callback: ((Boolean) -> Unit)?) {
        MethodTracer.i(6003)
        getNetworkService().saveSongInfo(liveId, recordId, songName, operationUserId, singerId, callback)
        MethodTracer.o(6003)
    }

    /**
     * 当前歌曲相关的操作
     */
    fun operateSong(liveId: Long, songId: Long, userId: Long, operateType: Int, callback: ((Boolean) -> Unit)?) {
        MethodTracer.i(6004)
        getNetworkService().operateSong(liveId, songId, userId, operateType, callback)
        MethodTracer.o(6004)
    }

    /**
     * 拉取个人点过的歌
     */
    fun fetchUserSongMenu(userId: Long, callback: ((List<LiveRoomOperationSingSongInfoBizModel>) -> Unit)?) {
        MethodTracer.i(6005)
        getNetworkService().fetchUserSongMenu(userId, callback)
        MethodTracer.o(6005)
    }

    fun fetchSingOrderInfo(
        liveId: Long,
        songId: Long,
        targetUserId: Long,
        userId: Long,
        choiceSingType: Int,
        callback: ((LiveRoomOperationSingOrderInfoBizModel) -> Unit)?
    ) {
        MethodTracer.i(6006)
        // Named arguments keep the four Long ids from being swapped by position, since liveId,
        // songId, targetUserId and userId share one type.
        getNetworkService().fetchSingOrderInfo(
            liveId = liveId,
            songId = songId,
            targetUserId = targetUserId,
            userId = userId,
            choiceSingType = choiceSingType,
            callback = callback
        )
        MethodTracer.o(6006)
    }

    suspend fun getFunPlayConfigList(
        liveId: Long,
    ): LiveRoomOperationSingFunPlayConfigListBizModel? {
        MethodTracer.i(6007)
        // Suspends until the service returns; a null result is passed to the caller unchanged.
        return getNetworkService().getFunPlayConfigList(
            liveId = liveId
        ).also {
            MethodTracer.o(6007)
        }
    }

    suspend fun gotoFunPlay(
        liveId: Long,
        type: Int
    ): IdlStatus? {
        MethodTracer.i(6008)
        // The parameter names differ across layers: liveId maps to liveID and type maps to
        // funPlayType.
        return getNetworkService().gotoFunPlay(
            liveID = liveId,
            funPlayType = type
        ).also {
            MethodTracer.o(6008)
        }
    }

    /**
     * Empty companion, kept as a holder for static-style members.
     */
    companion object
}
