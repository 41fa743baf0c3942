/*
 * Declares the one operation for loading home room tab data, delivered asynchronously through an
 * optional callback.
 */
package com.zentezo.heiye.home.room.tabBar.network.contract

import com.zentezo.heiye.home.room.tabBar.network.model.HomeRoomMainTabDataBizModel

interface HomeRoomMainTabDataNetworkContract {
    /**
     * 获取 tab 列表
     */
    fun getTabDataList(callback: ((HomeRoomMainTabDataBizModel) -> Unit)?)
}
