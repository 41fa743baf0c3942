/*
 * Holds the list of available fun-play entries for the room operation area and reports bubble
 * triggers to the live service. getFunPlayList asks the repository for entries and publishes the
 * callback result through LiveData. While the seat manager reports nine-seat mode, an empty list
 * is published instead. reportBubbleTrigger sends a request built from the type and liveId through
 * a lazily created client.
 */
package com.zentezo.hy.live.component.roomOperation.main.mvvm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zentezo.hy.common.idl.CommonIDLMethodCallback
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.live.component.roomOperation.main.mvvm.repository.LiveRoomOperationMainFunPlayRepository
import com.zentezo.hy.live.component.roomOperation.main.network.model.LiveRoomOperationMainFunBizModel
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestReportBubbleTrigger
import fm.lizhi.hy.live.protocol.service.ResponseReportBubbleTrigger

class LiveRoomOperationMainFunPlayViewModel : BaseV2ViewModel() {
    private val mFunPlayRepository = lazy {
        LiveRoomOperationMainFunPlayRepository()
    }

    /**
     * withConfig runs once, when the client is first needed, and later reports reuse that
     * configured client.
     */
    private val liveServiceClient = lazy {
        LiveServiceClient().withConfig()
    }

    private fun getLiveServiceClient(): LiveServiceClient {
        return liveServiceClient.value
    }

    private val mFunPlayModelList = MutableLiveData<List<LiveRoomOperationMainFunBizModel>?>()

    /**
     * 可用的趣玩 list
     */
    val mFunPlayModelListLiveData: LiveData<List<LiveRoomOperationMainFunBizModel>?>
        get() = mFunPlayModelList

    fun getFunPlayRepository(): LiveRoomOperationMainFunPlayRepository {
        return mFunPlayRepository.value
    }

    /**
     * 获取趣玩入口列表
     */
    fun getFunPlayList(liveId: Long) {
        getFunPlayRepository()
            .getFunPlayList(liveId) {
                // The mode is read when the result arrives, not when the request is sent. For
                // example, in nine-seat mode a returned list of three entries is published as an
                // empty list. Otherwise null or any list is published as received.
                mFunPlayModelList.value = if (LiveRoomSeatManager.getInstance().isModeNine) {
                    //九麦模式下不展示趣玩
                    mutableListOf<LiveRoomOperationMainFunBizModel>()
                } else {
                    it
                }
            }
    }

    fun reportBubbleTrigger(liveId: Long, type: Int) {
        getLiveServiceClient().reportBubbleTrigger(RequestReportBubbleTrigger(type, liveId), ReportBubbleTriggerCallback())
    }

    class ReportBubbleTriggerCallback : CommonIDLMethodCallback<ResponseReportBubbleTrigger>{
        override fun onResultSuccess(result: ResponseReportBubbleTrigger) {

        }

        override fun onResultFail(code: Int, msg: String) {
        }

    }
}
