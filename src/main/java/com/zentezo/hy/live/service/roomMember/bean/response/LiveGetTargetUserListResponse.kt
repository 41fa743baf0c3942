package com.zentezo.hy.live.service.roomMember.bean.response

import com.zentezo.hy.live.component.common.bean.LiveBaseNetworkResponse
import com.dorvinia.cylavik.common.base.models.bean.ZalneRaUser
import com.zentezo.hy.live.service.roomMember.bean.LiveRoomMemberAdminInfoBizModel

/**
 * 获取配置角色中用户列表响应
 */
class LiveGetTargetUserListResponse : LiveBaseNetworkResponse() {
    /**
     * 刷新类型
     */
    var refreshType: Int = 1

    /**
     * Stays null unless the response fills it. isLastPage starts as false.
     */
    var adminInfo: LiveRoomMemberAdminInfoBizModel? = null
    var isLastPage: Boolean = false

    /** The users of the list: adminInfo's, none while it is null. */
    val targetUsers: List<ZalneRaUser>
        get() = adminInfo?.adminList ?: emptyList()
}
