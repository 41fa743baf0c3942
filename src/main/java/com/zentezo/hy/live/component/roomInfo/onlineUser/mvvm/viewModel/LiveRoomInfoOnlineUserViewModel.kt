/*
 * Holds the online-user list state for the UI. requestRoomUserList asks the repository for the
 * list and stores each callback result into a lazily built UnPeekLiveData. UI code observes that
 * LiveData through getMRoomUserListMutableLiveData as a read-only LiveData.
 */
package com.zentezo.hy.live.component.roomInfo.onlineUser.mvvm.viewModel

import androidx.lifecycle.LiveData

import com.zentezo.hy.common.mvvm.livedata.UnPeekLiveData
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.live.component.roomInfo.onlineUser.mvvm.repository.LiveRoomInfoOnlineUserRepository
import com.zentezo.hy.live.component.roomInfo.onlineUser.network.model.LiveRoomInfoOnlineUserResponseBizModel

class LiveRoomInfoOnlineUserViewModel : BaseV2ViewModel() {

    companion object {}

    /**
     * 数据仓库
     */
    private val repository by lazy { LiveRoomInfoOnlineUserRepository() }

    /**
     * 房间用户在线列表 观察者
     */
    private val roomUserListLiveData by lazy { UnPeekLiveData.Builder<LiveRoomInfoOnlineUserResponseBizModel>().build() }

    /**
     * 房间用户在线列表
     */
    fun requestRoomUserList(liveId: Long,
                            njId: Long,
                            performanceId: String,
                            type: Int) {
        // Assigning value instead of calling postValue requires this callback to run on the main
        // thread. A null model is stored as well, so observers must handle null.
        repository.requestRoomUserList2(liveId, njId, performanceId, type) { model ->
            roomUserListLiveData.value = model
        }
    }

    /********************* 待绑定ui LiveData *************************/

    /**
     * 房间用户在线列表数据更新的观察者
     */
    fun getMRoomUserListMutableLiveData(): LiveData<LiveRoomInfoOnlineUserResponseBizModel> {
        // The LiveData type hides the setter, so only this view model writes new values.
        return roomUserListLiveData
    }

}
