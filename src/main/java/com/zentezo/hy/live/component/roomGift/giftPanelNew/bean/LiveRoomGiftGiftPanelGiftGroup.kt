/*
 * Models one tab of the gift panel and builds it from several sources. The from overloads turn a
 * LiveGiftGroup, a compressed protobuf group response, a parcel item list or an interact gift list
 * into groups. Each overload sets groupType, which decides which of the three product lists is in
 * use. takeFirstProductId and isCurrentListEmpty both branch on groupType, so it must be set
 * before they are called.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.bean

import androidx.compose.runtime.internal.StabilityInferred

import com.zentezo.hy.basic.ext.ListExt
import com.zentezo.hy.basic.ext.StringExt
import com.zentezo.hy.basic.temp.live.bean.LiveGeneralData
import com.zentezo.hy.basic.temp.live.bean.LiveGiftGroup
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.temp.live.bean.LiveInteractProduct
import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model.LiveRoomGiftGiftPanelNormalGiftProductBizModel
import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model.LiveRoomGiftGiftPanelParcelProductBizModel
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseLiveGiftGroup
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf.liveGiftGroup
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf.liveGiftGroups
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf.liveParcelItem

import fm.lizhi.hy.live.protocol.InteractGift

/**
 * 礼物面板礼品分组
 */
@StabilityInferred(parameters = 0)
class LiveRoomGiftGiftPanelGiftGroup : ItemBean {

    //分组ID
    var groupId: Long = 0L

    //分组名称
    var title: String? = null

    //分组是否有小红点
    var red: Boolean = false

    //分组本次修改时间
    var modifyTime: Long = 0L

    /**
     * Only the LiveGiftGroup overload fills this; groups built from the protobuf response leave it
     * null.
     */
    var productPerformanceId: String? = null

    //分组导航图标
    var guideIcon: String? = null

    //导航图是否显示新标签
    var newGiftIcon: Boolean = false

    //导航图切换动作
    var guideAction: String? = null

    //分组类型
    var groupType: Int = TYPE_NORMAL

    //是否可见
    var visible: Boolean = false

    //互动礼物列表
    var interactProducts: MutableList<LiveInteractProduct> = mutableListOf()

    //背包礼物列表
    var parcelProducts: MutableList<LiveRoomGiftGiftPanelParcelProductBizModel> = mutableListOf()

    //普通礼物列表
    var normalProducts: MutableList<LiveRoomGiftGiftPanelNormalGiftProductBizModel> = mutableListOf()

    //取当前分组第一个礼物的ID，普通礼物和背包礼物同时将其标记为选中
    fun takeFirstProductId(): Long {
        // The trailing ?: 0L covers the whole if chain. For example, a TYPE_PARCEL group with an
        // empty parcelProducts fails takeIf, yields null, and returns 0; an unknown groupType also
        // returns 0.
        return (if (groupType == TYPE_NORMAL) {
            normalProducts
                .takeIf { ListExt.hasItems(it) }
                ?.firstOrNull()
                ?.let { product ->
                    product.productId.also {
                        // Marking happens as a side effect of reading the id, and other products'
                        // isSelected flags are not cleared here.
                        product.isSelected = true
                    }
                }
        } else if (groupType == TYPE_PARCEL) {
            parcelProducts
                .takeIf { ListExt.hasItems(it) }
                ?.firstOrNull()
                ?.let { product ->
                    product.itemId.also {
                        product.isSelected = true
                    }
                }
        } else if (groupType == TYPE_INTERACT) {
            // Interact groups return the first giftId without marking any product as selected.
            interactProducts
                .takeIf { ListExt.hasItems(it) }
                ?.firstOrNull()
                ?.giftId
        } else {
            0L
        }) ?: 0L
    }

    /**
     * Interact groups always report empty whatever interactProducts holds, and an unknown
     * groupType reports not empty.
     */
    fun isCurrentListEmpty(): Boolean {
        return when (groupType) {
            TYPE_PARCEL -> parcelProducts.isEmpty()
            TYPE_NORMAL -> normalProducts.isEmpty()
            TYPE_INTERACT -> true
            else -> {
                false
            }
        }
    }

