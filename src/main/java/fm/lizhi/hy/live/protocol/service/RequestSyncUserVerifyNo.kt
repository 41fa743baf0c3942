/*
 * Request struct holding a live id, an order id string and an operation code.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class RequestSyncUserVerifyNo(
    @JvmField var liveId: Long?,
    @JvmField var orderId: String?,
    @JvmField var operation: Int?
) : Struct
