/*
 * Implements the group network service. Each request goes through one shared SocialServiceClient,
 * and each caller lambda is wrapped in its own callback class that converts the reply. Join,
 * dissolve and kick all use groupMemberOperate and differ only in operation type 1, 2 or 3 and an
 * optional target user. Group info, edit and ban status each use their own request type. The
 * methods return nothing; results reach callers through the lambdas.
 */
package com.zentezo.heiye.hychat.network

import groupedit.GroupEditModel
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.hychat.conversation.HYChatConversationType
import com.zentezo.heiye.hychat.group.model.HYChatGroupChatInfoModel
import com.zentezo.heiye.hychat.network.model.HYChatSimpleResultResponse
import com.zentezo.heiye.hychat.network.model.HYChatUserBand
import com.zentezo.heiye.hychat.network.ext.withConfig
import fm.lizhi.hy.social.protocol.service.RequestEditGroupInfo
import fm.lizhi.hy.social.protocol.service.RequestGetGroupBaseInfo
import fm.lizhi.hy.social.protocol.service.RequestGroupMemberOperate
import fm.lizhi.hy.social.protocol.service.RequestUserChatBanStatus
import fm.lizhi.hy.social.protocol.service.SocialServiceClient

class HYChatGroupNetworkInnerServiceProvider : HYChatIGroupNetworkInnerService {
    /**
     * The client is created and configured by withConfig on first use and reused for every later
     * request of this instance. Kotlin's default lazy mode is synchronized, so concurrent first
     * calls still build a single client.
     */
    private val socialServiceClientHolder = lazy { SocialServiceClient().withConfig() }
    private fun getSocialServiceClient() = socialServiceClientHolder.value

    override fun createGroup(userId: String) {
        MethodTracer.i(52212)

        MethodTracer.o(52212)
    }

    // operation type 1
    override fun joinGroup(groupId: String, callback: (HYChatSimpleResultResponse) -> Unit) {
        MethodTracer.i(52213)
        // No target user is passed; of the three member operations, only kickGroup supplies one.
        getSocialServiceClient().groupMemberOperate(RequestGroupMemberOperate(groupId, 1, null), JoinGroupCallback(callback))
        MethodTracer.o(52213)
    }

    // operation type 2
    override fun dissolutionGroup(groupId: String, callback: (HYChatSimpleResultResponse) -> Unit) {
        MethodTracer.i(52214)
        getSocialServiceClient().groupMemberOperate(RequestGroupMemberOperate(groupId, 2, null), DissolutionGroupCallback(callback))
        MethodTracer.o(52214)
    }

    // operation type 3
    override fun kickGroup(groupId: String, userId: String, callback: (HYChatSimpleResultResponse) -> Unit) {
        MethodTracer.i(52215)
        // userId travels as the operation's target, the third argument of
        // RequestGroupMemberOperate.
        getSocialServiceClient().groupMemberOperate(RequestGroupMemberOperate(groupId, 3, userId), KickGroupCallback(callback))
        MethodTracer.o(52215)
    }

    override fun getGroupInfo(groupId: String, callback: (HYChatGroupChatInfoModel?) -> Unit) {
        MethodTracer.i(52216)
        getSocialServiceClient().getGroupBaseInfo(RequestGetGroupBaseInfo(groupId), GroupInfoCallback(callback))
        MethodTracer.o(52216)
    }

    override fun editGroupInfo(groupId: String, model: GroupEditModel, callback: (HYChatSimpleResultResponse) -> Unit) {
        MethodTracer.i(52217)
        // The edit model's avatar, name and announcement are passed by position after groupId, so
        // their order must match the RequestEditGroupInfo constructor.
        getSocialServiceClient().editGroupInfo(
                RequestEditGroupInfo(groupId, model.avatar, model.name, model.announcement)
                , EditGroupInfoCallback(callback)
        )
        MethodTracer.o(52217)
    }

    override fun getConversationBanState(targetId: String, type: HYChatConversationType, callback: (HYChatUserBand?) -> Unit) {
        MethodTracer.i(52218)
        // The request carries the conversation type's value, not the enum itself. On error,
        // ConversationBanStateCallback hands the lambda null.
        getSocialServiceClient().userChatBanStatus(RequestUserChatBanStatus(targetId, type.value), ConversationBanStateCallback(callback))
        MethodTracer.o(52218)
    }
}
