/*
 * Builds box-gift window info from protocol structs and copies each field that is present. A
 * present window gift is wrapped in BoxGiftWindowGift. getBoxGiftWindowInfoList converts a whole
 * struct list.
 */
package com.zentezo.hy.basic.temp.live.gift.bean

import com.zentezo.zalnera.ZalneRaBusiness

/**
 * 盲盒礼物窗口信息数据类
 */
class BoxGiftWindowInfo {

    //盲盒礼物Id
    var boxGiftId: Long = 0
    /** 当前已获得的奖励分数  */
    var currentLucky = 0
    /** 该窗口的奖励总值  */
    var lucky = 0

    /**
     * This stays null when the struct has no window gift or when the no-arg constructor was used.
     */
    var windowGift: BoxGiftWindowGift? = null

    constructor()

    constructor(windowInfo: ZalneRaBusiness.structPPBoxGiftWindowInfo) {
        if (windowInfo.hasBoxGiftId()) {
            boxGiftId = windowInfo.boxGiftId
        }
        if (windowInfo.hasCurrentLucky()) {
            currentLucky = windowInfo.currentLucky
        }
        if (windowInfo.hasLucky()) {
            lucky = windowInfo.lucky
        }
        if (windowInfo.hasWindowGift()) {
            windowGift = BoxGiftWindowGift(windowInfo.windowGift)
        }
    }

    companion object {
        /**
         * Returns a new list with the same size and order as the input, so an empty input gives an
         * empty list.
         */
        fun getBoxGiftWindowInfoList(list: List<ZalneRaBusiness.structPPBoxGiftWindowInfo>): List<BoxGiftWindowInfo> {
            val infoList = ArrayList<BoxGiftWindowInfo>()
            list.forEach {
                infoList.add(BoxGiftWindowInfo(it))
            }
            return infoList
        }
    }

}
