/*
 * Builds the display bean for a fill-in-text gift from one of two gift models plus a list of
 * gifting users. Both from overloads map the fields in the same way. A null gift or a null user
 * list leaves the matching fields at their defaults: null, 0, or a text limit of 10.
 */
package com.zentezo.hy.live.component.roomGift.common.bean

import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct
import com.zentezo.hy.live.component.roomGift.giftPanel.bean.LiveAllGiftUserBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model.LiveRoomGiftGiftPanelNormalGiftProductBizModel

class LiveFillingGiftBean {

    // 礼物图片地址
    var url: String? = null

    // 礼物特效
    var effectId: Long = 0

    // 所有礼物用户
    var allGiftUserList: List<LiveFillingGiftUserBean>? = null

    // 发送按钮文案
    var sendContent: String? = null

    // 填词内容
    var fillingContent: List<String>? = null

    // 随机按钮文案
    var randomContent: String? = null

    // 填词长度
    var textLimit: Int = LIMIT_DEFAULT


    companion object {
        /**
         * This is the text limit that stays in place when the gift is null or has no textGiftInfo.
         */
        const val LIMIT_DEFAULT = 10
        fun from(gift: LiveGiftProduct?, liveAllGiftUserBeanList: List<LiveAllGiftUserBean>?): LiveFillingGiftBean {
            val bean = LiveFillingGiftBean()
            // With a null gift, url stays null and effectId stays 0.
            gift?.run {
                bean.url = cover
                bean.effectId = effectPackageId
            }
            liveAllGiftUserBeanList?.run {
                // Each source user keeps only its avatar and userId. A null list leaves
                // allGiftUserList null, and an empty list gives an empty list.
                bean.allGiftUserList = this.map {
                    // This inner bean shadows the outer one, so these assignments fill the user
                    // item, not the result.
                    val bean = LiveFillingGiftUserBean()
                    bean.avatar = it.avatar
                    bean.userId = it.userId
                    bean
                }
            }
            // The text fields are filled only when the gift and its textGiftInfo are both
            // non-null, so the send, filling and random texts stay null otherwise.
            gift?.run {
                textGiftInfo?.run {
                    bean.sendContent = sendButtonText
                    bean.fillingContent = recommendTexts
                    bean.randomContent = randomButtonText
                    bean.textLimit = textLimit
                }
            }
            return bean
        }

        /**
         * These are the same steps as the overload above, applied to the panel product model and a
         * mutable user list.
         */
        fun from(gift: LiveRoomGiftGiftPanelNormalGiftProductBizModel?, liveAllGiftUserBeanList: MutableList<LiveAllGiftUserBean>?): LiveFillingGiftBean {
            val bean = LiveFillingGiftBean()
            gift?.run {
                bean.url = cover
                bean.effectId = effectPackageId
            }
            liveAllGiftUserBeanList?.run {
                bean.allGiftUserList = this.map {
                    val bean = LiveFillingGiftUserBean()
                    bean.avatar = it.avatar
                    bean.userId = it.userId
                    bean
                }
            }
            gift?.run {
                textGiftInfo?.run {
                    bean.sendContent = sendButtonText
                    bean.fillingContent = recommendTexts
                    bean.randomContent = randomButtonText
                    bean.textLimit = textLimit
                }
            }
            return bean
        }
    }
}
