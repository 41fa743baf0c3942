/*
 * Converts a protobuf gift effect resource into a mutable model. The model holds package ids for
 * PAG, SVGA, H5 and MP4 animations, plus the text, image and sender and receiver details shown
 * with the effect. Each scalar is copied only when its has-check passes; otherwise ids become 0
 * and strings become null. The nested text effect is converted through its own model's from, and
 * the repeated content items are copied into a new list.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.network.model

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

/**
 * 礼物特效资源
 */
class LiveRoomGiftSendGiftEffectResourceBizModel {
    /// pag动画资源包id
    var pagPackageId: Long = 0

    /// svga动画资源包id
    var svgaPackageId: Long = 0

    /// H5动画资源包id
    var webPackageId: Long = 0

    /// mp4动画资源包id
    var mp4PackageId: Long = 0

    /// 礼物名称
    var giftName: String? = null

    /// 礼物图片url
    var image: String? = null

    /// 特效礼物类型的image url
    var aiGiftImage: String? = null

    /// 扩展特效的内容文本
    var extendEffectText: String? = null

    /// 支持多条扩展文本内容
    var multiContentItems: List<LZModelsPtlbuf.multiContentItem> = ArrayList()

    /// 扩展特效的自定义文本信息
    var textEffectInfo: LiveRoomGiftSendGiftTextEffectInfoBizModel? = null

    /// 送礼者头像url
    var senderCover: String? = null

    /// 受礼者头像url
    var receiverCover: String? = null

    /// 送礼者名称
    var senderName: String? = null

    /// 受礼者名称
    var receiverName: String? = null

    /// 扩展特效query词
    var query: String? = null


    companion object {

        const val TAG = "LiveRoomGiftSendGiftEffectResourceBizModel"

        fun from(resource: LZModelsPtlbuf.liveGiftEffectResource?): LiveRoomGiftSendGiftEffectResourceBizModel? {
            // A null resource returns null, so a missing effect stays distinct from one in which
            // every field is unset.
            resource ?: return null
            return LiveRoomGiftSendGiftEffectResourceBizModel().also {
                // Absent package ids become 0, so readers of this model cannot tell an id that was
                // not sent from an id that was sent as 0.
                it.pagPackageId =
                    if (resource.hasPagPackageId()) resource.pagPackageId else 0
                it.svgaPackageId =
                    if (resource.hasSvgaPackageId()) resource.svgaPackageId else 0
                it.webPackageId =
                    if (resource.hasWebPackageId()) resource.webPackageId else 0
                it.mp4PackageId =
                    if (resource.hasMp4PackageId()) resource.mp4PackageId else 0
                it.giftName = if (resource.hasGiftName()) resource.giftName else null
                it.image = if (resource.hasImage()) resource.image else null
                it.aiGiftImage =
                    if (resource.hasAiGiftImage()) resource.aiGiftImage else null
                it.senderCover =
                    if (resource.hasSenderCover()) resource.senderCover else null
                it.receiverCover =
                    if (resource.hasReceiverCover()) resource.receiverCover else null
                it.senderName =
                    if (resource.hasSenderName()) resource.senderName else null
                it.receiverName =
                    if (resource.hasReceiverName()) resource.receiverName else null
                it.query = if (resource.hasQuery()) resource.query else null
                it.extendEffectText =
                    if (resource.hasExtendEffectText()) resource.extendEffectText else null

                it.textEffectInfo = if (resource.hasTextEffectInfo()) LiveRoomGiftSendGiftTextEffectInfoBizModel.from(resource.textEffectInfo) else null
                // toMutableList copies the repeated items into a new list, so later changes to
                // this list leave the proto's list untouched. When there are zero items, a fresh
                // empty list replaces the default ArrayList.
                it.multiContentItems = if (resource.multiContentItemsCount > 0) resource.multiContentItemsList.toMutableList() else mutableListOf()
            }
        }
    }
}
