/*
 * Holds one user row for the recommended and followed-user lists. A row can be built from either
 * of two protocol structs or from a UserStatusBean. Each constructor copies only the fields its
 * source carries, so anything absent stays null, and sentSuccess starts false.
 */
package com.zentezo.hy.live.service.roomMember.bean

import com.zentezo.hy.basic.temp.user.bean.SimpleUser
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.common.common.user.bean.UserStatusBean
import com.zentezo.zalnera.ZalneRaBusiness.ppUserPlus
import com.zentezo.zalnera.ZalneRaBusiness.structPPCustomManageItem

/**
 * 推荐列表关注列表 item 内容
 */
class LiveInviteUserItemBean : ItemBean {
    var user: SimpleUser? = null
    var onlineStatus: Int? = null
    var band: String? = null
    //是否已发送邀请
    var sentSuccess = false

    constructor()
    constructor(struct: structPPCustomManageItem) {
        if (struct.hasTargetUser()) {
            user = SimpleUser(struct.targetUser)
        }
        if (struct.hasBand()) {
            band = struct.band
        }
        if (struct.hasOnlineStatus()) {
            onlineStatus = struct.onlineStatus
        }
    }

    constructor(struct: ppUserPlus) {
        // Any exception while reading the struct is swallowed. Fields set before the failure are
        // kept, and the rest stay null.
        try {
            if (struct.hasUser()) {
                user = SimpleUser(struct.user).apply {
                    this.age = struct.exProperty.age
                }
            }
            if (struct.hasBand()) {
                band = struct.band
            }
        } catch (e: Exception) {
        }
    }

    constructor(userStatusBean: UserStatusBean) {
        user = userStatusBean.user
        // Offline maps to 1 and online maps to 0.
        onlineStatus = if (userStatusBean.isOffLine()) 1 else 0
        band = userStatusBean.band
    }
}
