/*
 * Holds one lucky bag join condition with its completion state and display text, and every field
 * may be null.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class LuckyBagJoinCondition (
    @JvmField var type: Int?,//参考LuckyBagJoinConditionType（1: 无限制 2: 观看时长）
    @JvmField var completeState: Int?,//条件完成状态,1:未完成，2:完成
    @JvmField var conditionDesc: String?//中文文案,倒计时部分用<font color='#62C2FF'></font>包住
) : Struct
