/*
 * Declares a single fetch for quick-enter room data whose optional callback receives a business
 * model that may be null.
 */
package com.zentezo.heiye.home.room.quickEnterRoom.network.contract

import com.zentezo.heiye.home.room.quickEnterRoom.network.model.HomeRoomQuickEnterRoomBizModel

/**
<pre>
 * 类描述  直播间网络层契约类
 *
</pre>
 */
interface HomeRoomQuickEnterRoomNetworkContract {
    
    companion object {

        const val TAG = "HomeRoomQuickEnterRoomNetworkContract"
        
    }
    
    /**
     * 快速进入直播间数据获取
     */
    fun fetchQuickEnterRoomData(block: ((bizModel: HomeRoomQuickEnterRoomBizModel?) -> Unit)?)

}
