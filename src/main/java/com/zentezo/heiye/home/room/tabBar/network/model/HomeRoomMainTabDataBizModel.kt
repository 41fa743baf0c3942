/*
 * Top-level model of the tab list response, holding the default parent tab id and the parent tabs.
 * from builds it from the protocol response and is called by HomeRoomMainTabDataNetworkService on
 * success.
 */
package com.zentezo.heiye.home.room.tabBar.network.model

import com.google.gson.annotations.SerializedName
import fm.lizhi.hy.live.protocol.service.ResponseGetHomeTabList

/**
 * 主房间列表的 tab 数据业务模型
 */
class HomeRoomMainTabDataBizModel {

    /**
     * 默认父tab的id
     */
    @SerializedName("defaultParentTabId")
    var defaultParentTabId: String? = null

    /**
     * 父tab列表
     */
    @SerializedName("parentTabList")
    var parentTabList: MutableList<HomeRoomMainParentTabBizModel> = mutableListOf()

    companion object {
        // A null response still yields a model, with a null default id and an empty parent list.
        fun from(data: ResponseGetHomeTabList?): HomeRoomMainTabDataBizModel {
            val model = HomeRoomMainTabDataBizModel()
            data?.apply {
                model.defaultParentTabId = defaultParentTabId
                // A null parent list leaves the list empty, and each parent tab is converted in
                // server order.
                data.parentTabList?.forEach {
                    model.parentTabList.add(HomeRoomMainParentTabBizModel.from(it))
                }
            }
            return model
        }
    }
}
