package com.zentezo.hy.live.service.roomPendant.bean

/**
 * 心动匹配邀请: posted when a heartbeat match invites the user into the room given by liveId to
 * meet targetUserId; action is run when the invite is followed.
 */
class LiveHeartBeatMatchInviteEvent(
    val liveId: Long,
    val targetUserId: Long,
    val action: String?
)
