package com.zentezo.hy.live.component.roomPendant.luckyBag.network.contract

import com.zentezo.hy.live.component.roomPendant.luckyBag.network.model.LiveRoomPendantLuckyBagAudienceResultBizModel
import com.zentezo.hy.live.component.roomPendant.luckyBag.network.model.LiveRoomPendantLuckyBagBizModel

/**
 * 主播和用户直播间幸运袋网络请求契约类
 */
interface LiveRoomPendantLuckyBagNetworkContract {

    /**
     * 获取幸运袋任务信息
     *
     * @param liveId 直播间id
     * @param luckyBagId 幸运袋id
     * @param sceneType 进入场景
     * @param callBack 请求结果回调
     */
    fun fetchLuckyBagTaskInfo(liveId: Long, luckyBagId: Long, sceneType: Int, callBack: (LiveRoomPendantLuckyBagBizModel) -> Unit)

    /**
     * 获取幸运袋领取用户列表
     *
     * @param performanceId 表演id
     * @param luckyBagId 幸运袋id
     * @param callBack 请求结果回调
     */
    fun fetchLuckyBagAudience(performanceId: String, luckyBagId: Long, callBack: (LiveRoomPendantLuckyBagAudienceResultBizModel) -> Unit)

    /**
     * 关注或取消关注
     * @param userId 用户id
     * @param operation 操作类型
     */
    fun followUser(liveId: Long, userId: Long, operation: Int, callback: ((Boolean) -> Unit)?)
}
