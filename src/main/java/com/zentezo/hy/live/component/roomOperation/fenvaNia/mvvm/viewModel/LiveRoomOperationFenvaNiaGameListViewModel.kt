package com.zentezo.hy.live.component.roomOperation.fenvaNia.mvvm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.common.architecture.network.CommonArchitectureNetworkCallbackContract
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.live.component.roomOperation.fenvaNia.network.model.LiveRoomOperationFenvaNiaGameListItemBizModel
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.adapter.itemBean.LiveRoomOperationFenvaNiaGameListItemBean
import com.zentezo.hy.live.component.roomOperation.fenvaNia.useCase.LiveRoomOperationFenvaNiaGameListUseCase
import com.dorvinia.cylavik.livebusiness.R

class LiveRoomOperationFenvaNiaGameListViewModel : BaseV2ViewModel() {

    private val useCase: LiveRoomOperationFenvaNiaGameListUseCase by lazy {
        LiveRoomOperationFenvaNiaGameListUseCase()
    }

    private val gameListData = MutableLiveData<List<LiveRoomOperationFenvaNiaGameListItemBean>?>()
    val mGameListLiveData: LiveData<List<LiveRoomOperationFenvaNiaGameListItemBean>?> = gameListData

    /**
     * 我要玩的请求结果，请求失败时为 false
     */
    private val wantToPlayGameResultData = MutableLiveData<Boolean?>()
    val mWantToPlayGameResultLiveData: LiveData<Boolean?> = wantToPlayGameResultData

    /**
     * 请求游戏列表
     */
    fun getGameList() {
        useCase.requestGameList(object :
            CommonArchitectureNetworkCallbackContract<List<LiveRoomOperationFenvaNiaGameListItemBizModel>> {
            override fun onSuccess(responseData: List<LiveRoomOperationFenvaNiaGameListItemBizModel>?) {
                // LiveData.setValue must run on the main thread, so this callback must arrive
                // there. A null response posts null rather than an empty list, so observers must
                // handle null.
                gameListData.value = responseData?.map { LiveRoomOperationFenvaNiaGameListItemBean.from(it) }
            }

            // Failures post nothing, so observers keep whatever list was shown before.
            override fun onFailure(code: Int, msg: String) {

            }
        })
    }

    /**
     * 我要玩
     */
    fun wantToPlayGame(gameType:Int,gameConfigId:Long) {
        showLoading(getString(R.string.base_loading_dialog_default_tips))
        useCase.requestPlayGame(gameType,gameConfigId, object : CommonArchitectureNetworkCallbackContract<Boolean> {
            override fun onSuccess(responseData: Boolean) {
                // Loading is stopped on both paths so the showLoading call above is always closed.
                stopLoading()
                wantToPlayGameResultData.value = responseData
            }

            override fun onFailure(code: Int, msg: String) {
                stopLoading()
                // Every failure becomes false, so observers cannot tell an error apart from a
                // successful false result.
                wantToPlayGameResultData.value = false
            }
        })
    }

    companion object
}
