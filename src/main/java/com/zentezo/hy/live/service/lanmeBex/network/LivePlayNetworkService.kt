/*
 * Each request asks the lazily built fun-mode repository for a stream and subscribes to it on
 * SchedulerProvider's scheduler. A LiveBaseObserver bound to this service receives the reply and
 * casts it to that call's protocol type before mapping it. Only the heartbeat switch passes errors
 * to its caller. In the other two methods the callback is invoked only from handleResponse.
 */
package com.zentezo.hy.live.service.lanmeBex.network

import app.live.convert.SeatResponseMapper
import com.zentezo.hy.live.component.common.base.LiveBaseNetworkService
import com.zentezo.hy.live.component.common.base.LiveBaseObserver
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveClearCharmResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveHeartbeatMomentSelectGuestResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveHeartbeatMomentSwitchResponse
import com.zentezo.hy.live.service.lanmeBex.mvp.repository.LiveIFunModeRepository
import com.zentezo.hy.live.service.lanmeBex.mvp.repository.impl.LiveFunModeRepository
import com.zentezo.hy.live.service.lanmeBex.network.contract.LiveIPlayNetworkService
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseLiveFunModeClearCharm
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseLiveFunModeLikeMomentSelectGuest
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseLiveFunModeLikeMomentSwitch
import scheduler.SchedulerProvider

/**
 * 玩法相关网络接口服务：心动时刻开关、心动时刻选择嘉宾、清除魅力值。
 * Each reply is mapped by SeatResponseMapper and handed to the callback; every subscription is
 * held by this service, so onDestroy drops the ones still in flight.
 */
class LivePlayNetworkService : LiveBaseNetworkService(), LiveIPlayNetworkService {

    /**
     * 娱乐模式请求仓库
     */
    val mLiveFunModeRepository: LiveIFunModeRepository by lazy {
        // Built on the first request, so a service that is never used never creates a repository.
        LiveFunModeRepository()
    }

    override fun requestLiveHeartbeatSelectGuest(
        liveId: Long,
        operation: Int,
        likeMomentStartTime: Long,
        targetUserId: Long,
        callback: (LiveHeartbeatMomentSelectGuestResponse) -> Unit
    ) {
        // No observeOn is applied here, so the thread that runs the callback depends on the
        // repository's stream and SchedulerProvider's scheduler.
        mLiveFunModeRepository.requestLiveHeartbeatSelectGuest(liveId, operation, likeMomentStartTime, targetUserId)
            .subscribeOn(SchedulerProvider.scheduler())
            .subscribe(object : LiveBaseObserver<Any>(this@LivePlayNetworkService) {
                override fun handleResponse(response: Any) {
                    // The cast assumes the reply is a ResponseLiveFunModeLikeMomentSelectGuest;
                    // any other type throws ClassCastException inside handleResponse.
                    callback.invoke(SeatResponseMapper.convertMomentSelectGuest(response as ResponseLiveFunModeLikeMomentSelectGuest))
                }
            })
    }

    /**
     * A failed request reaches onError, when given, after the subscription is released.
     */
    override fun requestLiveHeartbeatMomentSwitch(
        liveId: Long,
        operation: Int,
        callback: (LiveHeartbeatMomentSwitchResponse) -> Unit,
        onError: ((Throwable) -> Unit)?
    ) {
        mLiveFunModeRepository.requestLiveHeartbeatMomentSwitch(liveId, operation)
            .subscribeOn(SchedulerProvider.scheduler())
            .subscribe(object : LiveBaseObserver<Any>(this@LivePlayNetworkService) {
                override fun handleResponse(response: Any) {
                    // The same cast rule applies: the reply must be a
                    // ResponseLiveFunModeLikeMomentSwitch.
                    callback.invoke(SeatResponseMapper.convertMomentSwitch(response as ResponseLiveFunModeLikeMomentSwitch))
                }

                override fun onError(e: Throwable) {
                    // Calling super first keeps the base observer's error handling in place before
                    // the caller sees the error.
                    super.onError(e)
                    // A null onError means the error gets only the base handling.
                    onError?.invoke(e)
                }
            })
    }

    override fun requestLiveClearCharm(liveId: Long, callback: (LiveClearCharmResponse) -> Unit) {
        mLiveFunModeRepository.requestLiveClearCharm(liveId)
            .subscribeOn(SchedulerProvider.scheduler())
            .subscribe(object : LiveBaseObserver<Any>(this@LivePlayNetworkService) {
                override fun handleResponse(response: Any) {
                    // The reply must be a ResponseLiveFunModeClearCharm for this cast to succeed.
                    callback.invoke(SeatResponseMapper.convertClearCharm(response as ResponseLiveFunModeClearCharm))
                }
            })
    }
}
