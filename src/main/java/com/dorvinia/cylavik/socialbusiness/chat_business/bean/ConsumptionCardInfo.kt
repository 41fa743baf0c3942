/*
 * Builds a list item for a room consumption card from a ZalneRaBusiness struct. Each field is
 * copied only when the struct's has-check reports it present, so absent fields keep the defaults
 * declared here. One derived rule ties the price fields together: when a usable count arrives and
 * the discounted price is still zero, the original price stands in for it.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.bean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.zalnera.ZalneRaBusiness

class ConsumptionCardInfo(data: ZalneRaBusiness.structPPRoomConsumptionCardInfo) : ItemBean {
    /**
     * 优惠卡id
     */
    var id: Long = 0

    /**
     * 优惠卡名称
     */
    var name: String? = null

    /**
     * 描述
     */
    var describe: String? = null

    /**
     * 礼物原价
     */
    var originalCoins: Int = 0

    /**
     * 数量
     */
    var unitNum = 0

    /**
     * 单位百或者千等
     */
    var unitName: String? = null

    /**
     * 角标Url
     */
    var angleUrl: String? = null

    /**
     * 角标宽高比
     */
    var angleRatio: Double = 0.0

    /**
     * 折后价
     */
    var discountCoins = 0

    /**
     * 可使用次数
     */
    var discountCount = 0

    /**
     * 优惠卡图片
     */
    var imgUrl: String? = null

    /**
     * 排序号
     */
    var sortNum: Int = 0

    /**
     * 是否置顶
     */
    var top = false

    /**
     * Taken from the struct's originalServ flag, and false when the struct does not report it.
     */
    var originalServ = false

    init {
        if (data.hasId()) {
            id = data.id
        }
        if (data.hasName()) {
            name = data.name
        }

        if (data.hasDescribe()) {
            describe = data.describe
        }
        if (data.hasOriginalCoins()) {
            originalCoins = data.originalCoins
        }
        if (data.hasUnitNum()) {
            unitNum = data.unitNum
        }
        if (data.hasUnitName()) {
            unitName = data.unitName
        }
        if (data.hasAngleUrl()) {
            angleUrl = data.angleUrl
        }
        if (data.hasAngleRatio()) {
            angleRatio = data.angleRatio
        }
        if (data.hasDiscountCoins()) {
            discountCoins = data.discountCoins
        }

        // This must run after originalCoins and discountCoins are set. For example, with
        // originalCoins 100, no discountCoins and discountCount 3, discountCoins becomes 100. With
        // no discountCount at all, discountCoins stays 0 even if originalCoins is set.
        if (data.hasDiscountCount()) {
            discountCount = data.discountCount
            if (discountCoins == 0) {
                discountCoins = originalCoins
            }
        }

        if (data.hasImgUrl()) {
            imgUrl = data.imgUrl
        }
        if (data.hasSortNum()) {
            sortNum = data.sortNum
        }
        if (data.hasTop()) {
            top = data.top
        }
        if (data.hasOriginalServ()) {
            originalServ = data.originalServ
        }
    }
}
