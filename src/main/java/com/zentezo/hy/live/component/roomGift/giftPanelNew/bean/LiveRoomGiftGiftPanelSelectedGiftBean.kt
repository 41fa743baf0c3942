/*
 * Holds the gift currently selected in the gift panel as a type tag plus three optional source
 * objects, and reads the product id, price, name and subtype from the one that matches the tag.
 * giftType picks the branch: 1 reads the normal product, 2 reads the parcel product, and 4 only
 * marks a decoration gift. With any other tag, or a null model, the getters return 0 or "".
 * clear() resets to the default state, and clone() gives another holder for the same selection.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.bean

import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model.LiveRoomGiftGiftPanelNormalGiftProductBizModel
import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model.LiveRoomGiftGiftPanelParcelProductBizModel
import com.zentezo.hy.live.component.roomGift.giftPanelNew.uiState.LiveRoomGiftGiftPanelDecorationGiftItemUiState

class LiveRoomGiftGiftPanelSelectedGiftBean {

    companion object {
        const val TAG = "LiveRoomGiftGiftPanelSelectedGiftBean"
    }

    /**
     * 组group id
     */
    var groupId: Long = 0

    /**
     * 礼物类型：1 普通礼物，2 背包礼物，4 装饰礼物
     */
    var giftType: Int = 1

    /**
     * 普通礼物
     */
    var normalGiftProductBizModel: LiveRoomGiftGiftPanelNormalGiftProductBizModel? = null
    /**
     * 背包礼物
     */
    var parcelGiftProductBizModel: LiveRoomGiftGiftPanelParcelProductBizModel? = null
    /**
     * 装饰礼物
     */
    var decorationGiftItemUiState: LiveRoomGiftGiftPanelDecorationGiftItemUiState? = null


    /**
     * giftType goes back to 1, not 0, so a cleared bean still reports isNormalGift() true, but its
     * getters return 0 or "" because the model is null.
     */
    fun clear() {
        this.groupId = 0
        this.giftType = 1
        this.normalGiftProductBizModel = null
        this.parcelGiftProductBizModel = null
        this.decorationGiftItemUiState = null
    }

    /**
     * Shallow copy: the new bean points at the same model objects, so changes made to a model
     * through either bean show through both.
     */
    fun clone() : LiveRoomGiftGiftPanelSelectedGiftBean {
        var liveRoomGiftGiftPanelSelectedGiftBean =LiveRoomGiftGiftPanelSelectedGiftBean()
        liveRoomGiftGiftPanelSelectedGiftBean.groupId = groupId
        liveRoomGiftGiftPanelSelectedGiftBean.giftType = giftType
        liveRoomGiftGiftPanelSelectedGiftBean.normalGiftProductBizModel = normalGiftProductBizModel
        liveRoomGiftGiftPanelSelectedGiftBean.parcelGiftProductBizModel = parcelGiftProductBizModel
        liveRoomGiftGiftPanelSelectedGiftBean.decorationGiftItemUiState = decorationGiftItemUiState
        return liveRoomGiftGiftPanelSelectedGiftBean
    }

    /**
     * Only the model matching giftType is read, e.g. giftType 2 with parcel itemId 55 returns 55
     * even if a normal model is also set; decoration gifts return 0.
     */
    fun  getProductId() : Long {
        if(isNormalGift()){
            return normalGiftProductBizModel?.productId ?: 0L
        }
        if(isParcelGift()){
            return parcelGiftProductBizModel?.itemId ?: 0L
        }
        return 0
    }

    /**
     * Only normal gifts have a price here, so parcel and decoration gifts both return 0.
     */
    fun  getGiftPrice() : Int {
        if(isNormalGift()){
            return normalGiftProductBizModel?.price ?: 0
        }
        return 0
    }

    /**
     * A null normal model skips the let block and falls through to false.
     */
    fun isBoxGift() : Boolean {
        if(isNormalGift()) {
            normalGiftProductBizModel?.let { bizModel ->
                // 商品类型 4 为宝箱礼物
                return bizModel.type == 4
            }
        }
        return false
    }

    /**
     * Nothing in this class reads decorationGiftItemUiState; this check depends on the tag alone.
     */
    fun isDecorationGift() : Boolean{
        return giftType == 4
    }

    fun isNormalGift() : Boolean {
        return giftType == 1
    }

    fun  getGiftName() : String {
        if(isNormalGift()){
            return normalGiftProductBizModel?.name ?: ""
        }
        if(isParcelGift()){
            return parcelGiftProductBizModel?.name ?: ""
        }
        return ""
    }
    fun isParcelGift() : Boolean {
        return giftType == 2
    }
    /**
     * Subtype comes only from the normal model, so all other tags give 0.
     */
    fun  getGiftSubType() : Int {
        if(isNormalGift()){
            return normalGiftProductBizModel?.giftSubType?:0
        }
        return 0
    }
}
