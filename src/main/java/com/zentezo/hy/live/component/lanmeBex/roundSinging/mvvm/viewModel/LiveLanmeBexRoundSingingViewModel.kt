/*
 * Each request method launches a coroutine in viewModelScope, awaits the matching repository call
 * and posts the result into a private MutableLiveData, which the UI observes through a read-only
 * LiveData. Requests are fire-and-forget: nothing is returned, and coroutines still running are
 * cancelled when the ViewModel is cleared. Results are posted even when null, so observers must
 * accept null.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.mvvm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zentezo.hy.common.idl.IdlStatus
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.live.component.lanmeBex.roundSinging.mvvm.repository.LiveLanmeBexRoundSingingRepository
import com.zentezo.hy.live.component.lanmeBex.roundSinging.network.model.LiveLanmeBexRoundSingingConfigResponseBizModel
import com.zentezo.hy.live.component.lanmeBex.roundSinging.network.model.LiveLanmeBexRoundSingingDolphinConfigBizModel
import kotlinx.coroutines.launch

class LiveLanmeBexRoundSingingViewModel() : BaseV2ViewModel() {

    companion object {}

    /**
     * Created only when the first request runs.
     */
    private val mRepository = lazy {
        LiveLanmeBexRoundSingingRepository()
    }

    private val mLeaveJudgeSeatLiveData = MutableLiveData<IdlStatus>()

    /**
     * 离开裁判位置请求回包
     */
    val leaveJudgeSeatLiveData: LiveData<IdlStatus> = mLeaveJudgeSeatLiveData

    private val mGetDolphinConfigMutableLiveData =
        MutableLiveData<LiveLanmeBexRoundSingingDolphinConfigBizModel>()

    val mGetDolphinConfigLiveData: LiveData<LiveLanmeBexRoundSingingDolphinConfigBizModel> =
        mGetDolphinConfigMutableLiveData

    /**
     * mRoundSingingPK config配置信息
     */
    private val mRoundSingingPKConfigMutableLiveData =
        MutableLiveData<LiveLanmeBexRoundSingingConfigResponseBizModel>()

    /**
     * mRoundSingingPK config配置信息
     */
    val mGetRoundSingingPKConfigInfoLiveData: LiveData<LiveLanmeBexRoundSingingConfigResponseBizModel> =
        mRoundSingingPKConfigMutableLiveData

    private fun getRepository(): LiveLanmeBexRoundSingingRepository {
        return mRepository.value
    }

    /**
     * 获取Dolphin配置
     */
    fun requestGetDolphinConfig() {
        // postValue hands the value to the main thread; if several results arrive before it runs,
        // observers see only the last.
        viewModelScope.launch {
            val model = getRepository().getDolphinConfig()
            mGetDolphinConfigMutableLiveData.postValue(model)
        }
    }

    /**
     * 获取轮唱PK配置信息
     */
    fun requestGetRoundSingingPKConfigInfo(liveID: Long) {
        viewModelScope.launch {
            val model = getRepository().getRoundSingingPKConfigInfo(liveID)
            // A null config is posted as well, replacing any earlier value.
            mRoundSingingPKConfigMutableLiveData.postValue(model)
        }
    }

    /**
     * 离开裁判位置
     */
    fun requestLeaveJudgeSeat(liveID: Long) {
        viewModelScope.launch {
            val idlStatus = getRepository().leaveJudgeSeat(liveID)
            // The status is posted without checking it, so observers decide whether leaving
            // succeeded.
            mLeaveJudgeSeatLiveData.postValue(idlStatus)
        }
    }
}
