/*
 * Loads the data behind a live-room gift panel with four server requests: box-gift window info,
 * decoration products, gift groups and parcel items. The box-gift request goes through an Rx task
 * and reports its result to a callback on the main thread through BoxGiftWindowInfoSubscriber. The
 * other three are suspend functions that await a single response and turn it into a biz model. On
 * success a filled model is returned; when the result code check fails, a freshly constructed
 * empty model is returned instead. The only shared state is the lazily built user asset client,
 * which only the decoration request uses.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.network

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.isNotEmpty
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelGiftGroupBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.contract.LiveRoomGiftGiftPanelNetworkContract
import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model.LiveRoomGiftGiftPanelDecorationGiftBizModel
import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model.LiveRoomGiftGiftPanelDecorationResponseBizModel
import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model.LiveRoomGiftGiftPanelGiftGroupBizModel
import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model.LiveRoomGiftGiftPanelGiftWindowInfoBizModel
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.itnet.remote.PBCoTask
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf
import scheduler.SchedulerProvider
import fm.lizhi.hy.asset.protocol.service.RequestGetDressUpTabList
import fm.lizhi.hy.asset.protocol.service.UserAssetServiceClient
import app.session2.RequestHeaderBuilder
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber

/**
 * Each method calls MethodTracer.i and MethodTracer.o with the same number on every exit path,
 * including early returns.
 */
class LiveRoomGiftGiftPanelNetworkService : LiveRoomGiftGiftPanelNetworkContract {

    /**
     * 用户资产模块 Service
     */
    private val mUserAssetService by lazy {
        // Runs once, the first time fetchLiveDecorationProduct reads mUserAssetService; later
        // calls reuse the same client.
        MethodTracer.i(1416)
        val client = UserAssetServiceClient().withConfig()
        MethodTracer.o(1416)
        client
    }

    companion object {}

    override fun clearPerformanceId() {
    }

    /**
     * Returns right away without a value. The result arrives later through function, either as a
     * window-info model or as an empty ArrayList. If function is null, nothing is reported.
     */
    override fun fetchBoxGiftWindowInfo(boxGiftId: List<Int>, function: ((Any?) -> Unit)?) {
        MethodTracer.i(1422)
        val request = ZalneRaBusiness.RequestPPGetBoxGiftWindowInfo.newBuilder().apply {
            head = RequestHeaderBuilder.buildHead()
            addAllBoxGiftIds(boxGiftId)
        }
        val response = ZalneRaBusiness.ResponsePPGetBoxGiftWindowInfo.newBuilder()
        // observe emits the filled response builder, map builds it into a message, and observeOn
        // moves delivery to the main thread before the subscriber runs.
        PBRxTask(request, response).apply { setOP(12662) }
            .observe()
            .map { pbResp -> pbResp.build() }
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(BoxGiftWindowInfoSubscriber(function))
        MethodTracer.o(1422)
    }

    override suspend fun fetchLiveDecorationProduct(
        id: Long,
        ownerId: Long,
        performanceId: String?
    ): LiveRoomGiftGiftPanelDecorationResponseBizModel {
        MethodTracer.i(1421)
        mUserAssetService.getDressUpTabList(
            RequestGetDressUpTabList(
                ownerId,
                id,
                performanceId
            )
        ).run {
            // The prompt is shown before the code check, so it appears on both success and
            // failure; if data is null, null is passed.
            PromptUtil.getInstance().showPromptFromProto(data?.prompt)
            // The code is compared as a Long. If data is null, the comparison is false and the
            // empty model below is returned.
            if (data?.code == 0L) {
                val model = LiveRoomGiftGiftPanelDecorationResponseBizModel()
                model.hasNewData = true
                model.performanceId = data?.performanceId
                // If the decoration list is null, productList stays empty while hasNewData is
                // still true.
                data?.liveGiftDecorationList?.forEach {
                    model.productList.add(LiveRoomGiftGiftPanelDecorationGiftBizModel.from(it))
                }
                MethodTracer.o(1421)
                return model
            }
        }
        MethodTracer.o(1421)
        return LiveRoomGiftGiftPanelDecorationResponseBizModel()
    }

