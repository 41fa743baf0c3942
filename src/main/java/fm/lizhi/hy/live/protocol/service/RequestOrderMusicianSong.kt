/*
 * A Struct holding a song ID and a target user ID, both as nullable Longs.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class RequestOrderMusicianSong(
        // 曲目ID
        @JvmField var songID: Long?,
        // 指定乐手
        @JvmField var targetUserID: Long?
) : Struct
