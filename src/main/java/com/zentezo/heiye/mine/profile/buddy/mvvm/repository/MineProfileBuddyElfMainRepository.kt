/*
 * Fetches a page of a user's list by passing the request straight to a network contract, whose
 * callback delivers the resulting model.
 */
package com.zentezo.heiye.mine.profile.buddy.mvvm.repository

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.profile.buddy.network.model.MineProfileBuddyElfListInfoBizModel
import com.zentezo.heiye.mine.profile.buddy.network.MineProfileBuddyElfNetworkService
import com.zentezo.heiye.mine.profile.buddy.network.constract.MineProfileBuddyElfNetworkContract

class MineProfileBuddyElfMainRepository {

    companion object {}

    /**
     * The service is built on first use and then reused; by lazy synchronizes by default, so
     * concurrent first calls still create only one service.
     */
    private val mNetworkService: MineProfileBuddyElfNetworkContract by lazy {
        MethodTracer.i(26509)
        val mContract = MineProfileBuddyElfNetworkService()
        MethodTracer.o(26509)
        mContract
    }

    fun requestElfList(userId: Long, page: Int, cb: (model: MineProfileBuddyElfListInfoBizModel) -> Unit) {
        MethodTracer.i(26512)
        mNetworkService.getElfListInfo(userId, page, cb)
        MethodTracer.o(26512)
    }
}
