/*
 * Holds the singing-area screen state for a live room: each public method passes its arguments to
 * one shared repository and pushes the reply into its own private UnPeekLiveData, which observers
 * read through a matching read-only LiveData getter. Two requests run as coroutines in
 * viewModelScope, and the rest hand the repository a callback that sets the value. Each operation
 * has its own holder, so results never overwrite one another. To receive a reply, a view observes
 * the getter and then calls the method.
 */
package com.zentezo.hy.live.component.roomOperation.sing.mvvm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.zentezo.hy.common.idl.IdlStatus
import com.zentezo.hy.common.mvvm.livedata.UnPeekLiveData
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.live.component.roomOperation.sing.mvvm.repository.LiveRoomOperationSingRepository
import com.zentezo.hy.live.component.roomOperation.sing.network.model.LiveRoomOperationSingOrderInfoBizModel
import com.zentezo.hy.live.component.roomOperation.sing.network.model.LiveRoomOperationSingPanelFunPlayBizModel
import com.zentezo.hy.live.component.roomOperation.sing.network.model.LiveRoomOperationSingPollingInfoBizModel
import com.zentezo.hy.live.component.roomOperation.sing.network.model.LiveRoomOperationSingSongInfoBizModel
import kotlinx.coroutines.launch

/**
 *
 * 逻辑层viewModel
 */
class LiveRoomOperationSingViewModel : BaseV2ViewModel() {

    /**
     * Built on first use, then reused by every request, so all operations share one repository
     * instance.
     */
    private val mRepository: LiveRoomOperationSingRepository by lazy { LiveRoomOperationSingRepository() }

    //侧拉房间-获取唱歌玩法区具体数据
    private val _getFunSingPlayConfigListMutableUnPeekLiveData by lazy { UnPeekLiveData.Builder<List<LiveRoomOperationSingPanelFunPlayBizModel>>().build() }

    //跳转到唱歌区
    private val _gotoFunPlayMutableUnPeekLiveData by lazy { UnPeekLiveData.Builder<IdlStatus>().build() }

    //房间内轮询获取房间点唱列表数据
    private val mWaitSongListMutableUnPeekLiveData by lazy { UnPeekLiveData.Builder<LiveRoomOperationSingPollingInfoBizModel>().build() }

    //更新点唱中歌曲信息
    private val mSaveSongInfoMutableUnPeekLiveData by lazy { UnPeekLiveData.Builder<Boolean>().build() }

    //下麦-移除歌曲操作
    private val mOperateSongInfoMutableUnPeekLiveData by lazy { UnPeekLiveData.Builder<Boolean>().build() }

    //点唱&下麦-个人歌单列表
    private val mUserSongMenuMutableUnPeekLiveData by lazy { UnPeekLiveData.Builder<List<LiveRoomOperationSingSongInfoBizModel>>().build() }

    //点唱-修改演唱内容-获取演唱信息
    private val mOrderInfoMutableUnPeekLiveData by lazy { UnPeekLiveData.Builder<LiveRoomOperationSingOrderInfoBizModel>().build() }

    /**
     * 侧拉房间-请求唱歌玩法区功能接口
     */
    fun getFunPlayConfigList(liveId: Long) {
        // The coroutine is bound to the ViewModel, so it is cancelled once the ViewModel is
        // cleared and its result is then never posted.
        viewModelScope.launch {
            // The result is nullable, and the next line relies on that.
            val result = mRepository.getFunPlayConfigList(liveId)
            // With the safe call, a null result posts a null list rather than skipping the update,
            // so observers must handle null.
            _getFunSingPlayConfigListMutableUnPeekLiveData.setValue(result?.singPanelFunPlayList)
        }
    }

    /**
     * 侧拉房间-获取唱歌区详细数据
     */
    val mFunSingPlayConfigListLiveData: LiveData<List<LiveRoomOperationSingPanelFunPlayBizModel>>
        get() = _getFunSingPlayConfigListMutableUnPeekLiveData


