/*
 * Describes a lucky bag prize as a Struct whose fields may all be null.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class LuckyBagAwardInfo (
    @JvmField var awardIconURL: String?,//礼品显示url(http形式)
    @JvmField var awardType: Int?,//中奖类型参考LuckyBagAwardType
    @JvmField var awardName: String?,//礼品名字
    @JvmField var coinCount: Int?,//中奖豆分数
    @JvmField var winnerNum: Int?,//中奖用户数量
    @JvmField var joinNum: Int?//参与人数
) : Struct
