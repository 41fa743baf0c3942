/*
 * Holds the service order list of the live room pendant for observers. getServiceOrderInfo asks
 * the lazily built repository for a live id's orders. The repository's callback writes the result
 * into a private MutableLiveData, which outsiders can only read through
 * mServiceOrderListInfoLiveData.
 */
package com.zentezo.hy.live.component.roomPendant.serviceOrder.mvvm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.live.component.roomPendant.serviceOrder.mvvm.repository.LiveRoomPendantServiceOrderRepository
import com.zentezo.hy.live.component.roomPendant.serviceOrder.network.model.LiveRoomPendantServiceOrderBizModel

class LiveRoomPendantServiceOrderViewModel : BaseV2ViewModel() {
    companion object {}

    /**
     * The repository is created on first use and then reused for every later request from this
     * view model.
     */
    private val mRepository by lazy {
        MethodTracer.i(7746)
        val clazz = LiveRoomPendantServiceOrderRepository()
        MethodTracer.o(7746)
        return@lazy clazz
    }

    /**
     * Only this class writes the list, so observers cannot push values into it.
     */
    private val serviceOrderList = MutableLiveData<List<LiveRoomPendantServiceOrderBizModel>>()
    val mServiceOrderListInfoLiveData: LiveData<List<LiveRoomPendantServiceOrderBizModel>>
        get() = serviceOrderList

    fun getRepository(): LiveRoomPendantServiceOrderRepository {
        MethodTracer.i(7748)
        return mRepository.apply {
            MethodTracer.o(7748)
        }
    }

    fun getServiceOrderInfo(liveId: Long) {
        MethodTracer.i(7749)
        getRepository().requestServiceOrderInfo(liveId) {
            MethodTracer.i(7744)
            // Setting value instead of calling postValue means this callback must run on the main
            // thread, or LiveData throws.
            serviceOrderList.value = it
            MethodTracer.o(7744)
        }
        MethodTracer.o(7749)
    }
}
