/*
 * List item holding a song's id and name, copied from a SingSong.
 */
package com.zentezo.heiye.mine.bean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import fm.lizhi.hy.live.protocol.SingSong

class UserSongInfo : ItemBean {
    var songId: Long? = 0
    var songName: String? = ""
    override fun toString(): String {
        return "UserSongInfo(songId=$songId, songName=$songName)"
    }

    companion object {
        /**
         * Puts the source's songId and its name field into songName.
         */
        fun copyFrom(sourceBean: SingSong): UserSongInfo {
            return UserSongInfo().apply {
                songId = sourceBean.songId
                songName = sourceBean.name
            }
        }
    }
}
