package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

/**
 * 直播间下实时歌词
 */
public data class ResponseGetRealTimeLyricData(
    public @JvmField
    var lyricJSONString: String?

) : Struct
