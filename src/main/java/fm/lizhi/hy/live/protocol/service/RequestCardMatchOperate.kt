/*
 * Request struct with a required category ID and operation code; the card ID, match ID and type
 * may be null.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class RequestCardMatchOperate(
    @JvmField var cateId: String,
    @JvmField var operation: Int,
    @JvmField var cardId: String?,
    @JvmField var matchId: String?,
    @JvmField var type: Int?
) : Struct
