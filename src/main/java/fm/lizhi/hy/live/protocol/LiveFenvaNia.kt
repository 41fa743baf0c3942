package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * All fields may be null; gameId and roundId are strings, unlike the Long gameRoomId.
 */
data class LiveFenvaNia(
    // 游戏类型
    @JvmField var gameType: Int?,
    // 场景类型
    @JvmField var sceneType: Int?,
    // 游戏 id
    @JvmField var gameId: String?,
    // 游戏房间 id
    @JvmField var gameRoomId: Long?,
    // 业务 id
    @JvmField var bizId: Long?,
    // 渠道
    @JvmField var channel: String?,
    // 游戏场次id
    @JvmField var roundId: String?,
) : Struct
