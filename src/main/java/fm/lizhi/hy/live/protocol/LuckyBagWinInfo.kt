/*
 * Holds the prize a lucky bag winner received: its icon, points and description.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class LuckyBagWinInfo (
    @JvmField var winIconURL: String?,//礼品显示url(http形式)
    @JvmField var winValues: Int?,//中奖积分数
    @JvmField var winName: String?//中奖礼品描述信息
) : Struct
