package fm.lizhi.commons.amusement.blackwidow.request

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * An order for goods of a shop: the shop, the goods, the buyer's remark and how many.
 */
data class CreateOrderRequest(
    @JvmField
    var shopId: Long?,
    @JvmField
    var goodsId: Long?,
    @JvmField
    var remark: String?,
    @JvmField
    var count: Int?
) : Struct
