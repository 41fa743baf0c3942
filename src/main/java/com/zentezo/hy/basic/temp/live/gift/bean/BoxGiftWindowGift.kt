/*
 * Holds one box-gift window gift's id, image, name and coin. Each value is copied from the
 * protocol struct only when present, so a missing value stays 0 or an empty string.
 */
package com.zentezo.hy.basic.temp.live.gift.bean

import com.zentezo.zalnera.ZalneRaBusiness

class BoxGiftWindowGift {
    var id: Long = 0

    //礼品图片
    var image = ""

    //礼品名称
    var name = ""

    //礼品金额
    var coin = 0

    constructor()

    constructor(windowInfo: ZalneRaBusiness.structPPBoxGiftWindowGift) {
        if (windowInfo.hasId()) {
            id = windowInfo.id
        }
        if (windowInfo.hasImage()) {
            image = windowInfo.image
        }
        if (windowInfo.hasName()) {
            name = windowInfo.name
        }
        if (windowInfo.hasCoin()) {
            coin = windowInfo.coin
        }
    }
}
