/*
 * Sends a live room's blind-date requests through one shared LiveServiceClient. Each method packs
 * its arguments into a request object and pairs it with a matching MethodCallback adapter, which
 * translates the server reply before calling the caller's lambda. Results arrive only through
 * those lambdas, so the methods return nothing and the reply comes after the call has returned.
 */
package com.zentezo.hy.live.service.roomDating.network

import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.live.component.common.bean.LiveBaseNetworkResponse
import com.zentezo.hy.live.service.roomDating.network.contract.LiveIDatingNetworkService
import com.zentezo.hy.live.service.roomDating.bean.response.MiteViaLoopingResponse
import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestBlindDateHeartChoice
import fm.lizhi.hy.live.protocol.service.RequestBlindDateOperate
import fm.lizhi.hy.live.protocol.service.RequestBlindDateReleaseHeartChoice
import fm.lizhi.hy.live.protocol.service.RequestGetBlindDateHeart

/**
 * <p>
 *     Description 直播盲约相关网络请求
 * </p>
 */
class MiteViaNetworkService: LiveIDatingNetworkService {

    /**
     * Built and configured on first use, then shared by every request; Kotlin's default lazy is
     * synchronized, so concurrent first calls still create only one client.
     */
    private val liveServiceClient: LiveServiceClient by lazy {
        LiveServiceClient().withConfig()
    }

    /**
     * 盲约操作
     * @param liveId 直播ID
     * @param operateType 操作类型
     * @param seat 进入麦序 所在麦位信息
     */
    override fun datingOperation(
        liveId: Long,
        operateType: Int,
        seat: Int,
        value: Int,
        callback: ((LiveBaseNetworkResponse) -> Unit)?,
    ) {
        // Arguments go into the request by position, in the order liveId, operateType, seat,
        // value; with a null callback the request is still sent but the reply is dropped.
        liveServiceClient.blindDateOperate(
            RequestBlindDateOperate(
                liveId,
                operateType,
                seat,
                value
            ), DatingOperationCallback(callback)
        )
    }

    /**
     * 获取直播间盲约信息
     */
    override fun fetchMiteViaPolling(liveId: Long, callback: ((MiteViaLoopingResponse) -> Unit)?) {
        liveServiceClient.getBlindDateHeart(RequestGetBlindDateHeart(liveId), FetchPollingCallback(callback))
    }

    /**
     * 选择心动
     * @param choice 选择类型
     * @param targetUserId 目标Id
     */
    override fun heartChoice(
        liveId: Long,
        choice: Int,
        targetUserId: Long,
        onSuccess: ((LiveBaseNetworkResponse) -> Unit)?,
        onError: ((String) -> Unit)?,
    ) {
        // Unlike the other methods, a failure here reaches the caller as text through onError
        // instead of only being logged.
        liveServiceClient.blindDateHeartChoice(
            RequestBlindDateHeartChoice(liveId, choice, targetUserId),
            HeartChoiceCallback(onSuccess, onError)
        )
    }

    /**
     * 公布选择结果
     * @param choice 选择类型
     */
    override fun publishChoice(liveId: Long, choice: Int, targetUserId: Long, callback: ((LiveBaseNetworkResponse) -> Unit)?) {
        liveServiceClient.blindDateRelaseHeartChoice(
            RequestBlindDateReleaseHeartChoice(liveId, choice, targetUserId),
            PublishChoiceCallback(callback)
        )
    }

}
