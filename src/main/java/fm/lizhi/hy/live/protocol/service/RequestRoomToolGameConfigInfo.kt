/*
 * Request struct holding one integer game type, compared by value.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class RequestRoomToolGameConfigInfo(
    @JvmField var gameType: Int, // 游戏类型
) : Struct
