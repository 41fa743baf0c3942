/*
 * Describes one room tool gift by id, price, count, image and name.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * All fields are non-null and required.
 */
data class RoomToolGiftInfo(
  @JvmField var giftId: Long,
  @JvmField var giftPrice: Long,
  @JvmField var count: Long,
  @JvmField var giftImg: String,
  @JvmField var giftName: String
) : Struct
