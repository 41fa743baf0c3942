package com.zentezo.zalnera.socialbusiness.kotlin.user_business.manager.interf

import com.zentezo.zalnera.ZalneRaBusiness

/**
 * Social 用户业务处理组件
 */
interface ISocialUserBusinessComponent {

    // region 消息配置类接口 处理

    /**
     * 获取消息列表数据
     */
    suspend fun requestGetMessageList(
        type: Int,
        refreshType: Int,
        performanceId: String
    ): ZalneRaBusiness.ResponsePPGetMessageList


    // endregion

    // region 自定义编号接口 处理

    /**
     * 获取自定义编号的管理列表
     */
    suspend fun requestCustomManagerList(): ZalneRaBusiness.ResponsePPCustomManageList

    // endregion

    // region 关注、粉丝接口 处理

    /*
    关注、取消关注
     */
    suspend fun requestFollowUser(
        userId: Long,
        operation: Int,         //1: 关注，其他: 取消关注
    ): ZalneRaBusiness.ResponsePPFollowUser


    /*
     * 聊天对象的相关信息
     */
    suspend fun requestUserTargetInfo(
        fromUserId: Long,
        targetUserId: Long,
        scene: Int
    ): ZalneRaBusiness.ResponsePPUserTargetInfo

    /**
     * 获取“双方”关系
     */
    suspend fun requestUserRelationshipList(
        targetUserId: Long,
        relation: Int,
        count: Int,
        performanceId: String
    ): ZalneRaBusiness.ResponsePPRelatedUserList?

    /**
     * 获取用户状态
     */
    suspend fun requestUserStatusList(
        targetUsers: List<Long>,
        isShowUserInfo: Boolean
    ): ZalneRaBusiness.ResponsePPUserStatusList?


    /**
     * 用户关系
     */
    suspend fun requestUserRelations(
        userId: Long,
        targetUsers: List<Long>,
        relation: Int
    ): ZalneRaBusiness.ResponsePPUserRelations?

    /**
     * 查询加好友信息
     */
    suspend fun requestUserPlusInfo(
        targetUserId: Long
    ): ZalneRaBusiness.ResponsePPUserPlusInfo?

    /**
     * 私聊状态
     */
    suspend fun requestGetPrivateChatStatus(toUserId: Long,rFlag:Int): ZalneRaBusiness.ResponseLZPPGetPrivateChatStatus?

    /**
     * 获取最近访客列表
     */
    suspend fun requestRecentVisitorList(): ZalneRaBusiness.ResponseRecentVisitorList?

    // endregion
}
