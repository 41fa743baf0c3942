/*
 * Converts group-chat network responses and models into the app's beans and into protobuf Prompt
 * messages. Most converters accept null input and return a bean left at its defaults instead of
 * null. Absent numeric fields become 0. Compound results reuse the smaller converters: biz info
 * calls the member-list and pay-info converters, each member calls the noble-icon converter, and
 * the result responses call one of the two prompt converters. No state is kept between calls.
 */
package app.groupchat

import com.zentezo.heiye.hychat.group.model.HYChatGroupChatInfoModel
import com.zentezo.heiye.hychat.network.model.HYChatPrompt
import com.zentezo.heiye.hychat.network.model.HYChatSimpleResultResponse
import com.zentezo.hy.basic.common.bean.BaseUserNobleIcon
import com.zentezo.itnet.lthrift.service.ITResponse
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.SocialPayInfo
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.SocialGroupMemberBean
import com.dorvinia.cylavik.socialbusiness.common.bean.SocialSimpleResultResponse
import com.dorvinia.cylavik.socialbusiness.groupchat.bean.SocialGroupChatBasicInfo
import com.dorvinia.cylavik.socialbusiness.groupchat.bean.SocialGroupChatBizInfo
import com.dorvinia.cylavik.socialbusiness.groupchat.bean.SocialGroupMemberBizInfo

import fm.lizhi.hy.asset.protocol.GroupMember
import fm.lizhi.hy.asset.protocol.GroupNobleIcon
import fm.lizhi.hy.asset.protocol.GroupPayInfo
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.social.protocol.service.ResponseGetGroupBizInfo
import fm.lizhi.hy.social.protocol.service.ResponseGetGroupMemberIdentity
import fm.lizhi.hy.social.protocol.service.ResponseGetGroupMembers
import fm.lizhi.hy.social.protocol.service.ResponseGroupMemberRenew

internal object GroupProtocolMapper {
    /**
     * Returns null rather than an empty list when members is null. Otherwise each element goes
     * through toGroupMemberBean, in order.
     */
    fun toGroupMemberBeans(members: List<GroupMember>?): List<SocialGroupMemberBean>? {
        return members?.map {
            toGroupMemberBean(it)
        }
    }

    fun toGroupChatBizInfo(info: ResponseGetGroupBizInfo?): SocialGroupChatBizInfo {
        // A null info gives a default bean, not null. The two lengths fall back to 0 when absent.
        return SocialGroupChatBizInfo().also { result ->
            if (info == null) return@also
            result.groupId = info.groupId
            result.groupNameLength = info.groupNameLength?.toInt() ?: 0
            result.action = info.action
            result.groupMembers = toGroupMemberBeans(info.groupMembers)
            result.payInfo = toPayInfoBean(info.payInfo)
            result.groupAnnouncementLength = info.groupAnnouncementLength?.toInt() ?: 0
        }
    }

    fun toGroupChatBasicInfo(model: HYChatGroupChatInfoModel?): SocialGroupChatBasicInfo {
        return SocialGroupChatBasicInfo().also { result ->
            if (model == null) return@also
            result.groupId = model.groupId
            result.groupName = model.groupName
            result.groupAvatarUrl = model.groupAvatarUrl
            result.groupOwnerId = model.groupOwnerId
            result.groupAnnouncement = model.groupAnnouncement
            result.totalMemberCount = model.totalMemberCount
            result.inGroupStatusType = model.inGroupStatusType
            result.groupStatus = model.groupStatus
        }
    }

    fun toRenewSimpleResultResponse(response: ITResponse<*>): SocialSimpleResultResponse {
        return SocialSimpleResultResponse().also { result ->
            result.code = response.code
            // A missing msg becomes an empty string.
            result.message = response.msg ?: ""

            // The nullable cast lets a response without data produce a default Prompt. Data of any
            // other type throws ClassCastException.
            val renewResult = response.data as ResponseGroupMemberRenew?
            result.prompt = toPromptProto(renewResult?.prompt)
        }
    }

