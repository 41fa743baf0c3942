/*
 * Exposes heartbeat-match data as read-only LiveData: each fetch or match method calls the
 * repository with a callback, and the callback sets its result on one of three private
 * UnPeekLiveData holders that the getters return. Views must observe through the getters to see
 * the three results that come back, while operateHeartBeatMatchCard sends its request with no
 * callback and nothing to observe. The repository and all three holders are created lazily on
 * first use, each initializer wrapped in a MethodTracer in/out pair.
 */
package com.zentezo.heiye.accompany.heartbeatMatch.main.mvvm.viewModel

import androidx.lifecycle.LiveData
import app.accompany.match.FetchMatchAnchorUiState
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.accompany.heartbeatMatch.main.mvvm.repository.AccompanyHeartbeatMatchMainRepository
import com.zentezo.heiye.accompany.heartbeatMatch.main.network.model.AccompanyHeartbeatMatchMainMatchResultBizModel
import com.zentezo.heiye.accompany.heartbeatMatch.main.network.model.AccompanyHeartbeatMatchMainRecommendListBizModel
import com.zentezo.hy.common.mvvm.livedata.UnPeekLiveData
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel

class AccompanyHeartbeatMatchMainViewModel : BaseV2ViewModel() {
    /** 懒加载 数据层*/
    private val mAccompanyHeartbeatMatchMainRepository by lazy {
        // The out call sits inside apply, so it runs only after the repository has been
        // constructed, closing the traced span around construction.
        MethodTracer.i(34851)
        AccompanyHeartbeatMatchMainRepository().apply {
            MethodTracer.o(34851)
        }
    }

    /** 数据*/
    private val mAccompanyHeartBeatMatchMainAnchorInfoMutableLiveData: UnPeekLiveData<FetchMatchAnchorUiState> by lazy {
        MethodTracer.i(34845)
        UnPeekLiveData.Builder<FetchMatchAnchorUiState>().build().apply {
            MethodTracer.o(34845)
        }
    }

    /**
     * Holds the latest recommend list, set only by getHeartBeatMatchPageInfo.
     */
    private val mAccompanyHeartBeatMatchMainRecommendListMutableLiveData: UnPeekLiveData<AccompanyHeartbeatMatchMainRecommendListBizModel> by lazy {
        MethodTracer.i(34847)
        UnPeekLiveData.Builder<AccompanyHeartbeatMatchMainRecommendListBizModel>().build().apply {
            MethodTracer.o(34847)
        }
    }

    /**
     * Holds the latest match result, set only by matchHeartBeatMatchAnchor.
     */
    private val mAccompanyHeartBeatMatchResultInfoMutableLiveData: UnPeekLiveData<AccompanyHeartbeatMatchMainMatchResultBizModel> by
        lazy {
            MethodTracer.i(34849)
            UnPeekLiveData.Builder<AccompanyHeartbeatMatchMainMatchResultBizModel>().build().apply {
                MethodTracer.o(34849)
            }
        }

    /**
     * fetchSource is not sent to the repository; it is packed with the result into
     * FetchMatchAnchorUiState so an observer can tell which request produced it.
     */
    fun getHeartBeatMatchAnchor(fetchSource: Int, gender: Int) {
        mAccompanyHeartbeatMatchMainRepository.getHeartBeatMatchAnchor(gender) {
            mAccompanyHeartBeatMatchMainAnchorInfoMutableLiveData.setValue(
                FetchMatchAnchorUiState(fetchSource,it)
            )
        }
    }
    /**
     * Only gender goes to getAnchorList2; each result replaces the previous list value.
     */
    fun getHeartBeatMatchPageInfo(gender: Int) {
        mAccompanyHeartbeatMatchMainRepository.getAnchorList2(gender){
            mAccompanyHeartBeatMatchMainRecommendListMutableLiveData.setValue(it)
        }
    }

    /**
     * Returns the same holder typed as LiveData, so callers can observe but cannot set values.
     */
    fun getMAccompanyHeartBeatMatchAnchorLiveData(): LiveData<FetchMatchAnchorUiState> =
        mAccompanyHeartBeatMatchMainAnchorInfoMutableLiveData

    fun getMAccompanyHeartBeatMatchPageInfoLiveData(): LiveData<AccompanyHeartbeatMatchMainRecommendListBizModel> =
        mAccompanyHeartBeatMatchMainRecommendListMutableLiveData

    fun getMAccompanyHeartBeatMatchResultInfoLiveData(): LiveData<AccompanyHeartbeatMatchMainMatchResultBizModel> =
        mAccompanyHeartBeatMatchResultInfoMutableLiveData

    fun matchHeartBeatMatchAnchor(targetUserId: Long, targetAvatar: String) {
        mAccompanyHeartbeatMatchMainRepository.matchAnchor(targetUserId, targetAvatar) {
            mAccompanyHeartBeatMatchResultInfoMutableLiveData.setValue(it)
        }
    }

    /**
     * Nothing is observed here; any result or failure stays inside the repository.
     */
    fun operateHeartBeatMatchCard(type: Int, targetUserId: Long) {
        mAccompanyHeartbeatMatchMainRepository.operateCard2(type, targetUserId)
    }
}
