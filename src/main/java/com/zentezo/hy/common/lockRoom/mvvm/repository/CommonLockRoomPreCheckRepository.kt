package com.zentezo.hy.common.lockRoom.mvvm.repository

import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.common.live.network.CommonLiveNetworkService
import com.zentezo.hy.common.common.live.utils.CommonLiveLogUtil
import com.zentezo.zalnera.ZalneRaBusiness.RequestPreEnterLive
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePreEnterLive
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber
import app.session2.RequestHeaderBuilder
import io.reactivex.android.schedulers.AndroidSchedulers

class CommonLockRoomPreCheckRepository {

    companion object

    /**
     * Built lazily, so the service is only created on the first fetchLiveIdByJockeyUserId call.
     */
    val mCommonLiveNetworkService by lazy {
        CommonLiveNetworkService()
    }

    /**
     * 进房前校验直播间密码
     */
    fun checkLivePassword(liveId: Long, onSuccess: ((Int) -> Unit)?, onFailure: (() -> Unit)?) {
        CommonLiveLogUtil.logProvider.e("CommonLockRoomPreCheckRepository", "checkLivePassword", "liveId = $liveId")
        val requestBuilder = RequestPreEnterLive.newBuilder().apply {
            setHead(RequestHeaderBuilder.buildHead())
            setLiveId(liveId)
        }
        val responseBuilder = ResponsePreEnterLive.newBuilder()
        PBRxTask(requestBuilder, responseBuilder)
            .apply {
                setOP(12673)
            }.observe()
            .map { it.build() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PreCheckObserver(onSuccess, onFailure))
    }

    private class PreCheckObserver(private val onSuccess: ((Int) -> Unit)?, private val onFailure: (() -> Unit)?) : BaseSubscriber<ResponsePreEnterLive>() {
        override fun onSuccess(result: ResponsePreEnterLive?) {
            handlePreEnterResponse(result)
        }

        fun handlePreEnterResponse(responsePreEnterLive: ResponsePreEnterLive?) {
            // A null response calls neither callback, so a caller waiting on one of them gets no
            // answer; onFailure runs only from onError.
            responsePreEnterLive?.let {
                // The server prompt is shown before onSuccess runs. onSuccess receives the raw
                // rcode, which may be nonzero, so the caller must check it.
                if (responsePreEnterLive.hasPrompt()) PromptUtil.getInstance().showPromptSimple(responsePreEnterLive.prompt)
                onSuccess?.invoke(responsePreEnterLive.rcode)
            }
        }

        override fun onError(throwable: Throwable) {
            // The base handling runs before onFailure.
            super.onError(throwable)
            onFailure?.invoke()
        }

    }

    fun fetchLiveIdByJockeyUserId(liveId: Long, onSuccess: ((Long) -> Unit)?, onFailure: (() -> Unit)?) {
        mCommonLiveNetworkService.getLiveIdByJockeyUserId(liveId, onSuccess, onFailure)
    }
}
