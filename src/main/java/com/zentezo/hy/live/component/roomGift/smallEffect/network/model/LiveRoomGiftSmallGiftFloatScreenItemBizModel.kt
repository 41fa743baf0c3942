/*
 * Builds a float screen item model from a protocol LiveFloatScreenItem, replacing each null scalar
 * field with 0, 0L or an empty string so callers read non-null values. The rich-text parts are
 * converted one by one through the multi-content item's from and appended to a list that the model
 * creates itself.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.network.model

import fm.lizhi.hy.live.protocol.LiveFloatScreenItem

/**
 *
 *   礼物浮屏节点数据
 */
class LiveRoomGiftSmallGiftFloatScreenItemBizModel {
    /**
     * 浮屏节点ID
     */
    var itemID: Long = 0L
    /**
     * 短文本
     */
    var content: String = ""

    /**
     * 跳转详情页的配置
     */
    var action: String = ""

    /**
     * 背景图url
     */
    var backgroundImageUrl: String = ""

    /**
     * 浮屏类型
     */
    var type: Int = 0

    /**
     * 专属礼物Svga动画url
     */
    var svgaUrl: String = ""

    /**
     * 勋章动画装饰
     */
    var svgaDecoration: String = ""

    /**
     * 返回按钮显示时长
     */
    var returnBtnDuration: Int = 0

    /**
     * 业务类型
     */
    var bizType: Int = 0

    /**
     * 标签
     */
    var tag: String = ""

    /**
     * 礼物icon
     */
    var giftIconUrl: String = ""

    /**
     * Pag特效动画
     */
    var pagUrl: String = ""

    /**
     * 复合文本
     */
    val multiContentItems: MutableList<LiveRoomGiftSmallGiftFloatScreenMultiContentItem> = mutableListOf()

    companion object {
        const val TAG = "LiveRoomGiftSmallGiftFloatScreenItemBizModel"

        // Each call creates a fresh model, so converting the same source twice gives independent
        // objects; no field is validated, so a missing URL shows up only as an empty string.
        fun from(data: LiveFloatScreenItem): LiveRoomGiftSmallGiftFloatScreenItemBizModel {
            val model = LiveRoomGiftSmallGiftFloatScreenItemBizModel()
            model.itemID = data.itemID ?: 0L
            model.content = data.content ?: ""
            model.action = data.action ?: ""
            model.backgroundImageUrl = data.backgroundImageUrl ?: ""
            model.type = data.type ?: 0
            model.svgaUrl = data.svgaUrl ?: ""
            model.svgaDecoration = data.svgaDecoration ?: ""
            model.returnBtnDuration = data.returnBtnDuration ?: 0
            model.bizType = data.bizType ?: 0
            model.tag = data.tag ?: ""
            model.giftIconUrl = data.giftIconUrl ?: ""
            model.pagUrl = data.pagUrl ?: ""
            // A null list leaves multiContentItems empty; a non-null list keeps its order, so
            // three parts give three entries in the same sequence.
            data.multiContentItems?.let { items ->
                for (item in items) {
                    model.multiContentItems.add(LiveRoomGiftSmallGiftFloatScreenMultiContentItem.from(item))
                }
            }
            return model
        }

    }
}
