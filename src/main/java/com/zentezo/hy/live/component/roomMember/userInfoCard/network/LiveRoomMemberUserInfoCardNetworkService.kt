/*
 * Sends three requests for the user info card and hands each result to a block. The user info
 * request asks only for the target user and picks that user out of the returned list. The gift
 * wall and interact gift requests share one asset client. They map the reply through the models'
 * from only when the reply code is 0. Errors and non-zero codes both come back as null, so a
 * caller cannot tell them apart.
 */
package com.zentezo.hy.live.component.roomMember.userInfoCard.network

import com.zentezo.hy.basic.temp.live.bean.LiveUser
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.live.component.roomMember.userInfoCard.network.contract.LiveRoomMemberUserInfoCardNetworkContract
import com.zentezo.hy.live.component.roomMember.userInfoCard.network.model.LiveRoomMemberUserInfoCardGiftWallBizModel
import com.zentezo.hy.live.component.roomMember.userInfoCard.network.model.LiveRoomMemberUserInfoCardInteractSkillBizModel
import com.zentezo.hy.live.service.roomMember.network.LiveUserInfoNetworkService
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import fm.lizhi.hy.asset.protocol.service.RequestGiftWallInfo
import fm.lizhi.hy.asset.protocol.service.RequestInteractGiftList
import fm.lizhi.hy.asset.protocol.service.ResponseGiftWallInfo
import fm.lizhi.hy.asset.protocol.service.ResponseInteractGiftList
import fm.lizhi.hy.asset.protocol.service.UserAssetServiceClient

/**
 * 个人信息卡片网络服务：用户信息、礼物墙、互动技能礼物。失败时回调 null。
 */
class LiveRoomMemberUserInfoCardNetworkService : LiveRoomMemberUserInfoCardNetworkContract {

    /**
     * Built with withConfig on first use and shared by the gift wall and interact gift calls.
     */
    private val mUserAssetService by lazy {
        UserAssetServiceClient().withConfig()
    }

    private val mLiveUserInfoNetworkService by lazy {
        LiveUserInfoNetworkService()
    }

    override fun getLiveUserInfo(
        liveId: Long,
        njId: Long,
        targetUserId: Long,
        block: (LiveUser?) -> Unit
    ) {
        // A null response, a null list, or a list without the target id all give null.
        mLiveUserInfoNetworkService.fetchLiveUserInfo(liveId, njId, listOf(targetUserId)) { response ->
            block(response?.userList?.firstOrNull { it.id == targetUserId })
        }
    }

    override fun getGiftWallData(
        liveId: Long,
        userId: Long,
        block: (LiveRoomMemberUserInfoCardGiftWallBizModel?) -> Unit
    ) {
        // The request takes userId before liveId, the reverse of this method's parameter order.
        mUserAssetService.getGiftWallInfo(
            RequestGiftWallInfo(userId, liveId),
            object : MethodCallback<ITResponse<ResponseGiftWallInfo?>> {
                override fun onSuccess(result: ITResponse<ResponseGiftWallInfo?>) {
                    block(if (result.code == 0) LiveRoomMemberUserInfoCardGiftWallBizModel.from(result.data) else null)
                }

                override fun onError(e: Exception) {
                    block(null)
                }
            })
    }

    override fun getInteractSkillGiftList(
        njId: Long,
        liveId: Long,
        block: (LiveRoomMemberUserInfoCardInteractSkillBizModel?) -> Unit
    ) {
        // Only the host and room ids are sent; the request's last two fields are passed as null.
        mUserAssetService.interactGiftList(
            RequestInteractGiftList(njId, liveId, null, null),
            object : MethodCallback<ITResponse<ResponseInteractGiftList?>> {
                override fun onSuccess(result: ITResponse<ResponseInteractGiftList?>) {
                    block(if (result.code == 0) LiveRoomMemberUserInfoCardInteractSkillBizModel.from(result.data) else null)
                }

                override fun onError(e: Exception) {
                    block(null)
                }
            })
    }
}
