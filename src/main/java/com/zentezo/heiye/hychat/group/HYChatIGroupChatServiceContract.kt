/*
 * Declares the module-internal group-chat operations on top of the base business contract. Results
 * come back asynchronously through non-null Kotlin lambdas typed to a response model rather than
 * through return values, and most changes to a group report a HYChatSimpleResultResponse.
 * createGroup takes only a user id and has no callback, so its caller gets no result through this
 * interface.
 */
package com.zentezo.heiye.hychat.group

import groupedit.GroupEditModel
import com.zentezo.heiye.hychat.chat.HYChatIBusinessBaseServiceContract
import com.zentezo.heiye.hychat.conversation.HYChatConversationType
import com.zentezo.heiye.hychat.group.model.HYChatGroupChatInfoModel
import com.zentezo.heiye.hychat.network.model.HYChatSimpleResultResponse
import com.zentezo.heiye.hychat.network.model.HYChatUserBand

/**
 * Internal, so it is only reachable inside this module; HYChatServiceManager hands out an instance
 * through getGroupChatServiceContract.
 */
internal interface HYChatIGroupChatServiceContract : HYChatIBusinessBaseServiceContract {

    /**
     * 创建群聊
     */
    fun createGroup(userId: String)

    /**
     * 获取群聊基础信息
     */
    fun getGroupInfo( groupId: String, callback: (HYChatGroupChatInfoModel) -> Unit )

    /**
     * 加入群聊
     */
    fun joinGroup( groupId: String, callback: (HYChatSimpleResultResponse) -> Unit )

    /**
     * 踢掉群聊里面的用户
     * @param [userId] 被删除的用户id
     */
    fun kickGroup( groupId: String, userId: String, callback: (HYChatSimpleResultResponse) -> Unit )

    /**
     * 修改群聊信息
     * @param [model] 修改对象
     * @param [callback] 回调
     */
    fun editGroupInfo( groupId: String, model: GroupEditModel, callback: (HYChatSimpleResultResponse) -> Unit )

    /**
     * 解散群
     */
    fun dissolutionGroup( groupId: String, callback: (HYChatSimpleResultResponse) -> Unit )

    /**
     * 获取会话禁言状态
     */
    fun getConversationBanState( targetId: String, conversationType: HYChatConversationType, callback: (HYChatUserBand) -> Unit )

}
