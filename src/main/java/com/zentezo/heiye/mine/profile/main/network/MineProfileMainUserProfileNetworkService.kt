/*
 * Wraps each profile-related remote call in a suspend function that builds a request, sends it and
 * hands back the reply, with almost no business logic. Most methods share one path: a protobuf
 * request builder gets a fresh header from RequestHeaderBuilder and is paired with an empty
 * response builder in a PBCoTask. The task is tagged with an op code, sent asynchronously and
 * awaited on the caller's coroutine, and the filled response builder is built. Two methods instead
 * use the IDL clients held as fields: they call parse on the response, then return it as-is or
 * turn it into an IdlStatus.
 */
package com.zentezo.heiye.mine.profile.main.network

import com.zentezo.heiye.mine.profile.main.network.contract.MineProfileMainUserProfileNetworkContract
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.idl.IdlStatus
import com.zentezo.hy.common.idl.parse
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.itnet.remote.PBCoTask
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import fm.lizhi.hy.social.protocol.service.RequestOperateMusicClubRole
import fm.lizhi.hy.social.protocol.service.SocialServiceClient
import fm.lizhi.hy.user.protocol.service.UserActionOperationRequest
import fm.lizhi.hy.user.protocol.service.UserActionOperationResponse
import fm.lizhi.hy.user.protocol.service.UserServiceClient
import app.session2.RequestHeaderBuilder

/**
 *  des 用户个人信息接口Service，主要对请求结果进行直接数据转化，不处理业务逻辑
 */
class MineProfileMainUserProfileNetworkService:MineProfileMainUserProfileNetworkContract {

    // IDL 请求客户端
    private val userServiceClient = UserServiceClient().withConfig()

    /**
     * Both clients are configured once and reused for every call. This one serves only
     * operateMusicClubManager, while userServiceClient serves only requestRemoveFans.
     */
    private val socialServiceClient = SocialServiceClient().withConfig()

    /**
     * 获取用户信息
     * @param userId 用户ID
     * @param playMode 播放模式
     */
    override suspend fun requestUserBaseInfo(userId: Long, playMode: Int): ZalneRaBusiness.ResponsePPUserPlusInfo {
        val request = ZalneRaBusiness.RequestPPUserPlusInfo.newBuilder().apply {
            // The header is rebuilt on each call rather than cached, so every request carries the
            // header values current at send time.
            head = RequestHeaderBuilder.buildHead()
            targetId = userId
            mode = playMode
        }
        val response = PBCoTask(request, ZalneRaBusiness.ResponsePPUserPlusInfo.newBuilder()).apply {
            // The op code decides which remote operation handles the packet. Each method uses its
            // own value, and the response builder passed in must match the reply that operation
            // sends back.
            setOP(12338)
        }.sendAsync().await()
        // The builder passed to PBCoTask is the one filled with the reply, so building it yields
        // the server's answer for this user and play mode.
        return response.build()
    }

    override suspend fun requestPlayMediaList(userId: Long): ZalneRaBusiness.ResponsePPPlayerMediaList {
        val request = ZalneRaBusiness.RequestPPPlayerMediaList.newBuilder().apply {
            head = RequestHeaderBuilder.buildHead()
            this.userId = userId
        }
        val response =
            PBCoTask(request, ZalneRaBusiness.ResponsePPPlayerMediaList.newBuilder()).apply {
                setOP(12404)
            }.sendAsync().await()

        return response.build()
    }

    override suspend fun requestUserTargetInfo(userId: Long): ZalneRaBusiness.ResponsePPUserTargetInfo {
        val request = ZalneRaBusiness.RequestPPUserTargetInfo.newBuilder().apply {
            head = RequestHeaderBuilder.buildHead()
            // Platform is fixed to 1, and the table comes from the current session, so the result
            // depends on session state at the moment of the call.
            platform = 1
            target = userId
            targetTable =
                SessionManager.getSessionHelper().getTable()
        }
        val response =
            PBCoTask(request, ZalneRaBusiness.ResponsePPUserTargetInfo.newBuilder()).apply {
                setOP(12337)
            }.sendAsync().await()
        return response.build()
    }

    override suspend fun requestLiveUserDoing(userId: Long): LZLiveBusinessPtlbuf.ResponseLiveUserDoing {
        val request = LZLiveBusinessPtlbuf.RequestLiveUserDoing.newBuilder().apply {
            head = RequestHeaderBuilder.buildHead()

            // The request takes a repeated id list; only the one requested user is added here.
            addUserIds(userId)
        }
        val response =
            PBCoTask(request, LZLiveBusinessPtlbuf.ResponseLiveUserDoing.newBuilder()).apply {
                setOP(4836)
            }.sendAsync().await()
        return response.build()
    }

    override suspend fun requestUserBlackRelation(userId: Long): ZalneRaBusiness.ResponsePPGetUserBlackRelation {
        val request =
            ZalneRaBusiness.RequestPPGetUserBlackRelation.newBuilder().apply {
                head = RequestHeaderBuilder.buildHead()
                targetId = userId
            }
        val response = PBCoTask(
            request,
            ZalneRaBusiness.ResponsePPGetUserBlackRelation.newBuilder()
        ).apply {
            setOP(12440)
        }.sendAsync().await()
        return response.build()
    }

    override suspend fun requestUserOperationBlackList(userId: Long, isBlack: Int): ZalneRaBusiness.ResponsePPUserOperateBlacklist {
        val request = ZalneRaBusiness.RequestPPUserOperateBlacklist.newBuilder().apply {
            head = RequestHeaderBuilder.buildHead()
            targetId = userId
            // The Int is passed through unchanged, so the caller alone chooses which value adds or
            // removes the block.
            isAddBlack = isBlack
        }
        val response =
            PBCoTask(request, ZalneRaBusiness.ResponsePPUserOperateBlacklist.newBuilder()).apply {
                setOP(12439)
            }.sendAsync().await()
        return response.build()
    }

    override suspend fun requestFollowAndUnFollowUser(isFollow: Boolean, userId: Long): ZalneRaBusiness.ResponsePPFollowUser {
        val request = ZalneRaBusiness.RequestPPFollowUser.newBuilder().apply {
            head = RequestHeaderBuilder.buildHead()
            followId = userId
            // A true flag sends 1 and a false flag sends 2, while type is always 1 for both.
            operate = if (isFollow) 1 else 2
            type = 1
        }
        val response =
            PBCoTask(request, ZalneRaBusiness.ResponsePPFollowUser.newBuilder()).apply {
                setOP(12340)
            }.sendAsync().await()
        return response.build()
    }

    /**
     * Calls userActionOperation with operationType 1 for the target user and returns the raw
     * ITResponse to the caller.
     */
    override suspend fun requestRemoveFans(userId: Long): ITResponse<UserActionOperationResponse> {
        val response = userServiceClient.userActionOperation(
            UserActionOperationRequest(
                targetUserId = userId,
                operationType = 1
            )
        )
        // The result of parse is not used; the same response object is returned afterwards either
        // way.
        response.parse()
        return response
    }

    override suspend fun operateMusicClubManager(clubId: Long, operation: Int, memberId: Long): IdlStatus {
        val request = RequestOperateMusicClubRole(clubId, operation, memberId)
        val response = socialServiceClient.operateMusicClubRole(request)
        // The response is parsed before its data is read for a prompt or its code and message are
        // copied.
        response.parse()
        // 服务端下发提示时展示
        if (response.data?.prompt != null) {
            PromptUtil.getInstance().showPromptFromProto(response.data?.prompt)
        }
        // 本地协议转化为公共协议的形式
        return IdlStatus(response.code, response.msg)
    }
}
