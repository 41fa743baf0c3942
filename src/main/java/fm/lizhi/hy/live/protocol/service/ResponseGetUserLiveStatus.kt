package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

/**
 * 用户房间状态下拉回来的response
 */
public data class ResponseGetUserLiveStatus(

        public @JvmField
        var userStatus: Int?,

        public @JvmField
        var liveId: Long?
) : Struct
