/*
 * Declares the relationship-chain requests that other modules call through this interface. Every
 * method is a suspend function, so it must be called from a coroutine. Each returns a nullable
 * ZalneRaBusiness response, so callers must handle null.
 */
package com.zentezo.hy.basic.router.provider.social

import com.zentezo.hy.basic.router.provider.IBaseService
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPCustomManageList
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPFollowUser
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPRelatedUserList
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPUserPlusInfo
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPUserStatusList
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPUserTargetInfo

/**
 * 关系链管理：操作与数据接口。
 */
interface ISocialManagerModuleService : IBaseService {

    /**
     * userId and operation are passed through unchanged; this interface does not define what each
     * operation value means.
     */
    suspend fun requestFollowUser(userId: Long, operation: Int): ResponsePPFollowUser?

    suspend fun requestUserStatusList(targetUsers: List<Long>, isShowUserInfo: Boolean): ResponsePPUserStatusList?

    suspend fun requestUserTargetInfo(fromUserId: Long, targetUserId: Long, scene: Int): ResponsePPUserTargetInfo?

    suspend fun requestUserPlusInfo(targetUserId: Long): ResponsePPUserPlusInfo?

    suspend fun requestUserRelationshipList(
        targetUserId: Long,
        relation: Int,
        count: Int,
        performanceId: String
    ): ResponsePPRelatedUserList?

    suspend fun requestCustomManagerList(): ResponsePPCustomManageList?
}