    companion object {

        const val TYPE_NORMAL = 1
        const val TYPE_PARCEL = 2
        const val TYPE_INTERACT = 3

        /**
         * Copies display fields only: groupType keeps its TYPE_NORMAL default and every product
         * list stays empty.
         */
        fun from(giftGroup: LiveGiftGroup) = LiveRoomGiftGiftPanelGiftGroup().also {
            it.groupId = giftGroup.groupId
            it.title = giftGroup.title
            it.red = giftGroup.red
            it.modifyTime = giftGroup.modifyTime
            it.productPerformanceId = giftGroup.productPerformanceId
            it.guideIcon = giftGroup.guideIcon
            it.newGiftIcon = giftGroup.newGiftIcon
            it.guideAction = giftGroup.guideAction
        }

        /**
         * Returns an empty list when the response has no group data, when decompression gives no
         * data or when parsing gives null. Null entries in the group list are skipped.
         */
        fun from(response: ResponseLiveGiftGroup,  groupSource: Int): List<LiveRoomGiftGiftPanelGiftGroup> {
            val groups = mutableListOf<LiveRoomGiftGiftPanelGiftGroup>()
            if (response.hasGiftGroupsData() && response.giftGroupsData != null) {
                // The payload goes through LiveGeneralData.getUnGzipData before it is parsed as
                // liveGiftGroups.
                LiveGeneralData.getUnGzipData(response.giftGroupsData)?.data?.let {
                    liveGiftGroups.parseFrom(it)?.let { list ->
                        if (list.groupsList != null && ListExt.hasItems(list.groupsList)) {
                            list.groupsList.forEach { group ->
                                if (group != null) groups.add(from(group, groupSource))
                            }
                        }
                    }
                }
            }
            return groups
        }

        /**
         * Every protobuf group becomes TYPE_NORMAL. Its gifts are converted in order, and each one
         * receives the caller's groupSource.
         */
        private fun from(giftGroup: liveGiftGroup ,groupSource: Int): LiveRoomGiftGiftPanelGiftGroup {
            return LiveRoomGiftGiftPanelGiftGroup().also {
                it.groupType = TYPE_NORMAL
                it.groupId = giftGroup.groupId
                it.title = giftGroup.title
                it.red = giftGroup.red
                it.modifyTime = giftGroup.modifyTime
                it.guideIcon = giftGroup.guideIcon
                it.newGiftIcon = giftGroup.newGiftIcon
                it.guideAction = giftGroup.guideAction
                giftGroup.giftsList.forEach { product ->
                    it.normalProducts.add(
                        LiveRoomGiftGiftPanelNormalGiftProductBizModel.from(product, groupSource)
                    )
                }
            }
        }

        /**
         * Always returns a one-element list, even for a null or empty parcelList, so the parcel
         * tab exists with no products. The group gets the fixed id -10086 and an empty title.
         * isRed goes both to the group and to each product.
         */
        fun from(parcelList: MutableList<liveParcelItem>?, isRed: Boolean): List<LiveRoomGiftGiftPanelGiftGroup> {
            val group = LiveRoomGiftGiftPanelGiftGroup().also {
                it.groupId = -10086
                it.title = ""
                it.groupType = TYPE_PARCEL
                it.red = isRed
            }
            parcelList?.takeIf { list -> list.isNotEmpty() }?.forEach {
                group.parcelProducts.add(LiveRoomGiftGiftPanelParcelProductBizModel.from(it, isRed))
            }
            return mutableListOf(group)
        }

        /**
         * Also always a single group, titled from the interact tab string resource and keyed by
         * the caller's groupId; a null list leaves interactProducts empty.
         */
        fun from(interactList: MutableList<InteractGift>?, groupId: Long): List<LiveRoomGiftGiftPanelGiftGroup> {
            val group = LiveRoomGiftGiftPanelGiftGroup().also {
                it.title = StringExt.getString(R.string.live_interact_tab_title)
                it.groupId = groupId
                it.groupType = TYPE_INTERACT
            }
            interactList?.forEach {
                group.interactProducts.add(LiveInteractProduct.from(it))
            }
            return mutableListOf(group)
        }
    }
}
