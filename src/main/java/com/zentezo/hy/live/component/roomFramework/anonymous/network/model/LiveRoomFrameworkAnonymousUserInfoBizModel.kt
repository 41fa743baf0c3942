/*
 * Holds one anonymous user's status, ID, avatar and nickname as a parcelable data class. Two
 * factories build it from different protocol forms of the same user info.
 */
package com.zentezo.hy.live.component.roomFramework.anonymous.network.model

import android.os.Parcelable
import com.zentezo.hy.live.component.roomFramework.anonymous.define.LiveRoomFrameworkAnonymousUserAnonymousStatus
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf
import fm.lizhi.hy.live.protocol.LiveAnonymousUserInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class LiveRoomFrameworkAnonymousUserInfoBizModel(
    var status: LiveRoomFrameworkAnonymousUserAnonymousStatus,
    var userID: Long,
    var avatarURL: String?,
    var nickname: String?
) : Parcelable {
    companion object {
        /**
         * Null input gives null. Status is always ANONYMOUS, and a missing userID becomes 0. Two
         * users without IDs therefore share key 0 in the data model's map, and the second replaces
         * the first.
         */
        fun from(data: LiveAnonymousUserInfo?): LiveRoomFrameworkAnonymousUserInfoBizModel? {
            if (data == null) {
                return null
            }
            return LiveRoomFrameworkAnonymousUserInfoBizModel(
                status = LiveRoomFrameworkAnonymousUserAnonymousStatus.ANONYMOUS,
                userID = data.userID ?: 0,
                avatarURL = data.avatarURL,
                nickname = data.nickName
            )
        }

        /**
         * In the protobuf form, unset fields return defaults rather than null, so the has checks
         * are needed. A missing ID becomes 0, and a missing avatar or nickname becomes null.
         */
        fun from(data: LZModelsPtlbuf.LiveAnonymousUserInfo?): LiveRoomFrameworkAnonymousUserInfoBizModel? {
            if (data == null) {
                return null
            }
            return LiveRoomFrameworkAnonymousUserInfoBizModel(
                status = LiveRoomFrameworkAnonymousUserAnonymousStatus.ANONYMOUS,
                userID = if (data.hasUserID()) data.userID else 0,
                avatarURL = if (data.hasAvatarURL()) data.avatarURL else null,
                nickname = if (data.hasNickName()) data.nickName else null
            )
        }
    }
}
