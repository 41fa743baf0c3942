/*
 * Loads the quick panel's play list and starts a chosen play through the repository, each in a
 * coroutine tied to this view model. Results go into two UnPeekLiveData holders that are exposed
 * read-only as LiveData, so observers of mFunPlayConfigListLiveData and mGotoFunPlayLiveData get a
 * value only after the matching method's request finishes.
 */
package com.zentezo.hy.live.component.roomOperation.quickEmotion.mvvm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.zentezo.hy.common.idl.IdlStatus
import com.zentezo.hy.common.mvvm.livedata.UnPeekLiveData
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.live.component.roomOperation.quickEmotion.mvvm.repository.LiveRoomOperationQuickEmotionRepository
import com.zentezo.hy.live.component.roomOperation.quickEmotion.network.model.LiveRoomOperationQuickEmotionQuickPanelFunPlayBizModel
import kotlinx.coroutines.launch

/**
 * @desc: 快捷表情面板组件逻辑层
 **/
class LiveRoomOperationQuickEmotionViewModel : BaseV2ViewModel() {
    companion object {}

    private val repositoryLazy = lazy {
        LiveRoomOperationQuickEmotionRepository()
    }

    private val funPlayConfigListDataLazy = lazy {
        UnPeekLiveData.Builder<MutableList<LiveRoomOperationQuickEmotionQuickPanelFunPlayBizModel>>().build()
    }

    private val gotoFunPlayDataLazy = lazy {
        UnPeekLiveData.Builder<IdlStatus?>().build()
    }

    private val repository
        get() = repositoryLazy.value

    private val funPlayConfigListData
        get() = funPlayConfigListDataLazy.value

    private val gotoFunPlayData
        get() = gotoFunPlayDataLazy.value

    /**
     * 获取快捷表情玩法数据
     */
    fun getFunPlayConfigList(liveId: Long) {
        // The job is cancelled with viewModelScope when the view model is cleared, and then no
        // result is posted.
        viewModelScope.launch {
            val resp = repository.getFunPlayConfigList2(liveId)
            // setValue can be used here because viewModelScope runs on the main dispatcher, and
            // only the list field of the response is kept.
            funPlayConfigListData.setValue(resp.quickPanelFunPlayList)
        }
    }

    /**
     * 获取快捷表情玩法数据
     */
    val mFunPlayConfigListLiveData: LiveData<MutableList<LiveRoomOperationQuickEmotionQuickPanelFunPlayBizModel>>
        get() = funPlayConfigListData

    /**
     * 跳转快捷面板玩法的结果
     */
    val mGotoFunPlayLiveData: LiveData<IdlStatus?>
        get() = gotoFunPlayData

    /**
     * 跳转到对应的快捷面板玩法
     */
    fun gotoFunPlay(liveID: Long, funPlayType: Int) {
        viewModelScope.launch {
            val resp = repository.gotoFunPlay2(liveID, funPlayType)
            // The whole status object, which may be null, is posted so that observers read the
            // outcome themselves.
            gotoFunPlayData.setValue(resp)
        }
    }

}
