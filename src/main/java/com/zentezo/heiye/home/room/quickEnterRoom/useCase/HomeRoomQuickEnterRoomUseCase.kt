/*
 * Forwards quick-enter room data requests to a network service that is created lazily on the first
 * call and then reused by this use case instance.
 */
package com.zentezo.heiye.home.room.quickEnterRoom.useCase

import com.zentezo.heiye.home.room.quickEnterRoom.network.HomeRoomQuickEnterRoomNetworkService
import com.zentezo.heiye.home.room.quickEnterRoom.network.model.HomeRoomQuickEnterRoomBizModel

/**
<pre>
 * 类描述  首页直播间快速进入直播间用例
 *
</pre>
 */
class HomeRoomQuickEnterRoomUseCase {

    companion object {}

    private val mService by lazy {
        HomeRoomQuickEnterRoomNetworkService()
    }
    
    fun fetchQuickEnterRoomData(block: ((bizModel: HomeRoomQuickEnterRoomBizModel?) -> Unit)?) {
        mService.fetchQuickEnterRoomData(block)
    }
    
}
