/*
 * Loads the home room main tab data by passing the caller's callback to a repository.
 */
package com.zentezo.heiye.home.room.tabBar.useCase

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.room.tabBar.mvvm.repository.HomeRoomMainTabDataRepository
import com.zentezo.heiye.home.room.tabBar.network.model.HomeRoomMainTabDataBizModel

class HomeRoomMainTabDataUseCase {

    /**
     * The repository is created on the first loadData call and reused for later calls on this
     * instance.
     */
    private val repositoryLazy = lazy {
        MethodTracer.i(32556)
        val repository = HomeRoomMainTabDataRepository()
        MethodTracer.o(32556)
        repository
    }

    private val mRepository by repositoryLazy

    /**
     * Results come back through block.
     */
    fun loadData(block: (HomeRoomMainTabDataBizModel?) -> Unit) {
        MethodTracer.i(32559)
        mRepository.getTabDataList(block)
        MethodTracer.o(32559)
    }
}
