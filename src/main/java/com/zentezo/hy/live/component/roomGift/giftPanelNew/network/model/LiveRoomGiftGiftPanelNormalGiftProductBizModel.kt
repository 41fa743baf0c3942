/*
 * Holds one normal gift entry for the gift panel list. It is built by one of two factories: one
 * from a protobuf liveGiftProduct plus a caller-supplied group source, the other from an existing
 * LiveGiftProduct bean. The protobuf path copies the base fields directly but sets optional fields
 * only when the matching has*() check is true, so absent fields keep their declared defaults. The
 * bean path copies every field with no checks and also carries over the selection and lucky-gift
 * flags. After construction, list code can change isSelected, isDefaultSelected and itemView, and
 * isGiftLocked is read live from lockState.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model

import android.view.View

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.bean.GiftLabelConfig
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct
import com.zentezo.hy.basic.temp.live.gift.bean.BaseTextGiftInfo
import com.zentezo.hy.basic.temp.live.gift.bean.BoxGiftCountInfo
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

class LiveRoomGiftGiftPanelNormalGiftProductBizModel : ItemBean {
    var productId: Long = 0
    var type = 0
    var rawData: String? = null
    var name: String? = null
    var price = 0
    var giftCount = 0
    var quantity = 0
    var value = 0
    var cover: String? = null
    var tag: String? = null
    var offlineTime: String? = null
    var multiple = false
    var isDefault = false
    var charmValue = 0
    var effectPackageId: Long = 0
    var introductionImgUrl: String? = null // 礼物介绍图标
    var introductionAction: String? = null // 礼物介绍点击跳转点
    var textGiftInfo: BaseTextGiftInfo? = null //文字礼物
    /**
     * Both factories append to this list instead of assigning a new one, so each new instance
     * starts empty and ends up holding only that source's entries.
     */
    var boxGiftCountInfo = mutableListOf<BoxGiftCountInfo>() //盲盒礼物个数差异信息
        set(value) {
            MethodTracer.i(1443)
            field = value
            MethodTracer.o(1443)
        }
    var boxGiftWindowInfo: LiveRoomGiftGiftPanelGiftWindowInfoBizModel? = null // 盲盒礼物窗口信息，选中时拉取
    /**
     * In the protobuf factory this comes from the groupSource argument, not from the message.
     */
    var mGroupSource // 礼物来源
            = 0


    var giftSubType = 0 // 礼物子类型
    var action: String? = null // 礼物点击跳转点
    var sendLimitTime =
        0 //限时专享礼物  送礼时间限制 -1为无时间限制,0为未开始,>0,为倒计时,单位秒

    // 光耀效果
    var giftLabelConfig: GiftLabelConfig? = null
    /**
     * Only the value 2 makes isGiftLocked true, so 1, 0 or any other value reads as unlocked.
     */
    var lockState = 1 // 礼物锁定状态，默认未锁定
    var giftDesc = ""
        set(value) {
            MethodTracer.i(1444)
            field = value
            MethodTracer.o(1444)
        }

    var cornerImageURL = ""
        set(value) {
            MethodTracer.i(1445)
            field = value
            MethodTracer.o(1445)
        }
    var giftRecipientName = ""
        set(value) {
            MethodTracer.i(1446)
            field = value
            MethodTracer.o(1446)
        }

    var isSelected = false // 当前礼物是否被选中,单人模式
    var isDefaultSelected = false // 默认礼物是否被选择中,多人模式

    var componentUrl: String? = null

    /**
     * 当前商品是否来自幸运礼物
     */
    var isLuckyGiftProduct = false

    var itemView: View? = null

    val isGiftLocked
        get() = lockState == 2

    companion object {
        /**
         * Fixed fields are always copied, and optional ones only when present. isDefault is forced
         * to false here, and isSelected and isLuckyGiftProduct keep their false defaults.
         */
        fun from(data: LZModelsPtlbuf.liveGiftProduct, groupSource: Int): LiveRoomGiftGiftPanelNormalGiftProductBizModel {
            MethodTracer.i(1441)
            val bizModel = LiveRoomGiftGiftPanelNormalGiftProductBizModel()
            bizModel.productId = data.productId
            bizModel.type = data.type
            bizModel.rawData = data.rawData
            bizModel.name = data.name
            // The display price comes from the message's pValue, which is a different field from
            // value on the next lines.
            bizModel.price = data.pValue
            bizModel.giftCount = data.giftCount
            bizModel.value = data.value
            bizModel.cover = data.cover
            bizModel.tag = data.tag
            bizModel.multiple = data.multiple
            bizModel.isDefault = false
            bizModel.charmValue = data.charmValue
            bizModel.mGroupSource = groupSource
            bizModel.giftSubType = data.giftSubType
            bizModel.action = data.action
            bizModel.sendLimitTime = data.sendLimitTime
            // giftLabelConfig stays null when the message lacks it, and is otherwise converted
            // through GiftLabelConfig.parse.
            if (data.hasGiftLabelConfig()) {
                bizModel.giftLabelConfig = GiftLabelConfig.parse(data.giftLabelConfig)
            }
            bizModel.offlineTime = data.offlineTime
            // Without an effect package id the field stays 0.
            if (data.hasEffectPackageId()) {
                bizModel.effectPackageId = data.effectPackageId
            }
            // Each protobuf entry is wrapped in a BoxGiftCountInfo and appended in message order.
            // When the count is zero, the list stays empty.
            if (data.boxGiftCountInfosCount > 0) {
                data.boxGiftCountInfosList.forEach {
                    bizModel.boxGiftCountInfo.add(BoxGiftCountInfo(it))
                }
            }
            // When either introduction field is absent it stays null.
            if (data.hasIntroductionImgUrl()) bizModel.introductionImgUrl = data.introductionImgUrl
            if (data.hasIntroductionAction()) bizModel.introductionAction = data.introductionAction
            if (data.hasTextGiftInfo()) {
                bizModel.textGiftInfo = BaseTextGiftInfo(data.textGiftInfo)
            }
            if (data.hasGiftSubType()) {
                bizModel.giftSubType = data.giftSubType
            }
            if (data.hasComponentURL()) {
                bizModel.componentUrl = data.componentURL
            }

            // An absent lockState leaves the default 1, so the gift is shown unlocked.
            if (data.hasLockState()) {
                bizModel.lockState = data.lockState
            }

            // These three strings stay "" when absent, never null.
            if (data.hasGiftDesc()) {
                bizModel.giftDesc = data.giftDesc
            }
            if (data.hasCornerImageURL()) {
                bizModel.cornerImageURL = data.cornerImageURL
            }
            if (data.hasGiftRecipientName()) {
                bizModel.giftRecipientName = data.giftRecipientName
            }
            MethodTracer.o(1441)
            return bizModel
        }

        /**
         * Every field is assigned without presence checks, so nulls and zeros in the bean pass
         * straight through.
         */
        fun from(data: LiveGiftProduct): LiveRoomGiftGiftPanelNormalGiftProductBizModel {
            MethodTracer.i(1442)
            val bizModel = LiveRoomGiftGiftPanelNormalGiftProductBizModel()
            bizModel.productId = data.productId
            bizModel.type = data.type
            bizModel.rawData = data.rawData
            bizModel.name = data.name
            bizModel.price = data.price
            bizModel.giftCount = data.giftCount
            bizModel.value = data.value
            bizModel.cover = data.cover
            bizModel.tag = data.tag
            bizModel.multiple = data.multiple
            bizModel.offlineTime = data.offlineTime
            bizModel.charmValue = data.charmValue
            bizModel.mGroupSource = data.mGroupSource
            bizModel.effectPackageId = data.effectPackageId
            bizModel.introductionImgUrl = data.introductionImgUrl
            bizModel.introductionAction = data.introductionAction
            bizModel.textGiftInfo = data.textGiftInfo
            bizModel.giftSubType = data.giftSubType
            bizModel.isDefault = data.isDefault
            bizModel.isSelected = data.isSelected
            bizModel.isLuckyGiftProduct = data.isLuckyGiftProduct
            // A null boxGiftCountInfos adds nothing, which leaves the list empty.
            bizModel.boxGiftCountInfo.addAll(data.boxGiftCountInfos ?: emptyList())

            bizModel.giftLabelConfig = data.giftLabelConfig // 光耀效果
            bizModel.action = data.action
            bizModel.componentUrl = data.componentUrl
            bizModel.lockState = data.lockState // 2 为锁定
            bizModel.giftDesc = data.giftDesc
            bizModel.cornerImageURL = data.cornerImageURL
            bizModel.giftRecipientName = data.giftRecipientName
            MethodTracer.o(1442)
            return bizModel
        }
    }
}
