/*
 * Lets a UI layer ask for a live room's activity-scene info by id and then observe the answer. The
 * request goes to the repository, and its callback pushes the model into a private UnPeekLiveData,
 * which is exposed read-only.
 */
package com.zentezo.hy.live.component.roomInfo.activityScene.mvvm.viewModel

import androidx.lifecycle.LiveData
import com.zentezo.hy.common.mvvm.livedata.UnPeekLiveData
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.live.component.roomInfo.activityScene.mvvm.repository.LiveRoomInfoActivitySceneRepository
import com.zentezo.hy.live.component.roomInfo.activityScene.network.model.LiveRoomInfoActivitySceneInfoBizModel

class LiveRoomInfoActivitySceneViewModel : BaseV2ViewModel() {

    companion object {}

    private val mRepository by lazy { LiveRoomInfoActivitySceneRepository() }

    /**
     * Only this class writes to the holder. Outside code reads it through the property below.
     */
    private val mActivitySceneMutableLiveData by lazy {
        UnPeekLiveData
            .Builder<LiveRoomInfoActivitySceneInfoBizModel>()
            .build()
    }


    fun getActivitySceneInfo(liveId: Long) {
        mRepository.requestActivitySceneInfo(liveId) {
            // The cast assumes the repository's callback hands back this exact model type. Each
            // result replaces the previous value.
            mActivitySceneMutableLiveData.value = it as LiveRoomInfoActivitySceneInfoBizModel
        }
    }

    /**
     * Typed as LiveData so observers can read values but not set them.
     */
    val mActivitySceneLiveData: LiveData<LiveRoomInfoActivitySceneInfoBizModel>
        get() = mActivitySceneMutableLiveData
}
