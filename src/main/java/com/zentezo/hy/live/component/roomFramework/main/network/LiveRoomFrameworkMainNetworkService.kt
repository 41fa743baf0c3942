/*
 * Builds a protobuf main-data request for a live room, sends it as operation 4616 through PBRxTask
 * and reports the outcome to a callback. Optional fields are copied into the builder only when
 * they pass their checks. The response builder is built into a ResponseLiveMainData and passed
 * through the ServiceFactory.create() transformer. MainDataSubscriber, tied to the caller's
 * DisposableGroup, then maps onNext to (true, response) and onError to (false, null).
 */
package com.zentezo.hy.live.component.roomFramework.main.network

import android.text.TextUtils
import app.disposable.DisposableGroup
import app.factory.ServiceFactory
import app.rx.util.CallbackObserver
import app.session2.RequestHeaderBuilder
import com.zentezo.hy.live.component.roomFramework.main.network.contract.LiveRoomFrameworkMainNetworkContract
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.RequestLiveMainData
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseLiveMainData

/**
 * 直播间主功能网络服务
 */
class LiveRoomFrameworkMainNetworkService : LiveRoomFrameworkMainNetworkContract {
    /**
     * 请求底层网络，获取直播间总入口数据
     */
    override fun requestLiveMainData(
        rxLifeManager: DisposableGroup,
        liveId: Long,
        ext: String?,
        entryTime: Long,
        flag: Int,
        rFlag: Int,
        comeSource: Int,
        comeJson: String?,
        userComeSource: Int,
        resultCallback: Function2<Boolean, ResponseLiveMainData?, Unit>?
    ) {
        val liveMainData = RequestLiveMainData.newBuilder()
        liveMainData.setHead(RequestHeaderBuilder.buildHead())
        liveMainData.setLiveId(liveId)
        // ext is sent as performanceId and is left unset when null.
        if (ext != null) {
            liveMainData.performanceId = ext
        }
        liveMainData.entryTime = entryTime
        liveMainData.flag = flag
        liveMainData.rFlag = rFlag
        // Only positive values are sent, so a comeSource of 0 leaves the field unset;
        // userComeSource below accepts 0.
        if (comeSource > 0) {
            liveMainData.comeSource = comeSource
        }
        if (userComeSource >= 0) {
            liveMainData.userComeSource = userComeSource
        }
        // A null or empty comeJson is not sent.
        if (!TextUtils.isEmpty(comeJson)) {
            liveMainData.comeJson = comeJson
        }
        val pbRxTask = PBRxTask(liveMainData, ResponseLiveMainData.newBuilder())
        pbRxTask.setOP(4616)
        pbRxTask.observe()
            .map { t ->
                t!!.build()
            }
            .compose(ServiceFactory.create())
            .subscribe(MainDataSubscriber(rxLifeManager, resultCallback))
    }

    /**
     * 总数据请求的回调类
     */
    class MainDataSubscriber(
        disposableGroup: DisposableGroup,
        private val resultCallback: Function2<Boolean, ResponseLiveMainData?, Unit>?
    ) : CallbackObserver<ResponseLiveMainData>(disposableGroup) {
        /**
         * The error itself is dropped; the callback only learns that the request failed.
         */
        override fun onError(e: Throwable) {
            resultCallback?.invoke(false, null)
        }

        override fun onNext(t: ResponseLiveMainData) {
            handleResponse(t)
        }

        /**
         * With a null resultCallback the response is received but discarded.
         */
        private fun handleResponse(pbResp: com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseLiveMainData) {
            resultCallback?.invoke(true, pbResp)
        }
    }
}
