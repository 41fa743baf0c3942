/*
 * Declares the callback-based network calls for room members: user info lookups, follow, kick, ban
 * and manager actions, permission edits, searches and invites. Each method takes its inputs plus a
 * nullable callback and returns Unit, so results reach the caller only through that callback, and
 * a caller passing null ignores them. Most callbacks take a nullable response object, a few take a
 * non-null one and two take only a Boolean. Implementations also carry the LiveINetworkService
 * base contract this interface extends.
 */
package com.zentezo.hy.live.service.roomMember.network.contract

import com.zentezo.hy.basic.temp.live.bean.LiveSuperPermissionInfo
import com.zentezo.hy.live.component.common.contract.LiveINetworkService
import com.zentezo.hy.live.service.roomMember.bean.response.LiveCustomManageListResponse
import com.zentezo.hy.live.service.roomMember.bean.response.LiveEntertainmentAuthCardsResponse
import com.zentezo.hy.live.service.roomMember.bean.response.LiveFollowUserResponse
import com.zentezo.hy.live.service.roomMember.bean.response.LiveGetTargetUserListResponse
import com.zentezo.hy.live.service.roomMember.bean.response.LiveKickUserListResponse
import com.zentezo.hy.live.service.roomMember.bean.response.LiveKickUserOperationResponse
import com.zentezo.hy.live.service.roomMember.bean.response.LiveManagerUserResponse
import com.zentezo.hy.live.service.roomMember.bean.response.LiveMyFollowUserListResponse
import com.zentezo.hy.live.service.roomMember.bean.response.LiveRelatedUserListResponse
import com.zentezo.hy.live.service.roomMember.bean.response.LiveRoomBanUserListResponse
import com.zentezo.hy.live.service.roomMember.bean.response.LiveSearchUserListResponse
import com.zentezo.hy.live.service.roomMember.bean.response.LiveSettingManagerResponse
import com.zentezo.hy.live.service.roomMember.bean.response.LiveUserInfoResponse
import com.zentezo.hy.live.service.roomMember.bean.response.LiveUserListInviteRoomResponse
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPUserPlusInfo
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPUserTargetInfo

interface LiveIUserInfoNetworkService : LiveINetworkService {
    /**
     * Takes a list of targetUserIds, so one call asks about several users within liveId, and the
     * callback gets null or one LiveUserInfoResponse.
     */
    fun fetchLiveUserInfo(
        liveId: Long,
        jockyUserId: Long,
        targetUserIds: List<Long>,
        callback: ((LiveUserInfoResponse?) -> Unit)?
    )

    /**
     * Same parameters and callback type as fetchLiveUserInfo, so callers choose the cache-saving
     * variant by name alone.
     */
    fun fetchLiveUserInfoSaveCache(
        liveId: Long,
        jockyUserId: Long,
        targetUserIds: List<Long>,
        callback: ((LiveUserInfoResponse?) -> Unit)?
    )

    /**
     * Needs no liveId, only the pair fromUserId and targetUserId, and reports a nullable
     * ResponsePPUserTargetInfo.
     */
    fun fetchLiveUserTargetInfo(
        fromUserId: Long,
        targetUserId: Long,
        callback: ((ResponsePPUserTargetInfo?) -> Unit)?
    )

    /**
     * operation is a raw Int with no range checked in this contract, so its allowed values are set
     * elsewhere.
     */
    fun fetchLiveFollowUser(
        liveId: Long,
        userId: Long,
        operation: Int,
        callback: ((LiveFollowUserResponse?) -> Unit)?
    )

    /**
     * Has exactly the same parameters and response type as requestFriendList, so one result
     * handler can serve both.
     */
    fun fetchLiveRelatedUserList(
        targetUserId: Long,
        relation: Int,
        count: Int,
        performanceId: String,
        callback: ((LiveRelatedUserListResponse?) -> Unit)?
    )

    /**
     * Addresses its target by targetId plus targetType rather than by liveId.
     */
    fun fetchLiveManageUser(
        targetId: Long,
        targetType: Int,
        targetUserId: Long,
        operation: Int,
        callback: ((LiveManagerUserResponse?) -> Unit)?
    )

    /**
     * Kick and unkick share LiveKickUserOperationResponse, so one callback can handle both
     * results.
     */
    fun fetchLiveKickUser(
        liveId: Long,
        userId: Long,
        callback: ((LiveKickUserOperationResponse?) -> Unit)?
    )

    fun fetchLiveUnKickUser(
        liveId: Long,
        userId: Long,
        callback: ((LiveKickUserOperationResponse?) -> Unit)?
    )

    fun fetchLiveSettingManager(
        liveId: Long,
        targetUserId: Long,
        operation: Int,
        callback: ((LiveSettingManagerResponse?) -> Unit)?
    )

    /**
     * Takes only liveId and no paging input, so each call asks for the whole kicked list.
     */
    fun fetchLiveKickedUserList(liveId: Long, callback: ((LiveKickUserListResponse?) -> Unit)?)

    fun fetchLiveEntertainmentAuthCards(
        userId: Long,
        callback: ((LiveEntertainmentAuthCardsResponse?) -> Unit)?
    )

    fun fetchLiveBanUserList(liveId: Long, callback: ((LiveRoomBanUserListResponse?) -> Unit)?)

    /**
     * refresh is the only input, so the user whose follows are listed is not given by the caller.
     */
    fun fetchMyFollowUserList(refresh: Boolean, callback: ((LiveMyFollowUserListResponse?) -> Unit)?)

    fun requestFriendList(
        targetUserId: Long,
        relation: Int,
        count: Int,
        performanceId: String,
        callback: ((LiveRelatedUserListResponse?) -> Unit)?
    )

    /**
     * 修改推荐卡片权限
     */
    fun modifyRecommendCardPermission(liveId: Long, userId: Long, operation: Int, callback: ((Boolean) -> Unit)?)

    /**
     * Reports only a Boolean, with no response body for the caller to inspect.
     */
    fun operateMusicClubManager(targetUserID: Long, operateType: Int, musicClubID: Long, callback: ((Boolean) -> Unit)?)

    /**
     * 修改超级权限
     */
    fun editSuperPermission(liveId: Long, targetUserId: Long, operation: Int, callback: ((LiveSuperPermissionInfo) -> Unit)?)

    /**
     * The callback type is non-null, so an implementation that gets no response cannot pass null
     * and must skip the callback.
     */
    fun fetchLiveUserPlus(userId: Long, callback: ((ResponsePPUserPlusInfo) -> Unit)?)

    /**
     * 搜索用户
     */
    fun requestSearchUsers(keyWord: String, cursor: String, callback: ((LiveSearchUserListResponse) -> Unit)?)

    fun fetchLiveCustomManageList(callback: ((LiveCustomManageListResponse) -> Unit)?)

    /**
     * 邀请用户进房
     */
    fun requestPPUserListInviteRoom(liveId: Long, targetUserId: Long, msgSource: String, callback: ((LiveUserListInviteRoomResponse?) -> Unit)?)

    /**
     * Has two optional callbacks: one receives the non-null list response, and finishCallBack
     * takes no arguments.
     */
    fun fetchLiveManagerUserList(liveId: Long, refreshType: Int, performanceId: String, callback: ((LiveGetTargetUserListResponse) -> Unit)?, finishCallBack: (() -> Unit)?)
}