    /**
     * A response without data or members gives an empty list. Fields the server leaves out keep
     * the bean's defaults.
     */
    fun toGroupMemberList(response: ITResponse<ResponseGetGroupMembers>): List<SocialGroupMemberBizInfo> {
        return response.data?.groupMembers?.map { member ->
            SocialGroupMemberBizInfo().also { result ->
                member.band?.let { result.band = it }
                member.userId?.let { result.userId = it }
                member.avatarUrl?.let { result.avatarUrl = it }
                member.identityType?.let { result.identityType = it }
                member.name?.let { result.name = it }
                member.gender?.let { result.gender = it }
            }
        } ?: emptyList()
    }

    /**
     * A response without data or identity gives -1, the value the group dialogs treat as unknown.
     */
    fun toGroupUserIdentity(response: ITResponse<ResponseGetGroupMemberIdentity>): Int {
        return response.data?.identityType ?: -1
    }

    /**
     * Code and message are copied as they are. The prompt comes from the chat-network prompt
     * converter.
     */
    fun toSimpleResultResponse(data: HYChatSimpleResultResponse): SocialSimpleResultResponse {
        return SocialSimpleResultResponse().also { result ->
            result.code = data.code
            result.message = data.message
            result.prompt = toChatPromptProto(data.prompt)
        }
    }

    /**
     * Identity and gender fall back to 0 when missing. The noble icon is always a bean, left empty
     * when the member has none. A null member gives a bean at its defaults.
     */
    fun toGroupMemberBean(member: GroupMember?): SocialGroupMemberBean {
        return SocialGroupMemberBean().also { result ->
            if (member == null) return@also
            result.band = member.band
            result.userId = member.userId
            result.avatarUrl = member.avatarUrl
            result.identityType = member.identityType?.toInt() ?: 0
            result.name = member.name
            result.gender = member.gender?.toInt() ?: 0
            result.nobleIcon = toNobleIconBean(member.nobleIcon)
        }
    }

    fun toPayInfoBean(info: GroupPayInfo?): SocialPayInfo {
        return SocialPayInfo().apply {
            if (info != null) {
                // A null info leaves coin, day and expiry at the bean defaults. Each missing field
                // on its own falls back to 0.
                cyclerCoin = info.cyclerCoin?.toInt() ?: 0
                cyclerDay = info.cyclerDay?.toInt() ?: 0
                expireTime = info.expireTime?.toLong() ?: 0
            }
        }
    }

    /**
     * Returns an empty icon rather than null. A missing aspect becomes 0f.
     */
    fun toNobleIconBean(icon: GroupNobleIcon?): BaseUserNobleIcon {
        val result = BaseUserNobleIcon()
        if (icon != null) {
            result.url = icon.url
            result.aspect = icon.aspect?.toFloat() ?: 0f
        }
        return result
    }

    /**
     * A null prompt yields an empty Prompt. A missing type becomes 0, and null or empty msg and
     * action stay unset on the builder, so the message never carries them.
     */
    fun toChatPromptProto(prompt: HYChatPrompt?): LZModelsPtlbuf.Prompt {
        return LZModelsPtlbuf.Prompt.newBuilder().also { result ->
            if (prompt == null) return@also
            result.setType(prompt.type?.toInt() ?: 0)
            if (!prompt.msg.isNullOrEmpty()) {
                result.setMsg(prompt.msg)
            }
            if (!prompt.action.isNullOrEmpty()) {
                result.setAction(prompt.action)
            }
        }.build()
    }

    /**
     * Same as toChatPromptProto, except that this Prompt's type is passed through without
     * conversion or a fallback.
     */
    fun toPromptProto(prompt: Prompt?): LZModelsPtlbuf.Prompt {
        return LZModelsPtlbuf.Prompt.newBuilder().also { result ->
            if (prompt == null) return@also
            result.setType(prompt.type)
            if (!prompt.msg.isNullOrEmpty()) {
                result.setMsg(prompt.msg)
            }
            if (!prompt.action.isNullOrEmpty()) {
                result.setAction(prompt.action)
            }
        }.build()
    }
}
