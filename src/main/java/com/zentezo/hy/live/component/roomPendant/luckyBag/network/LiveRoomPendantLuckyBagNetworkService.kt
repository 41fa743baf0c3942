/*
 * Issues the lucky bag requests for the live room pendant and returns each result through a
 * caller-supplied lambda. Task info and audience lookups share one lazily built service client.
 * Each lookup is wrapped in a callback object that keeps luckyBagId for the resulting model.
 * Follow and unfollow go through the user repository as an Rx stream observed on the main thread,
 * where the prompt is shown and success is reported as a boolean.
 */
package com.zentezo.hy.live.component.roomPendant.luckyBag.network

import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.live.component.common.base.LiveBaseNetworkService
import com.zentezo.hy.live.component.common.base.LiveBaseObserver
import com.zentezo.hy.live.component.roomPendant.luckyBag.network.contract.LiveRoomPendantLuckyBagNetworkContract
import com.zentezo.hy.live.component.roomPendant.luckyBag.network.model.LiveRoomPendantLuckyBagAudienceResultBizModel
import com.zentezo.hy.live.component.roomPendant.luckyBag.network.model.LiveRoomPendantLuckyBagBizModel
import com.zentezo.hy.live.service.roomMember.mvp.repository.LiveUserRepository
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPFollowUser
import app.live.roommember.LiveFollowUserConverter
import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestGetLuckyBagAudience
import fm.lizhi.hy.live.protocol.service.RequestGetLuckyBagTaskInfo
import scheduler.SchedulerProvider

/**
 * 主播和用户直播间幸运袋请求service
 */
class LiveRoomPendantLuckyBagNetworkService : LiveBaseNetworkService(), LiveRoomPendantLuckyBagNetworkContract {

    /**
     * Built on first use and shared by both fetch methods.
     */
    private val mLiveServiceClient by lazy { LiveServiceClient().withConfig() }

    private val mLiveUserRepository by lazy { LiveUserRepository() }

    /**
     * 获取幸运袋任务信息
     *
     * @param liveId 直播间id
     * @param luckyBagId 幸运袋id
     * @param callBack 请求结果回调
     */
    override fun fetchLuckyBagTaskInfo(
        liveId: Long,
        luckyBagId: Long,
        sceneType: Int,
        callBack: (LiveRoomPendantLuckyBagBizModel) -> Unit
    ) {
        // Sends the value from getAppSmId along with liveId, luckyBagId and sceneType; callBack
        // fires only on success, so a failed request leaves the caller without a result.
        mLiveServiceClient.getLuckyBagTaskInfo(RequestGetLuckyBagTaskInfo(liveId, luckyBagId, sceneType, ModuleServiceUtil.HostService.instance.getAppSmId()), LiveRoomPendantLuckyBagTaskInfoCallback(callBack, luckyBagId))
    }

    /**
     * 获取幸运袋领取用户列表
     *
     * @param performanceId 表演id
     * @param luckyBagId 幸运袋id
     * @param callBack 请求结果回调
     */
    override fun fetchLuckyBagAudience(performanceId: String, luckyBagId: Long, callBack: (LiveRoomPendantLuckyBagAudienceResultBizModel) -> Unit) {
        // The request takes luckyBagId before performanceId, the reverse of this method's
        // parameter order.
        mLiveServiceClient.getLuckyBagAudience(RequestGetLuckyBagAudience(luckyBagId, performanceId), LiveRoomPendantLuckyBagAudienceCallback(callBack, luckyBagId))
    }

    /**
     * 关注或取消关注
     * @param userId 用户id
     * @param operation 操作类型
     */
    override fun followUser(liveId: Long, userId: Long, operation: Int, callback: ((Boolean) -> Unit)?) {
        mLiveUserRepository.fetchLiveFollowUser(liveId, userId, operation)
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(object : LiveBaseObserver<ResponsePPFollowUser>(this) {
                override fun handleResponse(resp: ResponsePPFollowUser) {
                    val followUser = LiveFollowUserConverter.toLiveFollowUserResponse(resp)
                    followUser.prompt?.showPrompt()
                    // Only an rcode of 0 reports true; a prompt that is present is shown before
                    // the callback whatever the code.
                    callback?.invoke(followUser.rcode == 0)
                }
            })
    }
}
