/*
 * Holds one VIP seat entry for the dating room: user id and name, portrait, two gift values and a
 * description. It serves as a list item bean, is Serializable, and its toString prints every
 * field.
 */
package com.zentezo.hy.live.service.roomDating.bean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import java.io.Serializable

class MiteViaVipSeat : ItemBean, Serializable {
    var userId = 0L
    var userName: String? = null
    var portrait: String? = null
    var firstGiftValue = 0
    var secondGiftValue = 0
    var vipDesc: String? = null
    override fun toString(): String {
        return "MiteViaVipSeat(" +
                "userId=${userId}, " +
                "userName=${userName}, " +
                "portrait=${portrait}, " +
                "firstGiftValue=${firstGiftValue}, " +
                "secondGiftValue=${secondGiftValue}, " +
                "vipDesc=${vipDesc}" +
                ")"
    }
}
