/*
 * Converts follow-related protocol responses into response beans: a follow result with its rcode
 * and optional prompt, and a page of followed users with its last-page flag. The prompt goes
 * through LivePromptConverter, and each user goes through LiveFollowUser.parse in source order.
 */
package app.live.roommember

import com.zentezo.hy.live.service.roomMember.bean.LiveFollowUser
import com.zentezo.hy.live.service.roomMember.bean.response.LiveFollowUserResponse
import com.zentezo.hy.live.service.roomMember.bean.response.LiveMyFollowUserListResponse
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPFollowUser
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf

object LiveFollowUserConverter {

    fun toLiveFollowUserResponse(response: ResponsePPFollowUser): LiveFollowUserResponse {
        val liveFollowUserResponse = LiveFollowUserResponse()

        // The prompt is mapped only when present; otherwise the bean keeps its default prompt.
        if (response.hasPrompt()) {
            liveFollowUserResponse.prompt = LivePromptConverter.toLivePromptBean(response.prompt)
        }

        if (response.hasRcode()) {
            liveFollowUserResponse.rcode = response.rcode
        }

        return liveFollowUserResponse
    }

    fun toLiveMyFollowUserListResponse(response: LZLiveBusinessPtlbuf.ResponseMyFollowUserList): LiveMyFollowUserListResponse {
        val liveMyFollowUserListResponse = LiveMyFollowUserListResponse()

        // An unset flag leaves isLastPage at the bean's default rather than the protobuf default.
        if (response.hasIsLastPage()) {
            liveMyFollowUserListResponse.isLastPage = response.isLastPage
        }
        // Users are appended to the bean's existing userList, so an empty page leaves that list as
        // created.
        if (response.userListCount > 0) {
            for (user in response.userListList) {
                liveMyFollowUserListResponse.userList.add(LiveFollowUser.parse(user))
            }
        }

        return liveMyFollowUserListResponse
    }
}
