/*
 * Fetches recommended rooms for a live room and publishes them through LiveData. A caller observes
 * getRecommendScoreLiveData and then calls fetchRecommendScoreData. The request runs on
 * viewModelScope, and any server prompt is shown. The result is then posted as a bean that pairs
 * the requested liveId with the mapped room list. The list is null when the response code is
 * non-zero. The service client is created lazily on first access.
 */
package com.zentezo.hy.live.component.roomFramework.main.mvvm.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.live.component.roomFramework.main.bean.LiveRecommendScore
import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestRecommendScoreLive
import kotlinx.coroutines.launch

class LiveRecommendScoreViewModel : BaseV2ViewModel() {
    private val liveServiceClientLazy: Lazy<LiveServiceClient> = lazy {
        LiveServiceClient().withConfig()
    }

    private val scoreLiveData = MutableLiveData<LiveRecommendScoreBean>()

    private val liveServiceClient get() = liveServiceClientLazy.value

    fun getRecommendScoreLiveData(): MutableLiveData<LiveRecommendScoreBean> {
        return scoreLiveData
    }

    fun fetchRecommendScoreData(liveId: String?) {
        // A null or blank id sends no request and posts nothing, so observers keep their last
        // value.
        if (liveId.isNullOrBlank()) return
        viewModelScope.launch {
            val response =
                liveServiceClient.recommendScoreLive(RequestRecommendScoreLive(liveId))
            val prompt = response.data?.prompt
            // The prompt is shown before the code check, so it appears on both success and
            // failure.
            if (prompt != null) {
                PromptUtil.getInstance().showPromptFromProto(prompt)
            }
            if (response.code == 0) {
                // The list is null even on code 0 when data or roomList is absent; onlineCount is
                // stored as coinCount.
                scoreLiveData.value = LiveRecommendScoreBean(liveId, response.data?.roomList?.map {
                    LiveRecommendScore(
                        liveId = it.liveId,
                        coverImg = it.cover,
                        roomName = it.name,
                        tagName = it.tabName,
                        coinCount = it.onlineCount,
                        label = it.label,
                        roomId = it.roomId
                    )
                })
            } else {
                // A failure still posts a bean with the same liveId, only with a null list.
                scoreLiveData.value = LiveRecommendScoreBean(liveId, null)
            }
        }
    }


    data class LiveRecommendScoreBean(var liveId: String?, val list: List<LiveRecommendScore>?)
}
