/*
 * Bundles a lucky bag's action, prize and list of join conditions, each of which may be null.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class LuckyBagTaskInfo (
    @JvmField var action: String?,//跳转到动态的action
    @JvmField var luckyBagAwardInfo: LuckyBagAwardInfo?,//奖励信息
    @JvmField var conditionList: List<LuckyBagJoinCondition>?//参与条件
) : Struct
