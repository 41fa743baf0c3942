/*
 * Maps the ZalneRaBusiness room-member responses for related users, user search, custom manage
 * lists and room invites to fresh live response beans. Prompts go through LivePromptConverter, and
 * each user or item is wrapped in its own LiveInviteUserItemBean.
 */
package app.live.roommember

import com.zentezo.hy.live.service.roomMember.bean.LiveInviteUserItemBean
import com.zentezo.hy.live.service.roomMember.bean.response.LiveCustomManageListResponse
import com.zentezo.hy.live.service.roomMember.bean.response.LiveRelatedUserListResponse
import com.zentezo.hy.live.service.roomMember.bean.response.LiveSearchUserListResponse
import com.zentezo.hy.live.service.roomMember.bean.response.LiveUserListInviteRoomResponse
import com.zentezo.zalnera.ZalneRaBusiness

/**
 * Turns the room-member user-list responses into their live beans. Prompt, rcode and performanceId
 * are copied only where the response carries them; users keep the server's order.
 */
object LiveUserConverter {

    fun toRelatedUserListResponse(response: ZalneRaBusiness.ResponsePPRelatedUserList): LiveRelatedUserListResponse {
        val result = LiveRelatedUserListResponse()
        // Without the has check, an unset field would overwrite the bean's own default with the
        // protobuf's default value.
        if (response.hasRcode()) {
            result.rcode = response.rcode
        }
        if (response.hasPrompt()) {
            result.prompt = LivePromptConverter.toLivePromptBean(response.prompt)
        }
        if (response.hasPerformanceId()) {
            result.performanceId = response.performanceId
        }
        // users is replaced by a new mutable list. An empty usersList gives an empty list, not
        // null.
        result.users = response.usersList.map { LiveInviteUserItemBean(it) }.toMutableList()
        return result
    }

    /**
     * Only prompt and users are copied here, so the search bean's rcode and performanceId keep
     * their defaults.
     */
    fun toSearchUserListResponse(response: ZalneRaBusiness.ResponsePPSearch): LiveSearchUserListResponse {
        val result = LiveSearchUserListResponse()
        if (response.hasPrompt()) {
            result.prompt = LivePromptConverter.toLivePromptBean(response.prompt)
        }
        result.users = response.usersList.map { LiveInviteUserItemBean(it) }.toMutableList()
        return result
    }

    fun toCustomManageListResponse(response: ZalneRaBusiness.ResponsePPCustomManageList): LiveCustomManageListResponse {
        val result = LiveCustomManageListResponse()
        // Items are appended to the bean's own items list rather than replacing it.
        response.itemsList.forEach { result.items.add(LiveInviteUserItemBean(it)) }
        return result
    }

    /**
     * Only rcode and prompt are copied, so the invite bean gets no user list.
     */
    fun toUserListInviteRoomResponse(response: ZalneRaBusiness.ResponsePPUserListInviteRoom): LiveUserListInviteRoomResponse {
        val result = LiveUserListInviteRoomResponse()
        if (response.hasRcode()) {
            result.rcode = response.rcode
        }
        if (response.hasPrompt()) {
            result.prompt = LivePromptConverter.toLivePromptBean(response.prompt)
        }
        return result
    }
}
