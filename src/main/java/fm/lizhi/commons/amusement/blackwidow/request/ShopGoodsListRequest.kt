package fm.lizhi.commons.amusement.blackwidow.request

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * Asks for the goods list of the given user.
 */
data class ShopGoodsListRequest(
    @JvmField
    var userId: Long?
) : Struct
