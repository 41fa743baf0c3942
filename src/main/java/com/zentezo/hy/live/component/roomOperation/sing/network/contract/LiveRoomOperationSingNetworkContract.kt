/*
 * Sets the network operations the sing feature needs, in two styles. Five calls report results
 * through an optional callback: Unit for a polling snapshot, a Boolean for save and operate, a
 * list for the user's song menu, and an order-info model. The fun-play config and fun-play start
 * are suspend calls that return a nullable value instead.
 */
package com.zentezo.hy.live.component.roomOperation.sing.network.contract

import com.zentezo.hy.common.idl.IdlStatus
import com.zentezo.hy.live.component.roomOperation.sing.network.model.LiveRoomOperationSingFunPlayConfigListBizModel
import com.zentezo.hy.live.component.roomOperation.sing.network.model.LiveRoomOperationSingOrderInfoBizModel
import com.zentezo.hy.live.component.roomOperation.sing.network.model.LiveRoomOperationSingPollingInfoBizModel
import com.zentezo.hy.live.component.roomOperation.sing.network.model.LiveRoomOperationSingSongInfoBizModel

interface LiveRoomOperationSingNetworkContract {
    /**
     * 拉取直播间点唱队列
     *
     * @param liveId 直播间ID
     */
    fun fetchMelnoRixRoomPolling(liveId: Long, callback: ((LiveRoomOperationSingPollingInfoBizModel) -> Unit)?)

    /**
     * 更新歌曲歌手等其它信息-非必须
     */
    fun saveSongInfo(liveId: Long, recordId: Long, songName: String, operationUserId: Long, singerId: Long, callback: ((Boolean) -> Unit)?)

    /**
     * 当前歌曲相关的操作
     */
    fun operateSong(liveId: Long, songId: Long, userId: Long, operateType: Int, callback: ((Boolean) -> Unit)?)

    /**
     * 拉取个人点过的歌
     */
    fun fetchUserSongMenu(userId: Long, callback: ((List<LiveRoomOperationSingSongInfoBizModel>) -> Unit)?)

    /**
     * Four Long ids share one type here, so implementations and callers must keep their order
     * straight or use named arguments.
     */
    fun fetchSingOrderInfo(
        liveId: Long,
        songId: Long,
        targetUserId: Long,
        userId: Long,
        choiceSingType: Int,
        callback: ((LiveRoomOperationSingOrderInfoBizModel) -> Unit)?
    )

    /**
     * Null signals no usable config; callers must handle it rather than expect an empty model.
     */
    suspend fun getFunPlayConfigList(
        liveId: Long
    ): LiveRoomOperationSingFunPlayConfigListBizModel?

    suspend fun gotoFunPlay(
        liveID: Long,
        funPlayType: Int
    ): IdlStatus?
}
