/*
 * Wraps either a normal or a parcel product for the scrolling list, with mixType choosing which
 * reference the getters read. Each getter checks the type first, then the matching nullable
 * product, and falls back to an empty string or zero. A bean whose type and filled product
 * disagree therefore yields defaults rather than failing. The productId field is not read by any
 * getter here.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.bean

import androidx.compose.runtime.internal.StabilityInferred

import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model.LiveRoomGiftGiftPanelNormalGiftProductBizModel
import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model.LiveRoomGiftGiftPanelParcelProductBizModel

// 滚动列表的数据类型 bean
@StabilityInferred(parameters = 0)
class LiveRoomGiftGiftPanelMixGiftBean {

    companion object {
        const val TYPE_NORMAL = 1
        const val TYPE_PARCEL = 2
    }

    var productId: Long = 0L
    var normalProduct: LiveRoomGiftGiftPanelNormalGiftProductBizModel? = null
    var parcelProduct: LiveRoomGiftGiftPanelParcelProductBizModel? = null

    // 1 普通礼物 2 背包礼物
    var mixType: Int = TYPE_NORMAL

    fun getDisplayName(): String {
        return if(isNormal()) {
            normalProduct?.name ?: ""
        } else if(isParcel()) {
            parcelProduct?.name ?: ""
        } else {
            ""
        }
    }

    fun isNormal(): Boolean {
        return mixType == TYPE_NORMAL
    }

    fun isParcel(): Boolean {
        return mixType == TYPE_PARCEL
    }


    //普通礼物特有的
    fun getNormalCount():Int{
        return if(isNormal()) {
            normalProduct?.giftCount ?: 0
        } else {
            0
        }
    }
    //普通礼物特有的
    fun getNormalQuantity():Int{
        return if(isNormal()) {
            normalProduct?.quantity ?: 0
        } else {
            0
        }
    }

    /**
     * A normal bean returns normalProduct.productId and a parcel bean returns
     * parcelProduct.itemId; the bean's own productId field is never consulted.
     */
    fun getProductValue():Long{
        return if(isNormal()) {
            normalProduct?.productId ?: 0L
        } else if(isParcel()) {
            parcelProduct?.itemId ?: 0L
        } else {
            0L
        }
    }
}
