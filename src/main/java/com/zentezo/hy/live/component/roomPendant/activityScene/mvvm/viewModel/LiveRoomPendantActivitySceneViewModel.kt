/*
 * Asks the repository for activity scene info and publishes each callback result into a lazily
 * built UnPeekLiveData, which observers read through a read-only LiveData view. Nothing is emitted
 * until getActivitySceneInfo is called. Failed requests still emit an empty model, because the
 * network layer turns errors into a default model.
 */
package com.zentezo.hy.live.component.roomPendant.activityScene.mvvm.viewModel

import androidx.lifecycle.LiveData

import com.zentezo.hy.common.mvvm.livedata.UnPeekLiveData
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.live.component.roomPendant.activityScene.mvvm.repository.LiveRoomPendantActivitySceneRepository
import com.zentezo.hy.live.component.roomPendant.activityScene.network.model.LiveRoomPendantActivitySceneInfoBizModel

/**
 * 直播间挂件活动场景 viewModel，用于获取活动场景信息
 *
 * @see LiveRoomPendantActivitySceneRepository
 * @see LiveRoomPendantActivitySceneInfoBizModel
 *
 */
class LiveRoomPendantActivitySceneViewModel : BaseV2ViewModel() {
    companion object {}


    private val mRepository by lazy {
        LiveRoomPendantActivitySceneRepository()
    }

    fun getRepository(): LiveRoomPendantActivitySceneRepository {
        return mRepository
    }

    /**
     * 直播间活动liveData
     */
    private val activitySceneMutableLiveData by lazy {
        UnPeekLiveData.Builder<LiveRoomPendantActivitySceneInfoBizModel>().build()
    }

    /**
     * 活动场景信息 mutable liveData
     */
    private fun getMutableLiveData(): UnPeekLiveData<LiveRoomPendantActivitySceneInfoBizModel> {
        return activitySceneMutableLiveData
    }

    /**
     * 获取直播间活动场景信息
     *
     * @param liveId 直播间id
     */
    fun getActivitySceneInfo(liveId: Long) {
        // The live id is sent on as the scene id. Assigning value uses LiveData's main-thread
        // setter, so this relies on the callback arriving on the main thread.
        getRepository().getActivitySceneInfo(liveId) {
            getMutableLiveData().value = it
        }
    }

    /**
     * 活动场景信息 LiveData
     */
    val activitySceneMutableLiveDataLiveData: LiveData<LiveRoomPendantActivitySceneInfoBizModel>
        get() = getMutableLiveData()


}
