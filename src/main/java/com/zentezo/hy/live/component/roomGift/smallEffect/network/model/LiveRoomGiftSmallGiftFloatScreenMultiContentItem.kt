/*
 * Converts one protocol MultiContentItem into a mutable model; only contentType falls back to 0,
 * while img, text and textColor keep the source's null, so consumers must check them.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.network.model

import fm.lizhi.hy.live.protocol.MultiContentItem

class LiveRoomGiftSmallGiftFloatScreenMultiContentItem {

    /**
     * 节点类型
     */
    var contentType: Int = 0

    /**
     * 图片URL
     */
    var img: String? = null

    /**
     * 文本
     */
    var text: String? = null
        set(value) {
            // The custom setter only stores the value, so text behaves like a plain property.
            field = value
        }

    /**
     * 文本颜色
     */
    var textColor: String? = null

    companion object {
        const val TAG = "LiveRoomGiftSmallGiftFloatScreenMultiContentItem"

        fun from(data: MultiContentItem): LiveRoomGiftSmallGiftFloatScreenMultiContentItem {
            val item = LiveRoomGiftSmallGiftFloatScreenMultiContentItem()
            item.contentType = data.contentType ?: 0
            item.img = data.img
            item.text = data.text
            item.textColor = data.textColor
            return item
        }

    }
}
