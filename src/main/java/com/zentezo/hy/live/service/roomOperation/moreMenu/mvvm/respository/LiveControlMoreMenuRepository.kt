/*
 * Requests a menu list for one menu type, live and performance. It fills a RequestPPMenuList with
 * the common request header and these parameters, then sends it through a PBRxTask. The reply is
 * built into a ResponsePPMenuList, and results and errors are passed to the caller's
 * SafeSubscriber.
 */
package com.zentezo.hy.live.service.roomOperation.moreMenu.mvvm.respository

import app.session2.RequestHeaderBuilder
import app.subscribe.LifeCycleSubscriber
import app.subscribe.SafeSubscriber
import com.zentezo.hy.common.mvvm.repository.LifecycleRepository
import com.zentezo.hy.live.service.roomOperation.moreMenu.mvvm.contract.LiveIControlMoreMenuContract
import com.zentezo.zalnera.ZalneRaBusiness.RequestPPMenuList
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPMenuList
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import scheduler.SchedulerProvider

class LiveControlMoreMenuRepository : LifecycleRepository(), LiveIControlMoreMenuContract.IRepository {
    /**
     * The callback receives only onNext and onError from this method. Completion is not relayed.
     */
    override fun fetchLiveControlMoreMenu(menuType: Int, liveId: Long, performanceId: String, callback: SafeSubscriber<ResponsePPMenuList>) {
        val requestBuild = RequestPPMenuList.newBuilder()
        // This empty builder is handed to the task to receive the reply. The map step below casts
        // the emitted object back to it and builds it.
        val responseBuild = ResponsePPMenuList.newBuilder()
        requestBuild.setHead(RequestHeaderBuilder.buildHead())
        requestBuild.setMenuType(menuType)
        requestBuild.setLiveId(liveId)
        requestBuild.setPerformanceId(performanceId)
        val pbTask = PBRxTask(requestBuild, responseBuild)
        pbTask.setOP(12321)
        // If the emitted object is not a ResponsePPMenuList.Builder, the cast throws and the
        // failure arrives at onError.
        pbTask.observe().map { pbResp -> ((pbResp as ResponsePPMenuList.Builder).build()) }
                .subscribeOn(SchedulerProvider.scheduler())
                .observeOn(SchedulerProvider.scheduler())
                .subscribe(object : LifeCycleSubscriber<ResponsePPMenuList>(this) {
                    override fun onNext(resp: ResponsePPMenuList) {
                        callback.onNext(resp)
                    }

                    override fun onError(e: Throwable) {
                        // The base subscriber's error handling runs before the caller is told.
                        super.onError(e)
                        callback.onError(e)
                    }
                })
    }

}
