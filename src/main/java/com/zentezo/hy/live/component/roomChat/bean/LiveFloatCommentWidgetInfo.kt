/*
 * Holds the display data for a floating comment strip. parse builds it by copying each field of a
 * floatComment protocol message, and turns the message's rich-text items into
 * BasicCommonRichTextMultiContent entries through toList.
 */
package com.zentezo.hy.live.component.roomChat.bean

import com.zentezo.hy.basic.common.richText.bean.BasicCommonRichTextMultiContent
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

/**
 * 浮空彩条的具体样式信息
 */
class LiveFloatCommentWidgetInfo {

    //弹幕消息标识
    var commentId: String? = null

    //直播间标识
    var liveId: Long = -1

    //底图
    var bgImage: String? = null

    //停留时长
    var effectiveTime = 0

    //弹幕消息体
    var multiContentItems: MutableList<BasicCommonRichTextMultiContent>? = null

    companion object {
        @JvmStatic
        fun parse(floatComment: LZModelsPtlbuf.structFloatCommentWidget): LiveFloatCommentWidgetInfo {
            val info = LiveFloatCommentWidgetInfo()
            info.commentId = floatComment.commentId
            info.liveId = floatComment.liveId
            info.bgImage = floatComment.bgImage
            info.effectiveTime = floatComment.effectiveTime
            // toMutableList makes a new list, so later edits to multiContentItems do not change
            // the list that toList returned.
            info.multiContentItems =
                BasicCommonRichTextMultiContent.toList(floatComment.multiContentItemsList).toMutableList()
            return info
        }
    }
}
