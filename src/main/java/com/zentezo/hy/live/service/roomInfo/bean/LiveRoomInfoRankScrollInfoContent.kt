/*
 * Maps one protobuf hot-rank scroll entry into a mutable bean through from(), copying each scalar
 * field one to one and converting the rich-text items into a mutable list.
 */
package com.zentezo.hy.live.service.roomInfo.bean

import com.zentezo.hy.basic.common.richText.bean.BasicCommonRichTextMultiContent
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

/**
 * <p>
 *     Description 主播房间主内容区 排行榜、嘉宾、召唤中数据结构
 * </p>
 */
class LiveRoomInfoRankScrollInfoContent {
    /**
     * 滚动消息的类型
     */
    var type: Int = 0

    /** 图片地址 **/
    var imageUrl: String = ""

    /**  跳转action **/
    var action: String = ""

    /**  背景URL **/
    var backgroundUrl: String = ""

    /** 箭头颜色 **/
    var arrowColor: String = ""

    /** 入口类型
     *  麦序：1
     *  打榜：2
     */
    var entranceType: Int = 0

    /** 业务类型 **/
    var bizType: Int = 0

    /**
     * Null only on a bean not built by from(), which always assigns a non-null mutable copy.
     */
    var multiContentItems: MutableList<BasicCommonRichTextMultiContent>? = null

    companion object {

        fun from(
            contentInfo: LZModelsPtlbuf.structHotRankScrollInfoContent
        ): LiveRoomInfoRankScrollInfoContent {
            val content = LiveRoomInfoRankScrollInfoContent()
            content.apply {
                type = contentInfo.type
                imageUrl = contentInfo.imageUrl
                action = contentInfo.action
                // Unlike the other scalars, the protobuf source field has a different name,
                // bgImageUrl.
                backgroundUrl = contentInfo.bgImageUrl
                arrowColor = contentInfo.arrowColor
                entranceType = contentInfo.entranceType
                bizType = contentInfo.bizType
                multiContentItems =
                    BasicCommonRichTextMultiContent.toList(contentInfo.multiContentItemsList).toMutableList()
            }
            return content
        }
    }

}
