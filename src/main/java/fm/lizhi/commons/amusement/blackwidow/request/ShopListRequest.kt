package fm.lizhi.commons.amusement.blackwidow.request

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * Asks for a page of the shop list; performanceId is the page cursor, which the reply gives back
 * for the next page.
 */
data class ShopListRequest(
    @JvmField
    var performanceId: String?
) : Struct
