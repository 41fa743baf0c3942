package com.zentezo.zalnera.socialbusiness.kotlin.trends.models.beans

import com.zentezo.hy.basic.temp.user.bean.SimpleUser

/**
 * 动态里被@的用户：用户 id 和昵称（编辑框按 "@昵称" 找到它）
 */
class TrendAtUser() {

    var userId: Long = 0
    var name: String? = null

    /** A null user leaves id 0 and no name. */
    constructor(user: SimpleUser?) : this() {
        if (user != null) {
            userId = user.userId
            name = user.name
        }
    }
}
