/*
 * Declares the group operations a chat network layer must provide: dissolving, fetching info,
 * editing, joining, creating and kicking, plus reading a conversation's mute state. Every
 * operation except createGroup reports back through a callback rather than a return value, and the
 * info and mute-state lookups may deliver null.
 */
package com.zentezo.heiye.hychat.network

import groupedit.GroupEditModel
import com.zentezo.heiye.hychat.conversation.HYChatConversationType
import com.zentezo.heiye.hychat.group.model.HYChatGroupChatInfoModel
import com.zentezo.heiye.hychat.network.model.HYChatSimpleResultResponse
import com.zentezo.heiye.hychat.network.model.HYChatUserBand

interface HYChatIGroupNetworkInnerService {

    /**
     * 解散群
     */
    fun dissolutionGroup(groupId: String, callback: ((HYChatSimpleResultResponse) -> Unit))


    /**
     * 获取群聊信息
     */
    fun getGroupInfo(groupId: String, callback: ((HYChatGroupChatInfoModel?) -> Unit))

    /**
     * 获取会话禁言状态
     */
    fun getConversationBanState(targetId: String, conversationType: HYChatConversationType, callback: (HYChatUserBand?) -> Unit)


    /**
     * 编辑群资料
     */
    fun editGroupInfo(groupId: String, model: GroupEditModel, callback: ((HYChatSimpleResultResponse) -> Unit))

    /**
     * 加群
     */
    fun joinGroup(groupId: String, callback: ((HYChatSimpleResultResponse) -> Unit))


    /**
     * Takes no group id and no callback, so a caller gets no result from this operation.
     */
    fun createGroup(userId: String)

    /**
     * 踢出群员
     */
    fun kickGroup(groupId: String, userId: String, callback: ((HYChatSimpleResultResponse) -> Unit))

}
