/*
 * Holds land mine game state as a Struct: status, times, holder and a tool gift.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * Every constructor argument is required, since none is nullable.
 */
data class LiveLandMine(
    @JvmField var gameStatus: Int,
    @JvmField var startTime: Long,
    @JvmField var endTime: Long,
    @JvmField var remainLandMineTime: Int,
    @JvmField var holderLandMineUserId: Long,
    @JvmField var holderLandMineStatus: Long,
    @JvmField var serverTime: Long,
    @JvmField var landMineSafeTime: Int,
    @JvmField var roomToolGiftInfo: RoomToolGiftInfo
) : Struct
