package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.SingSong

/**
 * 获取用户点歌单  回包
 */
data class ResponseGetUserSongMenu(@JvmField var prompt: Prompt?, @JvmField var songs: List<SingSong>?) : Struct {
}
