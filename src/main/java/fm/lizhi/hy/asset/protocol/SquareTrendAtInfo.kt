/*
 * Pairs a display text and a user ID with an action string, a jump rule and an operate-type code.
 */
package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

data class SquareTrendAtInfo(
    /**
    搜索关键字展示用
     */
    @JvmField var text: String?,
    @JvmField var userID: Long?,
    @JvmField var action: String?,
    /**
    跳转规则
     */
    @JvmField var rule: String?,
    /**
    0 断开连接
    1 新增实况
    2 再次实况
     */
    @JvmField var operateType: Int?
) : Struct
