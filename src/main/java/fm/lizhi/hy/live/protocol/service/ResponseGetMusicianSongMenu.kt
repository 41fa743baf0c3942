/*
 * Holds a performance ID, one song info, a prompt and a lastPage flag, all nullable and mutable.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.SongInfo

data class ResponseGetMusicianSongMenu(
    @JvmField var performanceID: String?,
    @JvmField var songInfo: SongInfo?,
    @JvmField var prompt: Prompt?,
    @JvmField var lastPage: Boolean?
) : Struct
