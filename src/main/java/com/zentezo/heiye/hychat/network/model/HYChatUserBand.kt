/*
 * Holds a user's ban status, one of the companion constants, and the unban time; the defaults mean
 * the user is not banned.
 */
package com.zentezo.heiye.hychat.network.model

class HYChatUserBand {
    var banStatus: Int = 1//用户的封禁状态
    var unbanTime: Long = 0//用户解封的时间

    companion object {
        const val STATUS_BANNED_NONE = 1 //无封禁
        const val STATUS_BANNED_INTERIM = 2 //临时封禁
        const val STATUS_BANNED_FOREVER = 3 //永久封禁
    }
}