    override suspend fun fetchLiveGiftGroup(
        id: Int,
        ownerId: Long,
        performanceId: String?
    ): LiveRoomGiftGiftPanelGiftGroupBizModel {
        MethodTracer.i(1419)
        val req = LZLiveBusinessPtlbuf.RequestLiveGiftGroup.newBuilder().apply {
            head = RequestHeaderBuilder.buildHead()
            this.performanceId = performanceId
            liveId = ownerId
            source = id.toString()
            rFlag = 1
        }
        val resp = LZLiveBusinessPtlbuf.ResponseLiveGiftGroup.newBuilder()
        // await suspends until the response arrives, and build turns the builder into a message.
        // The value of the run block is what this function returns.
        return PBCoTask(req, resp).apply { setOP(4690) }.sendAsync().await().build().run {
            // hasRcode is required because an unset protobuf int field also reads as 0, so a
            // response without a code would otherwise count as success.
            if (hasRcode() && rcode == 0) {
                val model = LiveRoomGiftGiftPanelGiftGroupBizModel()
                model.hasNewData = true
                // If the response has no performanceId, the model keeps its default value instead
                // of taking the field's default.
                if (hasPerformanceId()) {
                    model.performanceId = this.performanceId
                }
                // The whole response is passed along with the requested id, which is the same
                // value sent as source.
                model.groupList.addAll(LiveRoomGiftGiftPanelGiftGroupBean.from(this, id))
                MethodTracer.o(1419)
                model
            } else {
                MethodTracer.o(1419)
                LiveRoomGiftGiftPanelGiftGroupBizModel()
            }
        }
    }

    override suspend fun fetchLiveParcelProduct(
        performanceId: String?,
        md5: String?
    ): LiveRoomGiftGiftPanelGiftGroupBizModel {
        MethodTracer.i(1420)
        val req = LZLiveBusinessPtlbuf.RequestLiveParcelItems.newBuilder().apply {
            head = RequestHeaderBuilder.buildHead()
            this.performanceId = performanceId
            this.md5 = md5
        }
        val resp = LZLiveBusinessPtlbuf.ResponseLiveParcelItems.newBuilder()
        // Same await-and-build flow as fetchLiveGiftGroup, but here hasNewData depends on the md5
        // comparison below rather than being always true.
        return PBCoTask(req, resp).apply { setOP(4784) }.sendAsync().await().build().run {
            if (hasRcode() && rcode == 0) {
                val model = LiveRoomGiftGiftPanelGiftGroupBizModel()
                if (hasPerformanceId()) {
                    model.performanceId = this.performanceId
                }
                model.md5 = this.md5
                // The unqualified md5 is the parameter, because parameters take precedence over
                // the receiver's members. For example, sending "x" and getting "x" back gives
                // false. A null request md5 never equals the returned string, so it gives true.
                model.hasNewData = md5 != this.md5
                model.groupList.addAll(
                    LiveRoomGiftGiftPanelGiftGroupBean.from(
                        itemsList,
                        if (hasRed()) {
                            // red is read only when the field is present; otherwise false is
                            // passed.
                            red
                        } else {
                            false
                        }
                    )
                )
                MethodTracer.o(1420)
                model
            } else {
                MethodTracer.o(1420)
                LiveRoomGiftGiftPanelGiftGroupBizModel()
            }
        }
    }

    /**
     * 将宝箱礼物窗口信息回调给调用方，失败时回调空列表
     */
    private class BoxGiftWindowInfoSubscriber(private val function: ((Any?) -> Unit)?) :
        BaseSubscriber<ZalneRaBusiness.ResponsePPGetBoxGiftWindowInfo>() {

        override fun onSuccess(response: ZalneRaBusiness.ResponsePPGetBoxGiftWindowInfo) {
            MethodTracer.i(1412)
            handleResponse(response)
            MethodTracer.o(1412)
        }

        /**
         * Success needs a zero rcode and a non-empty list. Every other case falls through to the
         * empty ArrayList, so a non-null callback is invoked once per response.
         */
        private fun handleResponse(response: ZalneRaBusiness.ResponsePPGetBoxGiftWindowInfo) {
            MethodTracer.i(1410)
            response.run {
                if (hasPrompt()) {
                    PromptUtil.getInstance().showPromptSimple(prompt)
                }
                if (hasRcode() && rcode == 0 && boxGiftWindowInfoList != null) {
                    if (boxGiftWindowInfoList.isNotEmpty()) {
                        function?.invoke(LiveRoomGiftGiftPanelGiftWindowInfoBizModel.from(data = boxGiftWindowInfoList))
                        MethodTracer.o(1410)
                        return
                    }
                }
            }
            function?.invoke(arrayListOf<Any?>())
            MethodTracer.o(1410)
        }

        override fun onError(throwable: Throwable) {
            MethodTracer.i(1411)
            // The base handling runs first. The callback then gets the same empty ArrayList as a
            // failed response, so the caller handles errors and empty results in one way.
            super.onError(throwable)
            function?.invoke(arrayListOf<Any?>())
            MethodTracer.o(1411)
        }
    }
}
