/*
 * Holds one float-screen entry as mutable properties with defaults, plus a nested item type for
 * the entries of its content list. The nested companion's from copies one protocol
 * multiContentItem into that item type. Nothing here checks or parses the values. They stay as set
 * until a caller overwrites them.
 */
package com.zentezo.hy.basic.common.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

class BasicFloatScreenBizModel {
    var type: Int = 0 // 类型
    var tag: String? = null
    var content: String? = null
    var bizType: Int = 0
    var action: String? = null
    var pagUrl: String? = null
    var giftIconUrl: String? = null
    var backgroundUrl: String? = null
    var svgaDecoration: String? = null
    var svgaUrl :String? = null
    /**
     * Defaults to an empty string rather than null. The custom setter only stores the value
     * between the tracer enter and exit calls, so it does no validation.
     */
    var taskId: String = ""
        set(value) {
            MethodTracer.i(46100)
            field = value
            MethodTracer.o(46100)
        }
    /**
     * Nullable yet initialised to 0, so readers must handle both null and 0.
     */
    var returnBtnDuration: Int? = 0
    var contentList: List<BasicFloatScreenMultiContentItem>? = null

    companion object {
        const val TAG = "BasicFloatScreenBizModel"
    }

    class BasicFloatScreenMultiContentItem {
        var contentType: Int = 0
        var img: String? = null
        var text: String? = null
        var textColor: String? = null

        companion object {
            /**
             * Builds a new item on each call and copies contentType, img, text and textColor
             * straight from the protocol getters, with no conversion or defaults.
             */
            fun from(multiContentItem: LZModelsPtlbuf.multiContentItem): BasicFloatScreenMultiContentItem {
                MethodTracer.i(46099)
                val item = BasicFloatScreenMultiContentItem()
                item.contentType = multiContentItem.getContentType()
                item.img = multiContentItem.getImg()
                item.text = multiContentItem.getText()
                item.textColor = multiContentItem.getTextColor()
                MethodTracer.o(46099)
                return item
            }
        }
    }
}
