/*
 * Maps a protocol live-user message into a bean holding the live status and the offline text.
 */
package com.zentezo.hy.basic.temp.user.bean

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

class UserLiveInfo {
    var liveStatus = 0 // 直播状态
    var offlineStateContent: String = "" // 下线提示文字

    companion object {
        /**
         * Null input yields the defaults, status 0 and empty text; the text is read from
         * offlineStatusContent.
         */
        fun from(info: LZModelsPtlbuf.liveUserInfo?): UserLiveInfo {
            val userLiveInfo = UserLiveInfo()
            info?.let { it ->
                userLiveInfo.liveStatus = it.liveStatus
                userLiveInfo.offlineStateContent = it.offlineStatusContent
            }
            return userLiveInfo
        }
    }
}
