/*
 * Holds one backpack item entry for the gift panel list. It is built either from a protobuf
 * liveParcelItem with a separately supplied red flag, or from a LiveParcelProduct bean, where a
 * null bean gives an all-default instance. Both factories turn the source's expireTime, taken as
 * epoch seconds, into seconds remaining at build time. Bit 0 of otherFlag drives isSupportMuti.
 * The low three bits of targetType, read through isTargetTypeForWhat, are meant to be compared
 * with the TARGET_TYPE values in the companion.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model

import android.view.View

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

class LiveRoomGiftGiftPanelParcelProductBizModel : ItemBean {
    var effectId: Long = 0 // 礼物效果资源ID
    var itemId: Long = 0 // 道具Id
    var name: String? = null // 礼物名字
    var cover: String? = null // 图片
    var count = 0 // 持有数
    var enable = false // 是否可被使用
    /**
     * Worked out once when the object is built, so it does not count down afterwards.
     */
    var expireTime: Long = 0 //此背包礼物剩余多少秒过期
    var tag: String? = null //关于Value的备注
    var value = 0 //观众展示,礼物价值  用户实际赠送的值可能不是这个
    var charmValue = 0 //主播展示 魅力值
    var red = false // 是否最近新获取
    var isSelected = false // 当前选中的礼物,多人模式
    var useType //0为赠送；1为直接道具功能
            = 0
    /**
     * Only bit 0 is read, through isSupportMuti.
     */
    var otherFlag // 1：支持批量赠送
            = 0
    var targetType = 0 //0:空(默认);1:自己可用;2:主播可用;4:嘉宾可用;6:嘉宾和主播都可使用
    var isDefaultSelected = false // 默认礼物是否选中了， 多人模式


    var itemView: View? = null

    /**
     * Infix and binds tighter than >, so otherFlag 3 gives 3 and 1 = 1, which is true, while 2
     * gives 0, which is false.
     */
    val isSupportMuti: Boolean
        get() = otherFlag and 0x01 > 0

    /**
     * Keeps bits 0 to 2 only, so 14 becomes 6 and 8 becomes 0.
     */
    fun isTargetTypeForWhat(): Int {
        return targetType and 0x07
    }

    companion object {

        /**
         * Only this factory sets effectId, and it takes value from the message's itemValue. red
         * comes from the caller rather than the message.
         */
        fun from(
            data: LZModelsPtlbuf.liveParcelItem,
            isRed: Boolean
        ): LiveRoomGiftGiftPanelParcelProductBizModel {
            MethodTracer.i(1455)
            val bizModel = LiveRoomGiftGiftPanelParcelProductBizModel()
            bizModel.effectId = data.effectId
            bizModel.itemId = data.itemId
            bizModel.name = data.name
            bizModel.cover = data.cover
            bizModel.count = data.count
            bizModel.enable = data.enable
            // If expireTime is now plus 3600 seconds, the result is 3600. A past time that is
            // still positive gives a negative number, and 0 or less gives 0.
            bizModel.expireTime =
                if (data.expireTime > 0) data.expireTime - System.currentTimeMillis() / 1000 else 0
            bizModel.tag = data.tag
            bizModel.value = data.itemValue
            bizModel.charmValue = data.charmValue
            bizModel.red = isRed
            bizModel.useType = data.useType
            bizModel.otherFlag = data.otherFlag
            bizModel.targetType = data.targetType
            MethodTracer.o(1455)
            return bizModel
        }

        /**
         * The values 1, 2 and 4 are single bits and 6 is 2 plus 4, so they match the three-bit
         * mask in isTargetTypeForWhat.
         */
        var TARGET_TYPE_SELF = 1 // 自己
            get() {
                MethodTracer.i(1447)
                val i = field
                MethodTracer.o(1447)
                return i
            }
            set(value) {
                MethodTracer.i(1448)
                field = value
                MethodTracer.o(1448)
            }
        var TARGET_TYPE_HOST = 2 // 主播
            get() {
                MethodTracer.i(1449)
                val i = field
                MethodTracer.o(1449)
                return i
            }
            set(value) {
                MethodTracer.i(1450)
                field = value
                MethodTracer.o(1450)
            }
        var TARGET_TYPE_GUEST = 4 // 嘉宾
            get() {
                MethodTracer.i(1451)
                val i = field
                MethodTracer.o(1451)
                return i
            }
            set(value) {
                MethodTracer.i(1452)
                field = value
                MethodTracer.o(1452)
            }
        var TARGET_TYPE_GUEST_AND_HOST = 6 // 嘉宾和主播都可使用
            get() {
                MethodTracer.i(1453)
                val i = field
                MethodTracer.o(1453)
                return i
            }
            set(value) {
                MethodTracer.i(1454)
                field = value
                MethodTracer.o(1454)
            }

        /**
         * A null argument returns a fresh default object: itemId 0, count 0, enable false.
         * effectId is never copied on this path.
         */
        fun from(data: LiveParcelProduct?): LiveRoomGiftGiftPanelParcelProductBizModel {
            MethodTracer.i(1456)
            val bizModel = LiveRoomGiftGiftPanelParcelProductBizModel()
            if (data == null) {
                MethodTracer.o(1456)
                return bizModel
            }
            bizModel.itemId = data.itemId
            bizModel.name = data.name
            bizModel.cover = data.cover
            bizModel.count = data.count
            bizModel.enable = data.enable
            bizModel.expireTime =
                if (data.expireTime > 0) data.expireTime - System.currentTimeMillis() / 1000 else 0
            bizModel.tag = data.tag
            bizModel.value = data.value
            bizModel.charmValue = data.charmValue
            // Here red is read from the bean instead of being passed in.
            bizModel.red = data.red
            bizModel.useType = data.useType
            bizModel.otherFlag = data.otherFlag
            bizModel.targetType = data.targetType
            MethodTracer.o(1456)
            return bizModel
        }
    }
}
