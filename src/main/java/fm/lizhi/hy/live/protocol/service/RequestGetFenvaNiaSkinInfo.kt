package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

/**
 * sceneType takes the same listed codes 0 to 4 as RequestGetFenvaNiaConfig; targetUserList may be
 * null or empty.
 */
data class RequestGetFenvaNiaSkinInfo(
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
    @JvmField var sceneType: Int?,
    //小游戏所在直播，语聊房id
    @JvmField var liveId: Long?,
    //目标user的id 列表
    @JvmField var targetUserList: List<Long>?
) : Struct
