/*
 * Forwards the start, delay and end requests of a live room's team war to a use case and publishes
 * each callback result through its own LiveData. Each MutableLiveData is created lazily on first
 * access. A lazy alias returns that same instance, so views read exactly what the callbacks write.
 * The use case is also created lazily, on the first request.
 */
package com.zentezo.hy.live.component.roomOperation.teamWar.mvvm.viewModel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.live.component.roomOperation.teamWar.useCase.LiveRoomOperationTeamWarSettingPageUseCase

@StabilityInferred(parameters = 0)
class LiveRoomOperationTeamWarSettingPageViewModel : BaseV2ViewModel() {

    // 添加对UC的声明定义
    private val teamWarUseCaseLazy: Lazy<LiveRoomOperationTeamWarSettingPageUseCase> = lazy {
        LiveRoomOperationTeamWarSettingPageUseCase()
    }

    // 添加LiveData的声明定义用来更新状态
    private val startOperationMutableLiveDataLazy: Lazy<MutableLiveData<Int>> = lazy {
        MutableLiveData<Int>()
    }
    /**
     * Reading mStartOperationMutableLiveData here forces the mutable holder to be created and
     * returns that same object rather than a copy.
     */
    private val startOperationLiveDataLazy: Lazy<MutableLiveData<Int>> = lazy {
        mStartOperationMutableLiveData
    }

    private  val delayedOperationMutableLiveDataLazy: Lazy<MutableLiveData<Boolean>> = lazy {
        MutableLiveData<Boolean>()
    }
    private val delayedOperationLiveDataLazy: Lazy<MutableLiveData<Boolean>> = lazy {
        mDelayedOperationMutableLiveData
    }
    private  val endOperationMutableLiveDataLazy: Lazy<MutableLiveData<Boolean>> = lazy {
        MutableLiveData<Boolean>()
    }
    private val endOperationLiveDataLazy: Lazy<MutableLiveData<Boolean>> = lazy {
        mEndOperationMutableLiveData
    }

    private val mDelayedOperationMutableLiveData: MutableLiveData<Boolean>
        get() = delayedOperationMutableLiveDataLazy.value
    private val mEndOperationMutableLiveData: MutableLiveData<Boolean>
        get() = endOperationMutableLiveDataLazy.value
    private val mStartOperationMutableLiveData: MutableLiveData<Int>
        get() = startOperationMutableLiveDataLazy.value

    private val mTeamWarUseCase: LiveRoomOperationTeamWarSettingPageUseCase
        get() = teamWarUseCaseLazy.value

    /**
     * Getters are typed as LiveData, so observers outside the class cannot set values.
     */
    val mDelayedOperationLiveData: LiveData<Boolean> get() = delayedOperationLiveDataLazy.value
    val mEndOperationLiveData: LiveData<Boolean> get() = endOperationLiveDataLazy.value
    val mStartOperationLiveData: LiveData<Int> get() = startOperationLiveDataLazy.value


    /**
     * 业务请求接口
     */
    fun delayedOperation(liveId: Long){
        mTeamWarUseCase.delayOperation(liveId) {
            // LiveData only allows value to be assigned on the main thread, so this callback has
            // to arrive there.
            mDelayedOperationMutableLiveData.value = it
        }
    }

    fun endOperation(liveId: Long) {
        mTeamWarUseCase.endOperation2(liveId) {
            mEndOperationMutableLiveData.value = it
        }
    }

    /**
     * Arguments are passed through unchanged, and the start result is published as an Int, unlike
     * delay and end, which publish a Boolean.
     */
    fun startOperation(liveId: Long, duration: Int, leftCampName: String, rightCampName: String) {
        mTeamWarUseCase.startOperation2(liveId, duration,  leftCampName, rightCampName) {
            mStartOperationMutableLiveData.value = it
        }

    }

    companion object
}
