/*
 * Models one tab of the gift panel and builds it from one of three inputs: a LiveGiftGroup, a
 * packed group response, or a list of parcel items. groupType decides which of the three product
 * lists is in use, and both isEmpty and defaultSelectedFirstItem switch on it to read only that
 * list. The response path unpacks the data with LiveGeneralData.getUnGzipData, parses it, then
 * maps each protocol group and its gifts through the private from. The parcel path wraps every
 * item into a single group. Every exit, the early ones included, closes its MethodTracer.i with
 * the matching MethodTracer.o.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.bean

import androidx.compose.runtime.internal.StabilityInferred
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.isNotEmpty
import com.zentezo.hy.basic.temp.live.bean.LiveGeneralData
import com.zentezo.hy.basic.temp.live.bean.LiveGiftGroup
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model.LiveRoomGiftGiftPanelNormalGiftProductBizModel
import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model.LiveRoomGiftGiftPanelParcelProductBizModel
import com.zentezo.hy.live.component.roomGift.giftPanelNew.uiState.LiveRoomGiftGiftPanelDecorationGiftItemUiState
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

@StabilityInferred(parameters = 0)
class LiveRoomGiftGiftPanelGiftGroupBean : ItemBean {

    //分组类型 1：普通礼物 2：包裹礼物 4:装饰礼物
    var groupType: Int = 1

    //分组id
    var groupId: Long = 0

    //分组名
    var groupTitle: String? = null

    //是否需要显示红点
    var isShowRed = false

    //分组修改时间
    var modifyTime: Long = 0L

    //当前用户持有礼物的性能对比id
    var productPerformanceId: String? = null

    /**
     * Both group factories copy guideIcon, newGiftIcon and guideAction unchanged, while the parcel
     * factory leaves them at their defaults.
     */
    var guideIcon: String? = null

    var newGiftIcon = false

    var guideAction: String? = null

    //是否被选中
    var isSelected = false

    //普通礼物分组下的礼物数组
    var giftProduct = mutableListOf<LiveRoomGiftGiftPanelNormalGiftProductBizModel>()

    //包裹礼物分组下的礼物数组
    var parcelProduct = mutableListOf<LiveRoomGiftGiftPanelParcelProductBizModel>()

    //装扮礼物分组下的礼物数组
    var decorationProduct = mutableListOf<LiveRoomGiftGiftPanelDecorationGiftItemUiState>()

    /**
     * Only the list that matches groupType is checked, so a normal group that holds only parcel
     * items still counts as empty; any other type, such as 3, is never reported empty.
     */
    fun isEmpty(): Boolean {
        MethodTracer.i(1306)
        val isEmpty = when (groupType) {
            1 -> {
                giftProduct.isEmpty()
            }
            2 -> {
                parcelProduct.isEmpty()
            }
            4 -> {
                decorationProduct.isEmpty()
            }
            else -> {
                false
            }
        }
        MethodTracer.o(1306)
        return isEmpty
    }

    //选中该分组下第一个元素
    fun defaultSelectedFirstItem(): Long {
        // Marks the first product of the active list and returns its id. It returns 0 when that
        // list is empty or groupType is not 1, 2 or 4; for example, a parcel group whose first
        // item has itemId 7 returns 7. Parcel items are identified by itemId and the other kinds
        // by productId.
        MethodTracer.i(1305)
        val defaultSelectedProduct = when (groupType) {
            1 -> {
                giftProduct.takeIf { it.isNotEmpty() }?.first()?.apply {
                    isDefaultSelected = true
                }?.productId
            }
            2 -> {
                parcelProduct.takeIf { it.isNotEmpty() }?.first()?.apply {
                    isDefaultSelected = true
                }?.itemId
            }
            4 -> {
                decorationProduct.takeIf { it.isNotEmpty() }?.first()?.apply {
                    // Decoration items are marked through isAvailable rather than
                    // isDefaultSelected.
                    isAvailable = true
                }?.productId
            }
            else -> {
                0L
            }
        }
        MethodTracer.o(1305)
        // takeIf gives null for an empty list, and the elvis operator turns that null into 0.
        return defaultSelectedProduct ?: 0L
    }

    companion object {

        /**
         * from [LiveGiftGroup]
         */
        fun from(giftGroup: LiveGiftGroup): LiveRoomGiftGiftPanelGiftGroupBean {
            // groupType is not set here, so a group built from a LiveGiftGroup keeps the default 1
            // and gets no products. This is the only factory that fills productPerformanceId.
            MethodTracer.i(1298)
            val giftPanelGroupBean = LiveRoomGiftGiftPanelGiftGroupBean()
            giftPanelGroupBean.groupId = giftGroup.groupId
            giftPanelGroupBean.groupTitle = giftGroup.title
            giftPanelGroupBean.isShowRed = giftGroup.red
            giftPanelGroupBean.modifyTime = giftGroup.modifyTime
            giftPanelGroupBean.productPerformanceId = giftGroup.productPerformanceId
            giftPanelGroupBean.guideIcon = giftGroup.guideIcon
            giftPanelGroupBean.newGiftIcon = giftGroup.newGiftIcon
            giftPanelGroupBean.guideAction = giftGroup.guideAction
            MethodTracer.o(1298)
            return giftPanelGroupBean
        }

        fun from(
            response: LZLiveBusinessPtlbuf.ResponseLiveGiftGroup,
            groupSource: Int,
        ): List<LiveRoomGiftGiftPanelGiftGroupBean> {
            MethodTracer.i(1299)
            val dataList = mutableListOf<LiveRoomGiftGiftPanelGiftGroupBean>()
            // Every early return below hands back the same empty list, so callers get an empty
            // list rather than null when the response has no data, cannot be unpacked, or holds no
            // groups.
            if (!response.hasGiftGroupsData() || response.giftGroupsData == null) {
                MethodTracer.o(1299)
                return dataList
            }
            val unGzipData = LiveGeneralData.getUnGzipData(response.giftGroupsData)
            //如果data为空 直接返回数据
            if (unGzipData?.data == null) {
                MethodTracer.o(1299)
                return dataList
            }

            val giftGroups = LZModelsPtlbuf.liveGiftGroups.parseFrom(unGzipData.data)
            if (giftGroups == null || giftGroups.groupsList == null) {
                MethodTracer.o(1299)
                return dataList
            }

            val giftGroupList = giftGroups.groupsList
            if (!giftGroupList.isNotEmpty()) {
                MethodTracer.o(1299)
                return dataList
            }

            // Null entries are skipped, so the result can be shorter than groupsList, and
            // groupSource is passed down to every gift.
            for (giftGroup in giftGroups.groupsList) {
                if (giftGroup != null) {
                    dataList.add(from(giftGroup, groupSource))
                }
            }
            MethodTracer.o(1299)
            return dataList
        }

        /**
         *  [LZModelsPtlbuf.liveGiftGroup]转换成 LiveRoomGiftGiftPanelGiftGroupBean
         */
        private fun from(
            giftGroup: LZModelsPtlbuf.liveGiftGroup,
            groupSource: Int,
        ): LiveRoomGiftGiftPanelGiftGroupBean {
            MethodTracer.i(1300)
            val giftPanelGroupBean = LiveRoomGiftGiftPanelGiftGroupBean()

            //协议中类型2对应装饰礼物分组 其余为普通礼物分组
            giftPanelGroupBean.groupType =
                if (giftGroup.type == 2) {
                    4
                } else {
                    1
                }

            giftPanelGroupBean.groupId = giftGroup.groupId
            giftPanelGroupBean.groupTitle = giftGroup.title
            giftPanelGroupBean.isShowRed = giftGroup.red
            giftPanelGroupBean.modifyTime = giftGroup.modifyTime
            giftPanelGroupBean.guideIcon = giftGroup.guideIcon
            giftPanelGroupBean.newGiftIcon = giftGroup.newGiftIcon
            giftPanelGroupBean.guideAction = giftGroup.guideAction
            //设置分组下礼物
            for (giftProduct in giftGroup.giftsList) {
                // Gifts always go into giftProduct, even when groupType was set to 4 above.
                giftPanelGroupBean.giftProduct.add(
                    LiveRoomGiftGiftPanelNormalGiftProductBizModel.from(
                        giftProduct,
                        groupSource
                    )
                )
            }
            MethodTracer.o(1300)
            return giftPanelGroupBean
        }

        /**
         * 转换成包裹礼物
         */
        fun from(
            parcelList: List<LZModelsPtlbuf.liveParcelItem>?,
            isRed: Boolean,
        ): List<LiveRoomGiftGiftPanelGiftGroupBean> {
            MethodTracer.i(1301)
            // Always returns exactly one parcel group, even for a null or empty parcelList; in
            // that case its parcelProduct stays empty and isEmpty() returns true.
            val parcelGroupBean = LiveRoomGiftGiftPanelGiftGroupBean()
            // No input carries an id or title for this group, so it gets the fixed id -10086 and
            // an empty title.
            parcelGroupBean.groupId = -10086L
            parcelGroupBean.groupTitle = ""
            parcelGroupBean.groupType = 2
            parcelGroupBean.isShowRed = isRed

            // isRed is passed to every item as well as being set on the group.
            parcelList?.takeIf { it.isNotEmpty() }?.forEach {
                parcelGroupBean.parcelProduct.add(
                    LiveRoomGiftGiftPanelParcelProductBizModel.from(
                        it,
                        isRed
                    )
                )
            }
            MethodTracer.o(1301)
            return mutableListOf(parcelGroupBean)
        }
    }
}
