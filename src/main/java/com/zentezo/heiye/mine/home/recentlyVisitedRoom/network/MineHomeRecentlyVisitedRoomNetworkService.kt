/*
 * Fetches the recently visited rooms from the live service and turns each entry into the business
 * model. A non-zero code, missing data or a missing list all yield an empty list, while exceptions
 * from the client propagate to the caller.
 */
package com.zentezo.heiye.mine.home.recentlyVisitedRoom.network

import com.zentezo.heiye.mine.home.recentlyVisitedRoom.network.contract.MineHomeRecentlyVisitedRoomNetworkContract
import com.zentezo.heiye.mine.home.recentlyVisitedRoom.network.model.MineHomeRecentlyVisitedRoomBizModel
import com.zentezo.hy.common.idl.withConfig
import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestRecentlyVisitedRoomList

class MineHomeRecentlyVisitedRoomNetworkService : MineHomeRecentlyVisitedRoomNetworkContract {

    /**
     * The client is created and configured on the first fetch and then reused.
     */
    private val liveServiceClientLazy = lazy {
        LiveServiceClient().withConfig()
    }

    private val liveServiceClient get() = liveServiceClientLazy.value

    override suspend fun fetchRecentlyVisitedRoomList(): List<MineHomeRecentlyVisitedRoomBizModel> {
        val response = liveServiceClient.recentlyVisitedRoomList(RequestRecentlyVisitedRoomList())
        // Only code 0 counts as success; code 1, for example, returns an empty list that callers
        // cannot tell apart from having no visits.
        return if (response.code == 0) {
            val mineHomeRecentlyVisitedRoomBizModelList = response.data?.recentlyVisitedRoomList?.map {
                MineHomeRecentlyVisitedRoomBizModel.from(it)
            } ?: ArrayList()
            mineHomeRecentlyVisitedRoomBizModelList
        } else {
            ArrayList<MineHomeRecentlyVisitedRoomBizModel>()
        }
    }
}
