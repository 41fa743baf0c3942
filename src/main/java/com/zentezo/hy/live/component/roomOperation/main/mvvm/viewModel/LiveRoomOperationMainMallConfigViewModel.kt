/*
 * Loads the mall entrance config for a live room and game room. It publishes the result through an
 * UnPeekLiveData exposed as read-only LiveData and drops any response that arrives after the
 * player has switched to another live room.
 */
package com.zentezo.hy.live.component.roomOperation.main.mvvm.viewModel

import androidx.lifecycle.LiveData
import com.zentezo.hy.common.mvvm.livedata.UnPeekLiveData
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.main.mvvm.repository.LiveRoomOperationMainMallConfigRepository
import com.zentezo.hy.live.component.roomOperation.main.network.model.LiveRoomOperationMainMallEntranceConfigBizModel

class LiveRoomOperationMainMallConfigViewModel : BaseV2ViewModel() {

    private val mRepository = lazy {
        LiveRoomOperationMainMallConfigRepository()
    }

    private val liveMallEntranceConfig = UnPeekLiveData<LiveRoomOperationMainMallEntranceConfigBizModel>()

    val liveMallEntranceConfigLiveData: LiveData<LiveRoomOperationMainMallEntranceConfigBizModel>
        get() = liveMallEntranceConfig

    fun getRepository(): LiveRoomOperationMainMallConfigRepository {
        return mRepository.value
    }

    /**
     * 获取商城入口配置
     * @param liveId 直播间id
     * @param gameRoomId 游戏房间id
     */
    fun fetchMallEntranceConfig(liveId: Long, gameRoomId: Long) {
        getRepository().fetchMallEntranceConfig(liveId, gameRoomId) {
            // 直播间已切换时丢弃结果
            if (liveId != LivePlayerHelper.getInstance().liveId) {
                return@fetchMallEntranceConfig
            }
            liveMallEntranceConfig.setValue(it)
        }
    }

    companion object

}
