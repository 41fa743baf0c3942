/*
 * Request struct with a nullable live room id and system game room number.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class RequestGetMallEntranceConfig(
    @JvmField var liveId: Long?,
    //系统游戏房间号
    @JvmField var gameRoomID: Long?
) : Struct
