/*
 * Groups an integer status and a countdown time with lucky bag task info and result, every field
 * nullable.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.live.protocol.LuckyBagResult
import fm.lizhi.hy.live.protocol.LuckyBagTaskInfo

data class ResponseGetLuckyBagTaskInfo(
    @JvmField var status: Int?,
    @JvmField var countDownTime: Int?,
    @JvmField var luckyBagTaskInfo: LuckyBagTaskInfo?,
    @JvmField var luckyBagResult: LuckyBagResult?
) : Struct
