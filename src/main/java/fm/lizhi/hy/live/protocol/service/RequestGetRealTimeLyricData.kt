/*
 * Request struct pairing a nullable song id with a nullable live room id.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class RequestGetRealTimeLyricData(
    //歌曲id
    @JvmField var songID: String?,
    @JvmField var liveID: Long?
) : Struct
