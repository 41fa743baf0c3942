/*
 * Holds text-gift settings copied from a protocol textGiftInfo. A field the message lacks keeps
 * its default: an empty list, an empty string or zero. The no-arg constructor keeps every default.
 */
package com.zentezo.hy.basic.temp.live.gift.bean

import com.zentezo.hy.basic.utils.DontProguardClass
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

@DontProguardClass
class BaseTextGiftInfo {

    /**
     * 推荐文案
     */
    var recommendTexts: List<String> = ArrayList()

    /**
     * 发送按钮文案
     */
    var sendButtonText = ""

    /**
     * 随机按钮文案
     */
    var randomButtonText = ""

    /**
     * 文字上限
     */
    var textLimit = 0

    /**
     * 字体ID
     */
    var fontId = 0L

    constructor(giftInfo: LZModelsPtlbuf.textGiftInfo) {
        if (giftInfo.hasTextLimit()) {
            textLimit = giftInfo.textLimit
        }
        // recommendTexts still holds the fresh ArrayList from its initializer at this point, so
        // the cast to MutableList succeeds. Each entry is inserted at its own index, so the
        // protocol order is kept.
        if (giftInfo.recommendTextsCount > 0) {
            for (index in 0 until giftInfo.recommendTextsList.size) {
                (recommendTexts as MutableList<String>).add(index, giftInfo.recommendTextsList[index])
            }
        }
        if (giftInfo.hasSendButtonText()) {
            sendButtonText = giftInfo.sendButtonText
        }
        if (giftInfo.hasRandomButtonText()) {
            randomButtonText = giftInfo.randomButtonText
        }
        if (giftInfo.hasTextFontId()) {
            fontId = giftInfo.textFontId
        }
    }


    constructor() {}
}
