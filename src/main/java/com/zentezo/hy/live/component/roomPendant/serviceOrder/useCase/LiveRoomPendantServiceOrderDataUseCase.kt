/*
 * Helpers that size the service-order panel in pixels from getDp and compare order lists.
 * getPanelHeight sizes the panel by item count. adaptPanelHeight measures the space left in the H5
 * container below the lowest occupied widget area. isDataChanged decides whether the list needs to
 * be rebuilt.
 */
package com.zentezo.hy.live.component.roomPendant.serviceOrder.useCase

import android.app.Activity
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.temp.live.bean.WidgetArea
import com.zentezo.hy.live.component.roomPendant.serviceOrder.network.model.LiveRoomPendantServiceOrderBizModel
import com.zentezo.hy.live.component.roomPendant.serviceOrder.util.LiveRoomPendantServiceOrderLogUtil
import com.zentezo.hy.live.component.lanmeBex.main.util.LiveLanmeBexMainViewCalculateUtil

/**
 * 数据处理 usecase
 */
class LiveRoomPendantServiceOrderDataUseCase {

    /**
     * Finds the lowest edge (largest y + h) among the areas. An empty list gives 0.
     */
    private fun getContentBottom(list: List<WidgetArea>): Int {
        var maxBottom = 0
        list.forEach {
            val bottom = it.y + it.h
            if (bottom > maxBottom) {
                maxBottom = bottom
            }
        }
        return maxBottom
    }

    /**
     * Lists of 0 to 2 items get the minimum height, and lists of more than 4 get the maximum. For
     * 3 items: 3×24dp + 2×8dp gaps = 88dp, plus 48dp = 136dp. For 4 items: 96 + 24 + 48 = 168dp.
     */
    fun getPanelHeight(dataList: List<LiveRoomPendantServiceOrderBizModel>): Int {
        return if (dataList.size > 4) {
            PANEL_MAX_HEIGHT
        } else if (dataList.size <= 2) {
            PANEL_MIN_HEIGHT
        } else {
            val contentHeight = dataList.size * PANEL_ITEM_HEIGHT + (dataList.size - 1) * getDp(8)
            getDp(48) + contentHeight
        }
    }

    fun adaptPanelHeight(activity: Activity, widgetAreas: List<WidgetArea>): Int {
        val h5ContainerSize = LiveLanmeBexMainViewCalculateUtil.calculateH5ContainerSize(activity)
        // The space below the lowest widget, plus a 30dp allowance.
        val height = h5ContainerSize.height - getContentBottom(widgetAreas) + getDp(30)
        LiveRoomPendantServiceOrderLogUtil.logProvider.logDebugWithArgs(
            "LiveRoomPendantServiceOrderPanelViewTAG",
            "adaptPanelShowContent",
            "pendantWebviewHeight : ${h5ContainerSize.height}"
        )
        // If the space can't hold two items, the result is 0, not a smaller panel.
        return if (height < PANEL_MIN_HEIGHT) 0 else height
    }

    /**
     * A list that is empty on either side counts as changed. Otherwise the lists are compared as
     * sets through the model's equals, and order is ignored. Duplicates make them differ: [a, a]
     * against [a] gives an intersection of 1, which is not equal to 2.
     */
    fun isDataChanged(oldDataList: List<LiveRoomPendantServiceOrderBizModel>, newDataList: List<LiveRoomPendantServiceOrderBizModel>): Boolean {
        return if (oldDataList.isEmpty() || newDataList.isEmpty()) {
            true
        } else {
            val intersectCount = oldDataList.toSet().intersect(newDataList.toSet()).count()
            !(intersectCount == oldDataList.size && intersectCount == newDataList.size)
        }
    }

    /**
     * These values are computed once when the companion initializes.
     */
    companion object {
        //最少显示两条服务单消息时需要的高度
        var PANEL_MIN_HEIGHT: Int = getDp(105)

        var PANEL_MAX_HEIGHT: Int = getDp(190)

        //单条服务单消息高度
        var PANEL_ITEM_HEIGHT: Int = getDp(24)
    }
}
