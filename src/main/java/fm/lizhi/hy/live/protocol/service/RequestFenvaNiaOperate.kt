package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

/**
 * One operation in a small game room: where it came from, its type, the game and its room, the
 * live room, and the operation's extra data as JSON.
 */
data class RequestFenvaNiaOperate(
    @JvmField var source: Int?,
    @JvmField var operateType: Int?,
    @JvmField var gameId: String?,
    @JvmField var gameRoomId: Long?,
    @JvmField var bizId: Long?,
    @JvmField var dataJson: String?
) : Struct
