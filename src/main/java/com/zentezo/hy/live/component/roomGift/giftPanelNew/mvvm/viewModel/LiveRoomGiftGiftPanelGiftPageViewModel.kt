/*
 * Loads gift-product data for one gift-panel page and exposes the results through three LiveData
 * streams. fetchLiveGiftProducts remembers the last params and keeps one tracked fetch job. Each
 * result is routed by its refresh flag: a refreshed bean goes to the group stream, otherwise only
 * its selected group index and product id go to the no-data-update stream. Every successful fetch
 * then marks the page load finished, and errors are only logged.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.mvvm.viewModel

import androidx.lifecycle.LiveData
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.mvvm.livedata.UnPeekLiveData
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.common.mvvm.v2.viewmodel.fetchDataJob
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelGiftGroupDataBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelShowPanelDataBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.useCase.LiveRoomGiftGiftPanelGiftProductUseCase
import com.zentezo.hy.live.component.roomGift.giftPanelNew.util.GiftPanelTypeChecker
import com.zentezo.hy.live.component.roomGift.giftPanelNew.util.LiveRoomGiftGiftPanelLogUtil
import kotlinx.coroutines.Job

class LiveRoomGiftGiftPanelGiftPageViewModel : BaseV2ViewModel() {

    companion object {}

    /**
     * Params of the latest request started; compared with incoming params, and left unchanged
     * while a request is in flight.
     */
    private var showPanelData: LiveRoomGiftGiftPanelShowPanelDataBean? = null
    /**
     * Null until the first fetch.
     */
    private var fetchJob: Job? = null
    private val giftGroupDataLiveData by lazy {
        UnPeekLiveData.Builder<LiveRoomGiftGiftPanelGiftGroupDataBean?>().build()
    }
    private val pageLoadFinishLiveData by lazy {
        UnPeekLiveData.Builder<Boolean>().build()
    }
    private val noDataUpdateLiveData by lazy {
        // Carries the selected group index and selected product id when a result has no refresh.
        UnPeekLiveData.Builder<Pair<Int, Long>>().build()
    }

    private val giftProductUseCase by lazy { LiveRoomGiftGiftPanelGiftProductUseCase() }

    /**
     * Only resets the use case; showPanelData and fetchJob keep their values.
     */
    fun clearPerformanceId() {
        MethodTracer.i(1403)
        giftProductUseCase.resetUseCases()
        MethodTracer.o(1403)
    }

    fun fetchLiveGiftProducts(params: LiveRoomGiftGiftPanelShowPanelDataBean) {
        MethodTracer.i(1402)
        // 参数发生变化时，取消上一次请求
        if (GiftPanelTypeChecker.isLiveOrSourceChanged(showPanelData, params)) {
            LiveRoomGiftGiftPanelLogUtil.getGiftPanelLogProvider().i("LiveRoomGiftGiftPanelGiftPageViewModel", "fetchLiveGiftProducts", "cancel last request")
            // A cancelled job reports isActive false at once, so the check below falls through and
            // a new fetch starts with the new params.
            fetchJob?.cancel()
        }
        // 如果正在加载中，必要时更新参数后直接返回
        if (fetchJob?.isActive == true) {
            LiveRoomGiftGiftPanelLogUtil.getGiftPanelLogProvider().i("LiveRoomGiftGiftPanelGiftPageViewModel", "fetchLiveGiftProducts", "data is loading")
            // Skipped when showPanelData is null; only the use case sees the new params, while
            // this field keeps the in-flight request's params.
            showPanelData?.takeIf { GiftPanelTypeChecker.shouldRefreshParams(it, params) }?.let {
                giftProductUseCase.showPanelData = params
            }
            MethodTracer.o(1402)
            return
        }
        showPanelData = params
        fetchJob = fetchDataJob(
            block = { giftProductUseCase.fetchLiveGiftProducts(params) },
            success = {
                it?.let { value ->
                    if (value.hasRefresh) {
                        // postValue delivers later, so observers may see the load-finished flag
                        // before this value.
                        giftGroupDataLiveData.postValue(value)
                    } else {
                        noDataUpdateLiveData.value = (Pair(value.selectedGroupIndex, value.selectedProductId))
                    }
                }
                pageLoadFinishLiveData.value = true
            },
            error = {
                LiveRoomGiftGiftPanelLogUtil.getGiftPanelLogProvider().i("LiveRoomGiftGiftPanelGiftPageViewModel", "fetchLiveGiftProducts", "load error")
            })
        MethodTracer.o(1402)
    }

    /**
     * Returns the same lazily created instance on every call.
     */
    fun getLiveRoomGiftGiftPanelGiftGroupDataLiveData(): LiveData<LiveRoomGiftGiftPanelGiftGroupDataBean?> {
        MethodTracer.i(1396)
        return giftGroupDataLiveData.also {
            MethodTracer.o(1396)
        }
    }

    fun getLiveRoomGiftGiftPanelGiftPageLoadFinishLiveData(): LiveData<Boolean> {
        MethodTracer.i(1398)
        return pageLoadFinishLiveData.also {
            MethodTracer.o(1398)
        }
    }

    fun getLiveRoomGiftGiftPanelGiftPageNoDataUpdateLiveData(): LiveData<Pair<Int, Long>> {
        MethodTracer.i(1400)
        return noDataUpdateLiveData.also {
            MethodTracer.o(1400)
        }
    }
}
