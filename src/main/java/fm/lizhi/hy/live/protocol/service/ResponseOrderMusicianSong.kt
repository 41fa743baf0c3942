package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import kotlin.jvm.JvmField

/**
 * 点播 音乐人歌曲
 */
data class ResponseOrderMusicianSong(
        @JvmField var prompt: Prompt?
) : Struct
