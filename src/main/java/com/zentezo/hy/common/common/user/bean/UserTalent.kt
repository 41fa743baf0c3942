package com.zentezo.hy.common.common.user.bean

/**
 * 用户达人信息
 */
data class UserTalent(
    // 达人 id
    var talentId: Long = 0L,
    // 达人名字
    var talentName: String = ""

)
