package com.zentezo.hy.live.service.roomMember.bean

/**
 * 房管数量信息: how many super permissions are given out, and how many the room may give.
 */
class LiveRoomMemberAdminCountBizModel {
    var superPermissionCount: Int = 0
    var superPermissionMaxCount: Int = 0
}
