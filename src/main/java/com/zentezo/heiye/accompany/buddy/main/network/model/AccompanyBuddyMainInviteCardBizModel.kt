/*
 * Turns a protocol invite card into an ItemBean for a multi-type list adapter, and puts defaults
 * in place of missing strings.
 */
package com.zentezo.heiye.accompany.buddy.main.network.model

import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import fm.lizhi.hy.asset.protocol.BuddyInviteCardInfo

class AccompanyBuddyMainInviteCardBizModel: ItemBean {
    var cardBackGroundURL: String? = ""
    var title:String  = ""
    var titleColor: String = ""
    var action: String = ""

    companion object {
        fun from(cardInfo: BuddyInviteCardInfo): AccompanyBuddyMainInviteCardBizModel {
            val model = AccompanyBuddyMainInviteCardBizModel().apply {
                cardBackGroundURL = cardInfo.cardBackGroundURL
                title = cardInfo.title ?: ""
                // A missing titleColor falls back to black, #000000. The background URL gets no
                // default and may be null.
                titleColor = cardInfo.titleColor ?: "#000000"
                action = cardInfo.action ?: ""
            }
            return model
        }
    }
}
