package com.zentezo.hy.live.service.roomMember.bean

import com.dorvinia.cylavik.common.base.models.bean.ZalneRaUser

/**
 * 房管列表信息: the room's admins and their super permission counts.
 */
class LiveRoomMemberAdminInfoBizModel {
    var adminList: List<ZalneRaUser> = emptyList()
    var managerInfo: LiveRoomMemberAdminCountBizModel? = null
}
