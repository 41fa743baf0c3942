/*
 * Supplies recommended-room scores for one live room through a single LiveData, taken either from
 * a repository cache or from a network request. Both paths publish a bean that pairs the list with
 * its liveId, so observers can tell which room a result is for. The network client and repository
 * are created lazily on first use. Requests run in viewModelScope and are cancelled when the
 * ViewModel is cleared.
 */
package com.zentezo.zalnera.livebusiness.kotlin.live.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.zalnera.livebusiness.kotlin.live.bean.LiveRecommendScore
import com.zentezo.zalnera.livebusiness.kotlin.live.repository.LiveRecommendRepository
import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestRecommendScoreLive
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import app.core.base.network.service.LiveHeaderProvider
import app.core.base.network.service.ServiceInterceptor
import kotlinx.coroutines.launch

class LiveRecommendScoreViewModel : BaseV2ViewModel() {

    /**
     * Built once on first access, with the interceptor and header provider attached before any
     * request is sent.
     */
    private val liveServiceClientLazy = lazy {
        MethodTracer.enter(98337)
        LiveServiceClient().apply {
            interceptors(ServiceInterceptor())
            headerProvider(LiveHeaderProvider.getInstance())
        }.also {
            MethodTracer.exit(98337)
        }
    }

    private val liveServiceClient by liveServiceClientLazy

    private val repositoryLazy = lazy {
        MethodTracer.enter(97960)
        LiveRecommendRepository().also {
            MethodTracer.exit(97960)
        }
    }

    private val repository by repositoryLazy

    /**
     * list is null when the request failed or the response had no room list.
     */
    data class LiveRecommendScoreBean(
        var liveId: String?,
        var list: List<LiveRecommendScore>?
    )

    /**
     * Cache and network results write to the same LiveData, so whichever arrives last replaces the
     * earlier value.
     */
    private val recommendScoreLiveData: MutableLiveData<LiveRecommendScoreBean> = MutableLiveData()

    /**
     * The callback assigns value rather than calling postValue, so the repository must invoke it
     * on the main thread.
     */
    fun loadRecommendScoreCacheData(liveId: String?) {
        MethodTracer.enter(95732)
        repository.loadRecommendScoreCache(liveId) {
            MethodTracer.enter(67052)
            recommendScoreLiveData.value = LiveRecommendScoreBean(liveId, it)
            MethodTracer.exit(67052)
        }
        MethodTracer.exit(95732)
    }

    /**
     * Returns the mutable LiveData itself, so callers could also write to it.
     */
    fun getRecommendScoreLiveData() = recommendScoreLiveData

    /**
     * A null or blank liveId returns without sending a request or publishing anything.
     */
    fun fetchRecommendScoreData(liveId: String?) {
        MethodTracer.enter(95731)
        if (liveId.isNullOrBlank()) {
            MethodTracer.exit(95731)
            return
        }
        viewModelScope.launch {
            MethodTracer.enter(110811)
            // This suspends here, and because viewModelScope runs on the main dispatcher, the
            // value assignments below stay on the main thread.
            val response = liveServiceClient.recommendScoreLive(RequestRecommendScoreLive(liveId))
            // Any prompt is shown before the code is checked, so it appears even on failure.
            response.data?.prompt?.let {
                PromptUtil.getInstance().showPrompt(it)
            }
            // Code 0 means success. Each room is copied field by field, and a null data or
            // roomList gives a null list.
            if (response.code == 0) {
                recommendScoreLiveData.value = LiveRecommendScoreBean(
                    liveId,
                    response.data?.run {
                        roomList?.map {
                            LiveRecommendScore(
                                it.liveId,
                                it.cover,
                                it.name,
                                it.tabName,
                                it.onlineCount,
                                it.label,
                                it.roomId
                            )
                        }
                    }
                )
            } else {
                // On failure a null list is published, so observers are still notified for this
                // liveId.
                recommendScoreLiveData.value = LiveRecommendScoreBean(liveId, null)
            }
            MethodTracer.exit(110811)
        }
        // Reached as soon as the coroutine is launched, before the response arrives.
        MethodTracer.exit(95731)
    }
}
