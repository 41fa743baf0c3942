/*
 * Request struct of five mutable fields, all compared by data-class equality and shown in
 * toString.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class RequestRoomToolGameOperation(
    @JvmField var liveId: Long,
    @JvmField var gameType: Int, // 游戏类型
    @JvmField var gameTime: Int, // 游戏时长
    @JvmField var landMineSaveTime: Long, // 地雷保活倒计时
    @JvmField var operationType: Int, // 操作类型
) : Struct
