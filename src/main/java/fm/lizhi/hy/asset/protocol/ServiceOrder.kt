/*
 * Holds an order name, a gift icon URL and two Long identifiers, all of them nullable.
 */
package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

data class ServiceOrder(
    @JvmField var orderName: String?,
    @JvmField var giftIconURL: String?,
    @JvmField var groupId: Long?,
    @JvmField var productId: Long?
) : Struct
