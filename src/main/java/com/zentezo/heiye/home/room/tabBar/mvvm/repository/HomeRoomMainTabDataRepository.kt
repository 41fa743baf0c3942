/*
 * Passes tab list requests straight to a network service that is created lazily on first use and
 * kept for the repository's lifetime, handing over the callback unchanged.
 */
package com.zentezo.heiye.home.room.tabBar.mvvm.repository

import com.zentezo.heiye.home.room.tabBar.network.HomeRoomMainTabDataNetworkService
import com.zentezo.heiye.home.room.tabBar.network.model.HomeRoomMainTabDataBizModel

/**
<pre>
 * 类描述  首页直播间主Tab栏数据仓库类
 *
</pre>
 */
class HomeRoomMainTabDataRepository() {

    private val mHomeRoomMainTabDataNetworkService by lazy {
        HomeRoomMainTabDataNetworkService()
    }

    fun getTabDataList(block: ((bizModel: HomeRoomMainTabDataBizModel?) -> Unit)?) {
        mHomeRoomMainTabDataNetworkService.getTabDataList(block)
    }

}
