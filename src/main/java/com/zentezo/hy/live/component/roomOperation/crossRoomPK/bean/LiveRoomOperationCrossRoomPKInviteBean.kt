/*
 * Serializable record of a cross-room PK invitation, so it can go through Java serialization.
 */
package com.zentezo.hy.live.component.roomOperation.crossRoomPK.bean

import java.io.Serializable

/**
 * 用来描述 邀请信息
 *
 */
class LiveRoomOperationCrossRoomPKInviteBean : Serializable{

    // 邀请类型
    var inviteType: Int = 0

    /**
     * Each numeric field starts at 0 and each string at empty text, so none is null.
     */
    var liveId: Long = 0

    var hostUserId: Long = 0

    var cover: String = ""

    var roomName: String = ""

    var pkId: Long = 0

    var durationId: Int = 0

    var pkDuration: String = ""

    var pkInvitationTime: Int = 0
}
