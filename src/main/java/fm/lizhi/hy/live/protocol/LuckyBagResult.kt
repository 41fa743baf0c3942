/*
 * Reports a lucky bag draw outcome for one live, with the win details nested in LuckyBagWinInfo,
 * and all fields nullable.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class LuckyBagResult (
    @JvmField var winningResult: Int?,//参考LuckyBagType和LuckyBagHostType（主播端）
    @JvmField var liveId: Long?,// 直播id
    @JvmField var luckyBagId: Long?,//红包Id
    @JvmField var luckyBagWinInfo: LuckyBagWinInfo?,//中奖信息
    @JvmField var isExistAudience: Boolean?//true存在观众false不存在
) : Struct
