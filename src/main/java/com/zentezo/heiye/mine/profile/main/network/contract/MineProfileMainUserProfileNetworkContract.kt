package com.zentezo.heiye.mine.profile.main.network.contract

import com.zentezo.hy.common.idl.IdlStatus
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPFollowUser
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPGetUserBlackRelation
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPPlayerMediaList
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPUserOperateBlacklist
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPUserPlusInfo
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPUserTargetInfo
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf
import fm.lizhi.hy.user.protocol.service.UserActionOperationResponse

/**
 * Description:移动端-主页-mine-用户信息请求契约
 */
interface MineProfileMainUserProfileNetworkContract {

    /**
     * 请求人物信息
     * @param userId Long 用户ID
     * @param scene Int 请求场景
     * @return ResponsePPUserPlusInfo?
     */
    suspend fun requestUserBaseInfo(
        userId: Long,
        scene: Int
    ): ResponsePPUserPlusInfo

    /**
     * 移除当前登录用户与别的用户的粉丝关系
     * @param userId Long
     * @return ITResponse<UserActionOperationResponse>?
     */
    suspend fun requestRemoveFans(userId: Long): ITResponse<UserActionOperationResponse>

    /**
     * 请求播放列表
     * @param userId Long
     * @return ResponsePPPlayerMediaList?
     */
    suspend fun requestPlayMediaList(userId: Long): ResponsePPPlayerMediaList

    /**
     * 请求直播用户动作
     * @param userId Long
     * @return ResponseLiveUserDoing?
     */
    suspend fun requestLiveUserDoing(userId: Long): LZLiveBusinessPtlbuf.ResponseLiveUserDoing

    /**
     * 请求操作黑名单
     * @param userId Long
     * @param operator Int
     * @return ResponsePPUserOperateBlacklist?
     */
    suspend fun requestUserOperationBlackList(
        userId: Long,
        operator: Int
    ): ResponsePPUserOperateBlacklist

    /**
     * 请求用户黑名单关系检测
     * @param userId Long
     * @return ResponsePPGetUserBlackRelation?
     */
    suspend fun requestUserBlackRelation(
        userId: Long
    ): ResponsePPGetUserBlackRelation

    /**
     * 请求关注或取消关注用户
     * @param isFollow Boolean
     * @param userId Long
     * @return ResponsePPFollowUser?
     */
    suspend fun requestFollowAndUnFollowUser(
        isFollow: Boolean,
        userId: Long
    ): ResponsePPFollowUser

    suspend fun requestUserTargetInfo(
        userId: Long
    ): ResponsePPUserTargetInfo

    suspend fun operateMusicClubManager(
        targetUserID: Long,
        operateType: Int,
        musicClubID: Long,
    ): IdlStatus
}