    /**
     * 跳转互动玩法
     */
    fun gotoFunPlay(liveID: Long, funPlayType: Int) {
        // Same pattern as the config request: the repository result is posted only if the
        // coroutine is still alive.
        viewModelScope.launch {
            val result = mRepository.gotoFunPlay(liveID, funPlayType)
            // The IdlStatus is posted unchanged, and observers judge success from it.
            _gotoFunPlayMutableUnPeekLiveData.setValue(result)
        }
    }

    /**
     * 获取互动跳转详细数据
     */
    val mGotoFunPlayLiveData: LiveData<IdlStatus>
        get() = _gotoFunPlayMutableUnPeekLiveData


    /**
     * 用户于-房间内-唱歌区-轮询获取点唱列表
     */
    fun fetchMelnoRixRoomPolling(liveId: Long) {
        // The repository calls the callback with each polling result, and every call replaces the
        // previous value in the wait-list holder.
        mRepository.fetchMelnoRixRoomPolling(liveId) { mWaitSongListMutableUnPeekLiveData.setValue(it) }
    }

    /**
     * 获取用户-房间内-唱歌区-等待池数据
     */
    val mWaitSongListMutableLiveData: LiveData<LiveRoomOperationSingPollingInfoBizModel>
        get() = mWaitSongListMutableUnPeekLiveData


    /**
     * 主播-点歌&下麦-确认表演者相关信息
     */
    fun saveSongInfo(liveId: Long, recordId: Long, songName: String, operationUserId: Long, singerId: Long) {
        // The Boolean passed to the callback is forwarded as is to mSaveSongInfoMutableLiveData.
        mRepository.saveSongInfo(liveId, recordId, songName, operationUserId, singerId) { mSaveSongInfoMutableUnPeekLiveData.setValue(it) }
    }


    /**
     * 主播-点歌&下麦-确认表演者相关信息-数据回调
     */
    val mSaveSongInfoMutableLiveData: LiveData<Boolean>
        get() = mSaveSongInfoMutableUnPeekLiveData


    /**
     * 主播-点歌&下麦-歌曲排序操作-取消&上麦操作
     */
    fun operateSong(liveId: Long, songId: Long, userId: Long, operateType: Int) {
        // operateType is passed through untouched, and the repository decides what each value
        // means.
        mRepository.operateSong(liveId, songId, userId, operateType) { mOperateSongInfoMutableUnPeekLiveData.setValue(it) }
    }

    /**
     * 主播-点歌&下麦-歌曲排序操作-取消&上麦操作-数据回调
     */
    val mOperateSongInfoMutableLiveData: LiveData<Boolean>
        get() = mOperateSongInfoMutableUnPeekLiveData


    /**
     * 主播-点歌&下麦-个人歌单
     */
    fun fetchUserSongMenu(userId: Long) {
        // The song list from the callback goes straight to mUserSongMenuMutableLiveData without
        // filtering.
        mRepository.fetchUserSongMenu(userId) { mUserSongMenuMutableUnPeekLiveData.setValue(it) }
    }

    /**
     * 主播-点歌&下麦-个人歌单-数据返回
     */
    val mUserSongMenuMutableLiveData: LiveData<List<LiveRoomOperationSingSongInfoBizModel>>
        get() = mUserSongMenuMutableUnPeekLiveData


    /**
     * 主播-点歌-修改演唱内容
     */
    fun fetchSingOrderInfo(liveId: Long, songId: Long, targetUserId: Long, userId: Long, choiceSingType: Int) {
        // All five arguments go to the repository unchanged, and its order info is posted to
        // mOrderMutableLiveData.
        mRepository.fetchSingOrderInfo(liveId, songId, targetUserId, userId, choiceSingType) { mOrderInfoMutableUnPeekLiveData.setValue(it) }
    }

    /**
     * 主播-点歌-修改演唱内容-数据返回
     */
    val mOrderMutableLiveData: LiveData<LiveRoomOperationSingOrderInfoBizModel>
        get() = mOrderInfoMutableUnPeekLiveData


    /**
     * The companion object declares no members.
     */
    companion object


}
