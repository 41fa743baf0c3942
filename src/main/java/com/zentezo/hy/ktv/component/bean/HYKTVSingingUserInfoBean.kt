/*
 * Describes one user taking part in a song: the user's role and own play status. Instances fill
 * HYKTVSingingInfoBean.singingUserList, so they decide that list's equality and hash.
 */
package com.zentezo.hy.ktv.component.bean

import com.zentezo.hy.ktv.component.enums.HYKTVSingerUserRole

/**
 * With the defaults, this is user 0 as LEAD_SINGER in NO_PLAY.
 */
data class HYKTVSingingUserInfoBean constructor(
    val userId: Long = 0,//  用户id
    val userRole: HYKTVSingerUserRole = HYKTVSingerUserRole.LEAD_SINGER, //  用户角色
    val playStatus: HYKTVSingingStatus = HYKTVSingingStatus.NO_PLAY,// 播放状态

    ) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HYKTVSingingUserInfoBean) return false

        if (userId != other.userId) return false
        if (userRole != other.userRole) return false
        if (playStatus != other.playStatus) return false

        return true
    }

    /**
     * Uses the same 31-based fold as HYKTVSingingInfoBean. A userId of 0 hashes to 0, leaving only
     * the two enum hashes.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + userRole.hashCode()
        result = 31 * result + playStatus.hashCode()
        return result
    }

    override fun toString(): String {
        return "HYKTVSingingUserInfoBean(userId=$userId, userRole=$userRole, playStatus=$playStatus)"
    }


}
