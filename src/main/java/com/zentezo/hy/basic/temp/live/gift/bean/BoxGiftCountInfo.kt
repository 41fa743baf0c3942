/*
 * Blind-box gift count record, empty by default or filled from its protocol message.
 */
package com.zentezo.hy.basic.temp.live.gift.bean

import com.zentezo.hy.basic.utils.DontProguardClass
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

/**
 *盲盒礼物对象
 */
@DontProguardClass
class BoxGiftCountInfo() {
    /**
     * 盲盒礼物ID
     */
    var id: Long = 0L

    /**
     * 盲盒礼物类型
     */
    var type = 0

    /**
     * 盲盒礼物数量
     */
    var multiple = 0

    /**
     * Copies id, type and multiple only when the message has them, else they stay 0.
     */
    constructor(box: LZModelsPtlbuf.boxGiftCountInfo) : this() {
        if (box.hasId()) {
            id = box.id
        }
        if (box.hasType()) {
            type = box.type
        }
        if (box.hasMultiple()) {
            multiple = box.multiple
        }
    }
}
