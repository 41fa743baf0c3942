/*
 * Fetches a live room's operation-activity pendant data over a protobuf request and reports the
 * outcome through a BaseCallback2. A request builder is filled with a common header, the live id
 * and the client type, then sent by a PBRxTask. The response builder is built into an immutable
 * message and moved to the main thread. The subscriber then calls onData on success, or onEvent
 * with the error text on failure.
 */
package com.zentezo.hy.live.service.roomPendant.mvp.model.repository

import com.zentezo.hy.common.mvvm.repository.LifecycleRepository
import com.zentezo.hy.live.component.common.base.BaseCallback2
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.protocol.LZLivePtlbuf
import app.session2.RequestHeaderBuilder
import scheduler.SchedulerProvider
import app.subscribe.LifeCycleSubscriber

class LivePendantRepository : LifecycleRepository() {

    /**
     * 请求直播间运营活动坠件数据
     * @param liveId Long
     * @param clientType Int
     * @param callback BaseCallback2
     */
    fun fetchLiveOperationActivities(liveId: Long, clientType: Int, callback: BaseCallback2) {
        val request = LZLivePtlbuf.RequestLiveOperationActivities.newBuilder()
        val response = LZLivePtlbuf.ResponseLiveOperationActivities.newBuilder()
        // The header is built anew for every request, not reused between calls.
        request.head = RequestHeaderBuilder.buildHead()
        request.liveId = liveId
        request.clientType = clientType

        PBRxTask(request, response).apply {
            setOP(379)
        }.observe()
            .map { pbResp: LZLivePtlbuf.ResponseLiveOperationActivities.Builder -> pbResp.build() }
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(object : LifeCycleSubscriber<LZLivePtlbuf.ResponseLiveOperationActivities>(this) {
                // onValue only forwards to onResult, which hands the built message to onData.
                override fun onValue(result: LZLivePtlbuf.ResponseLiveOperationActivities) {
                    onResult(result)
                }

                // The base handling runs first, then the callback gets only the message text,
                // which can be null.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    callback.onEvent(e.message)
                }

                fun onResult(result: LZLivePtlbuf.ResponseLiveOperationActivities) {
                    callback.onData(result)
                }
            })
    }

}
