package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

/**
 * sceneType carries the listed codes 0 to 4 as a plain Int, unchecked here.
 */
data class RequestGetFenvaNiaConfig(
    //小游戏ID
    @JvmField var gameId: String?,
    //渠道号
    @JvmField var channel: String?,
    //Unknown(0)
    //语聊房的小游戏
    //PartyRoom(1)
    //直播间的小游戏
    //LiveRoom(2)
    //小窗游戏
    //FloatingWindow(3)
    //下架游戏（比如说续命6分钟，时长是由小游戏内部设置的）
    //Autorestart(4)
    @JvmField var sceneType: Int?
) : Struct
