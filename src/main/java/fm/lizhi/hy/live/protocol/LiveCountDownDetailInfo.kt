/*
 * Groups a countdown's state, detail id and timing values into one lthrift struct.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * Every field is nullable and has no default, so callers pass all five.
 */
data class LiveCountDownDetailInfo(
   @JvmField var state: Int?,
   @JvmField var detailId: Long?,
   @JvmField var countDownTime: Int?,
   @JvmField var toWarnTime: Int?,
   @JvmField var endToInvisibleTime: Int?,
) : Struct
