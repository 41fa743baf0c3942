/*
 * Declares the network calls for the quick-emotion room feature: fetching the emotion list through
 * a callback, loading the fun-play configuration, and starting a fun-play by type; both suspending
 * calls return nullable results, so callers must handle null.
 */
package com.zentezo.hy.live.component.roomOperation.quickEmotion.network.contract

import com.zentezo.hy.common.architecture.network.CommonArchitectureNetworkCallContract
import com.zentezo.hy.common.idl.IdlStatus
import com.zentezo.hy.live.component.roomOperation.quickEmotion.network.model.LiveRoomOperationQuickEmotionBizModel
import com.zentezo.hy.live.component.roomOperation.quickEmotion.network.model.LiveRoomOperationQuickEmotionFunPlayConfigListBizModel

/**
 * The list fetch reports through a callback, while the other two suspend and must run inside a
 * coroutine.
 */
interface LiveRoomOperationQuickEmotionNetworkContract {

    /**
     * 获取快捷表情列表
     *
     * @param liveId       直播间id
     * @param call         回调
     */
    fun fetchQuickEmotionList(
        liveId: Long,
        call: CommonArchitectureNetworkCallContract<List<LiveRoomOperationQuickEmotionBizModel>>
    )

    /**
     * 获取扯着玩配置列表
     * @param liveId 直播间id
     * @return  扯着玩配置列表
     */
    suspend fun getFunPlayConfigList(liveId: Long): LiveRoomOperationQuickEmotionFunPlayConfigListBizModel?

    /**
     * 跳转特殊玩法
     *
     * @param liveID          直播间id
     * @param funPlayType     特殊玩法类型
     */
    suspend fun gotoFunPlay(liveID: Long, funPlayType: Int): IdlStatus?

}
