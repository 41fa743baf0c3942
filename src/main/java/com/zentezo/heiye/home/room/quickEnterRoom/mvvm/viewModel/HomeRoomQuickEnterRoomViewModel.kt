/*
 * Holds the quick-enter-room data for the UI. fetchQuickEnterRoomData asks the use case for the
 * data and puts each result into a LiveData, which screens observe through a read-only view.
 */
package com.zentezo.heiye.home.room.quickEnterRoom.mvvm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zentezo.heiye.home.room.quickEnterRoom.network.model.HomeRoomQuickEnterRoomBizModel
import com.zentezo.heiye.home.room.quickEnterRoom.useCase.HomeRoomQuickEnterRoomUseCase
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel

class HomeRoomQuickEnterRoomViewModel : BaseV2ViewModel() {

    companion object {}

    private val useCaseLazy = lazy { HomeRoomQuickEnterRoomUseCase() }
    /**
     * The use case and the LiveData are both created on first access, so they exist only once a
     * fetch or an observer first touches them.
     */
    private val bizModelLiveDataLazy = lazy { MutableLiveData<HomeRoomQuickEnterRoomBizModel>() }
    val homeRoomQuickEnterRoomBizModelLiveData: LiveData<HomeRoomQuickEnterRoomBizModel> get() = mHomeRoomQuickEnterRoomBizModelLiveData

    private val mHomeRoomQuickEnterRoomBizModelLiveData: MutableLiveData<HomeRoomQuickEnterRoomBizModel> get() = bizModelLiveDataLazy.value

    private val useCase: HomeRoomQuickEnterRoomUseCase get() = useCaseLazy.value

    fun fetchQuickEnterRoomData() {
        useCase.fetchQuickEnterRoomData {
            // Each callback replaces the current value and notifies the active observers.
            mHomeRoomQuickEnterRoomBizModelLiveData.value = it
        }
    }

}
