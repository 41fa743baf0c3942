/*
 * Builds a LiveLanmeBexAnonymousUserInfoBean from a protocol LiveAnonymousUserInfo. It copies
 * userId, avatarURL and nickName only when the message reports that field as present.
 */
package com.zentezo.hy.live.service.lanmeBex.bean

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

class LiveLanmeBexAnonymousUserInfoBean {
    companion object{
        private const val TAG = "LiveLanmeBexAnonymousUserInfoBean"

        fun from(data: LZModelsPtlbuf.LiveAnonymousUserInfo) = LiveLanmeBexAnonymousUserInfoBean().apply {
            // Fields the message does not carry keep their defaults, which are userId 0 and empty
            // strings.
            if (data.hasUserID()) {
                userId = data.userID
            }

            if (data.hasAvatarURL()) {
                avatarURL = data.avatarURL
            }

            if (data.hasNickName()) {
                nickName = data.nickName
            }
        }
    }

    var userId : Long = 0
    var avatarURL = ""
    var nickName = ""

}
