/*
 * Holds the data for a recharge entrance as plain mutable fields. from() builds a new instance
 * from a structHYRechargeEntrance message, copying each of its eight fields one to one with no
 * conversion or checks.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.bean

import com.zentezo.zalnera.ZalneRaBusiness

class LiveRoomGiftGiftPanelGiftExtendRechargeEntranceBean {
    var type: Int = 0

    var show: Boolean = false
    var text: String? = null

    var image: String? = null

    var clickAction: String? = null

    var countDown: Int = 0

    var title: String? = null

    var rechargeGiftImage: String? = null

    companion object {
        const val TAG = "LiveRoomGiftGiftPanelGiftExtendRechargeEntranceBean"

        /**
         * Each call returns a separate object, so changing it later does not touch the source
         * message's fields.
         */
        fun from(data: ZalneRaBusiness.structHYRechargeEntrance): LiveRoomGiftGiftPanelGiftExtendRechargeEntranceBean {
            return LiveRoomGiftGiftPanelGiftExtendRechargeEntranceBean().apply {
                this.type = data.type
                this.show = data.show
                this.text = data.text
                this.image = data.image
                this.clickAction = data.clickAction
                this.countDown = data.countDown
                this.title = data.title
                this.rechargeGiftImage = data.rechargeGiftImage
            }
        }
    }
}
