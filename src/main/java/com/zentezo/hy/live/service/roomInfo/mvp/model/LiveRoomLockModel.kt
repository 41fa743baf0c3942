/*
 * Sends a protobuf request that locks or unlocks a live room and reports the result through
 * callbacks. editRoomLockStatus builds the request and wraps it, together with an empty response
 * builder, in a PBRxTask under a fixed op code. It then builds the response, switches to the
 * default scheduler and hands the result to a LiveConfigSubscriber. That subscriber either
 * converts the response into a LiveManageLockBean or passes the error message on.
 */
package com.zentezo.hy.live.service.roomInfo.mvp.model

import app.session2.RequestHeaderBuilder
import com.zentezo.hy.basic.mvp.model.BaseModel
import com.zentezo.hy.live.service.roomInfo.mvp.contract.LiveRoomLockContract
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import result.LiveManageLockBean
import live.converter.LiveRoomBeanConverter
import subscriber.LiveConfigSubscriber
import scheduler.SchedulerProvider

class LiveRoomLockModel : BaseModel(), LiveRoomLockContract.IModel {

    override fun editRoomLockStatus(liveId: Long, isLock: Boolean, password: String?, onSuccess: (LiveManageLockBean) -> Unit, onError: (String) -> Unit) {
        val response = ZalneRaBusiness.ResponseManageLiveLock.newBuilder()
      
      // isLock true sends operation 0 and false sends 1, so an unlock sends operation 1 with no
      // password set.
      val request = ZalneRaBusiness.RequestManageLiveLock.newBuilder().setHead(
                RequestHeaderBuilder.buildHead()
            ).setLiveId(liveId)
            .setOperation(if (isLock) 0 else 1)
            // 仅在锁定时设置密码
            .apply {
                if (isLock) {
                    setPassword(password)
                }
            }

        // 创建RxTask
        val rxTask = PBRxTask(request, response)
        rxTask.setOP(12674)

        // Builds the response message from its builder before it reaches the subscriber, so
        // onSuccess receives a finished ResponseManageLiveLock.
        rxTask.observe().map<ZalneRaBusiness.ResponseManageLiveLock> { pbResp ->
            pbResp.build()
        }.observeOn(SchedulerProvider.defaultScheduler())
            // 发起请求
            .subscribe(object : LiveConfigSubscriber<ZalneRaBusiness.ResponseManageLiveLock>(this@LiveRoomLockModel) {
                override fun onSuccess(res: ZalneRaBusiness.ResponseManageLiveLock) {
                    val liveRoomLockStatus = LiveRoomBeanConverter.convertManageLiveLock(res)
                    onSuccess(liveRoomLockStatus)
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    // A throwable without a message yields an empty string, so onError always
                    // receives non-null text.
                    onError(throwable.message ?: "")
                }
            })
      
    }
}
