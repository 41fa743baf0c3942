package com.zentezo.heiye.home.mvvm.respository

import app.session2.RequestHeaderBuilder
import com.dorvinia.cylavik.itnet.remote.PBCoTask
import com.zentezo.zalnera.ZalneRaBusiness
import kotlinx.coroutines.Deferred

/**
 * Fetches the room rank list entrance shown on the home page.
 */
class RoomRankListEntranceInfoRepository {

    fun fetchRoomRankListEntranceInfo(): Deferred<ZalneRaBusiness.ResponseHYGlobalRank.Builder> {
        val request = ZalneRaBusiness.RequestHYGlobalRank.newBuilder().apply {
            head = RequestHeaderBuilder.buildHead()
        }
        return PBCoTask(request, ZalneRaBusiness.ResponseHYGlobalRank.newBuilder()).apply {
            setOP(OP_GLOBAL_RANK)
        }.sendAsync()
    }

    companion object {
        // op code not given in the tree
        private const val OP_GLOBAL_RANK = 0
    }
}
