/*
 * Publishes turntable type lists and spin results through two LiveData streams. Each request
 * method calls the use case, and its callback writes the result into a private MutableLiveData
 * that a public read-only property exposes. Observers see only the latest value.
 */
package com.zentezo.hy.live.component.roomOperation.turntable.mvvm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.live.component.roomOperation.turntable.network.model.LiveRoomOperationTurntableInfoBizModel
import com.zentezo.hy.live.component.roomOperation.turntable.network.model.LiveRoomOperationTurntableTypeInfoListBizModel
import com.zentezo.hy.live.component.roomOperation.turntable.useCase.LiveRoomOperationTurntableUseCase

class LiveRoomOperationTurntableOperateViewModel : BaseV2ViewModel() {

    private val mUseCase by lazy { LiveRoomOperationTurntableUseCase() }

    private val mLiveRoomOperationTurntableTypeListMutableLiveData by lazy { MutableLiveData<LiveRoomOperationTurntableTypeInfoListBizModel>() }

    /**
     * Assigned at construction, so reading the lazy MutableLiveData here creates it at once and
     * the lazy delegate defers nothing.
     */
    val liveRoomOperationTurntableTypeListLiveData: LiveData<LiveRoomOperationTurntableTypeInfoListBizModel> =
        mLiveRoomOperationTurntableTypeListMutableLiveData

    private val mLiveRoomOperationTurntableInfoMutableLiveData by lazy { MutableLiveData<LiveRoomOperationTurntableInfoBizModel>() }

    val liveRoomOperationTurntableInfoLiveData: LiveData<LiveRoomOperationTurntableInfoBizModel> =
        mLiveRoomOperationTurntableInfoMutableLiveData

    fun fetchTurntableList(liveId: Long) {
        mUseCase.fetchOptions(liveId) {
            // Setting value must happen on the main thread, so the use case has to invoke this
            // callback there.
            mLiveRoomOperationTurntableTypeListMutableLiveData.value = it
        }
    }

    fun startTurntable(liveId: Long, turntableId: Long) {
        mUseCase.submitSpin(liveId, turntableId) {
            // Each spin response replaces the previous one.
            mLiveRoomOperationTurntableInfoMutableLiveData.value = it

        }
    }


}
