/*
 * Request struct for a song menu; leaving targetUserID null asks for the anchor's own menu.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class RequestGetMusicianSongMenu(
    //为空时取主播自己的点歌单，否则为联唱倒计时发起人
    @JvmField var targetUserID: Long?,
    //点歌单权限id
    @JvmField var performanceID: String?
) : Struct
