/*
 * Declares fire-and-forget report calls for room-info interactions. Each takes the room's live id,
 * a target user or host id, or a status or type code. None returns a value, so all output belongs
 * to implementers.
 */
package com.zentezo.hy.live.service.roomInfo.common.lanvoTix.contract

import org.json.JSONException

interface LiveIRoomInfoLanvoTixContract {
    /**
     * Only this method declares JSONException as thrown, so Java callers must catch it; no other
     * method here declares a checked exception.
     */
    @Throws(JSONException::class)
    fun roomBuddyAppClick(toUserId: Long)
    fun roomOnlineCountAppClick(liveId: Long)
    fun roomDetailDialogViewScreen(liveId: Long)
    fun reportThumbBarElementExposure(hostId: Long, status: Int)
    fun reportThumbBarAppClick(hostId: Long, status: Int)
    fun reportMusicClubAppClick(liveId: Long, bizType: Int, toUserId: Long)
    fun reportScrollMusicClubElementExposure(liveId: Long, bizType: Int, toUserId: Long)
    fun reportJoinMusicClubAppClick(liveId: Long, toUserId: Long)
    fun reportJoinMusicClubElementExposure(liveId: Long, toUserId: Long)
    fun reportSendInviteResultBack(liveId: Long, toUserId: Long)
    fun reportHotRankElementExposure(liveId: Long, type: Int, toUserId: Long)
    fun reportHotRankAppClick(liveId: Long, type: Int, toUserId: Long)
    fun resetReportRecord()
    /**
     * The exit-view methods take the live id as a String, unlike the Long ids used elsewhere, so
     * callers must convert it.
     */
    fun reportLiveExitViewExposure(liveId: String)
    fun reportLiveExitViewRecommendCardExposure(liveId: String, liveName: String, position: String, menu: String)

    fun roomCoverEditAppClick(liveId: Long)

    fun roomInfoSaveAppClick(liveId: Long, labelName: String?)
    fun roomManagementAppClick(liveId: Long)
    /**
     * Both lock methods take isLocked before liveId, the reverse of the liveId-first order used
     * elsewhere, so check argument order.
     */
    fun roomInfoLockButtonAppClick(isLocked: Boolean, liveId: Long)
    fun roomInfoLockStatusResultBack(isLocked: Boolean, liveId: Long)
}
