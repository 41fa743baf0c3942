/*
 * Holds the recently visited room list for the view: each fetch launches a coroutine tied to the
 * ViewModel's lifetime, asks the repository for the list and publishes the result through
 * read-only LiveData.
 */
package com.zentezo.heiye.mine.home.recentlyVisitedRoom.mvvm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zentezo.heiye.mine.home.recentlyVisitedRoom.mvvm.repository.MineHomeRecentlyVisitedRoomDataRepository
import com.zentezo.heiye.mine.home.recentlyVisitedRoom.network.model.MineHomeRecentlyVisitedRoomBizModel
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import kotlinx.coroutines.launch

class MineHomeRecentlyVisitedRoomViewModel : BaseV2ViewModel() {

    /**
     * The repository is built on first use, so creating the ViewModel does not construct it.
     */
    private val repositoryLazy = lazy { MineHomeRecentlyVisitedRoomDataRepository() }

    private val repository get() = repositoryLazy.value

    private val mutableVisitedRoomListLiveData = MutableLiveData<List<MineHomeRecentlyVisitedRoomBizModel>>()

    var mVisitedRoomListLiveData: LiveData<List<MineHomeRecentlyVisitedRoomBizModel>> = mutableVisitedRoomListLiveData

    /**
     * 拉取房间列表数据
     */
    fun fetchRecentlyVisitedRoomList() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here.
            mutableVisitedRoomListLiveData.value = repository.fetchRecentlyVisitedRoomList2()
        }
    }
}
