/*
 * Sends protobuf requests for a player's chat card, skill list, skill order, room consumption
 * cards, media list and live state, each carrying the current user's header and a fixed op code.
 * Four methods use callbacks: they build a PBRxTask, turn the emitted response builder into a
 * built message through a private mapper object, switch to the Android main thread, and pass the
 * result to a NetResultSubscriber before forwarding it to the caller's callback. The three suspend
 * methods instead send a PBCoTask, await it and build the response, which goes straight back to
 * the caller's coroutine.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.message.mvvm.respository

import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.zalnera.ZalneRaBusiness.RequestPPPlayerChatCardInfo
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPPlayerChatCardInfo
import com.zentezo.zalnera.ZalneRaBusiness.ResponseSubmitUserSkillOrder
import com.zentezo.zalnera.ZalneRaBusiness.ResponseUserSkillList
import com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.component.PlayerChatCardInfoComponent
import com.zalnera.common.mvvm.life.NetResultCallback
import com.zalnera.common.mvvm.life.NetResultSubscriber
import com.zalnera.common.mvvm.repository.BaseTcpRpository
import com.dorvinia.cylavik.common.base.utils.PromptUtil
import com.dorvinia.cylavik.itnet.remote.PBCoTask
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.network.CurrentUser
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseLiveUserDoing
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Implements the repository contract of PlayerChatCardInfoComponent on top of BaseTcpRpository,
 * and passes this instance as the constructor argument of every NetResultSubscriber it creates.
 */
class PlayerChatCardInfoRepository : BaseTcpRpository(), PlayerChatCardInfoComponent.IRepository {

    /**
     * 获取聊天卡片信息
     */
    override fun requestPlayerChatCardInfo(userId: Long, callback: NetResultCallback<ResponsePPPlayerChatCardInfo>) {
        val reqBuilder = RequestPPPlayerChatCardInfo.newBuilder()
        // The header is read from CurrentUser at the moment of the call, so each request carries
        // whatever CurrentUser holds when the method runs.
        reqBuilder.header = CurrentUser.getHeader()
        reqBuilder.userId = userId
        val respBuilder = ResponsePPPlayerChatCardInfo.newBuilder()
        PBRxTask(reqBuilder, respBuilder).apply {
            // Op 12401 is also used by requestPlayerChatCardInfoKt, since both send the same
            // request message and expect the same response type.
            setOP(12401)
            // observe() emits the filled response builder. map turns it into an immutable message,
            // and observeOn moves the subscriber's callbacks onto the Android main thread.
            observe()
                    .map(ChatCardInfoResponseMapper)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : NetResultSubscriber<ResponsePPPlayerChatCardInfo>(this@PlayerChatCardInfoRepository) {
                        override fun onError(e: Throwable) {
                            // The base subscriber's onError runs first, and only then does the
                            // caller's callback receive the same throwable.
                            super.onError(e)
                            callback.onError(e)
                        }

                        override fun onSuccess(t: ResponsePPPlayerChatCardInfo) {
                            // Success forwards the built message unchanged. No prompt is shown
                            // here, unlike the order and consumption-card requests.
                            callback.onSuccess(t)
                        }

                    })
        }
    }

    /**
     * 协程请求
     */
    override suspend fun requestPlayerChatCardInfoKt(uid: Long): ResponsePPPlayerChatCardInfo? {
        val reqBuilder = ZalneRaBusiness.RequestPPPlayerChatCardInfo.newBuilder()
        val respBuilder = ZalneRaBusiness.ResponsePPPlayerChatCardInfo.newBuilder()
        reqBuilder.header = CurrentUser.getHeader()
        reqBuilder.userId = uid
        // Coroutine variant of requestPlayerChatCardInfo. apply sets the op on the task,
        // sendAsync().await() suspends until the reply arrives, and build() turns the returned
        // builder into the message. Any exception thrown while awaiting is not caught here, so it
        // propagates to the caller.
        return PBCoTask(reqBuilder, respBuilder).apply {
            setOP(12401)
        }.sendAsync().await().build()
    }

    /**
     * 获取主播技能列表
     */
    override fun requestPlayerSkill(userId: Long, source: Int, callback: NetResultCallback<ResponseUserSkillList>) {
        val reqBuilder = ZalneRaBusiness.RequestUserSkillList.newBuilder()
        val respBuilder = ZalneRaBusiness.ResponseUserSkillList.newBuilder()
        reqBuilder.header = CurrentUser.getHeader()
        reqBuilder.userId = userId
        // source is copied onto the request as given; this method does not interpret or check it.
        reqBuilder.source = source
        PBRxTask(reqBuilder, respBuilder).apply {
            setOP(12389)
            observe()
                    .map(SkillListResponseMapper)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : NetResultSubscriber<ZalneRaBusiness.ResponseUserSkillList>(this@PlayerChatCardInfoRepository) {
                        override fun onError(e: Throwable) {
                            super.onError(e)
                            callback.onError(e)
                        }

                        override fun onSuccess(resp: ZalneRaBusiness.ResponseUserSkillList) {
                            callback.onSuccess(resp)
                        }

                    })
        }
    }

    /**
     * 支付技能
     */
    override fun requestPaySkill(skillId: Long, count: Int, couponId: Long, price: Int, callback: NetResultCallback<ZalneRaBusiness.ResponseSubmitUserSkillOrder>) {
        val reqBuilder = ZalneRaBusiness.RequestSubmitUserSkillOrder.newBuilder()
        val respBuilder = ZalneRaBusiness.ResponseSubmitUserSkillOrder.newBuilder()
        reqBuilder.header = CurrentUser.getHeader()
        reqBuilder.skillId = skillId
        reqBuilder.count = count
        // A coupon id is set only when it is positive. For couponId 0 or -1 the field stays unset
        // on the request, while 5 is sent as couponId 5.
        if (couponId > 0L) {
            reqBuilder.couponId = couponId
        }
        // Op 12391 submits the order. The callback fires only after the response is built and any
        // prompt has been shown.
        PBRxTask(reqBuilder, respBuilder).apply {
            setOP(12391)
            observe()
                    .map(PlayerChatCardInfoRepository.SubmitOrderResponseMapper)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : NetResultSubscriber<ResponseSubmitUserSkillOrder>(this@PlayerChatCardInfoRepository) {
                        override fun onError(e: Throwable) {
                            super.onError(e)
                            callback.onError(e)
                        }

                        override fun onSuccess(reponse: ResponseSubmitUserSkillOrder) {
                            // When the response carries a prompt, PromptUtil shows it on the main
                            // thread before the caller's callback runs.
                            if (reponse.hasPrompt()) {
                                PromptUtil.getInstance().prompt(reponse.prompt)
                            }
                            callback.onSuccess(reponse)
                        }

                    })
        }
    }

    /**
     * 获取房间内的消费卡列表
     */
    override fun requestRoomConsumptionCardList(liveId: Long, callback: NetResultCallback<ZalneRaBusiness.ResponsePPGetRoomConsumptionCardList>) {
        val reqBuilder = ZalneRaBusiness.RequestPPGetRoomConsumptionCardList.newBuilder()
        reqBuilder.header = CurrentUser.getHeader()
        reqBuilder.liveId = liveId
        val respBuilder = ZalneRaBusiness.ResponsePPGetRoomConsumptionCardList.newBuilder()
        PBRxTask(reqBuilder, respBuilder).apply {
            setOP(12646)
            observe()
                    .map(ConsumptionCardListResponseMapper)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : NetResultSubscriber<ZalneRaBusiness.ResponsePPGetRoomConsumptionCardList>(this@PlayerChatCardInfoRepository) {
                        override fun onError(throwable: Throwable) {
                            super.onError(throwable)
                            callback.onError(throwable)
                        }

                        override fun onSuccess(reponse: ZalneRaBusiness.ResponsePPGetRoomConsumptionCardList) {
                            // Uses the same prompt handling as the skill order: the prompt is
                            // shown first, then the list is passed to the callback.
                            if (reponse.hasPrompt()) {
                                PromptUtil.getInstance().prompt(reponse.prompt)
                            }
                            callback.onSuccess(reponse)
                        }

                    })
        }
    }

    /**
     * 获取播客指定的多媒体信息
     */
    override suspend fun fetchPlayerMediaList(uid: Long): ZalneRaBusiness.ResponsePPPlayerMediaList? {
        val reqBuilder = ZalneRaBusiness.RequestPPPlayerMediaList.newBuilder()
        val respBuilder = ZalneRaBusiness.ResponsePPPlayerMediaList.newBuilder()
        reqBuilder.header = CurrentUser.getHeader()
        reqBuilder.uid = uid
        // Op 12404 request carrying the player's uid. The built media-list response is returned to
        // the suspended caller, and failures while awaiting are not caught here.
        return PBCoTask(reqBuilder, respBuilder).apply {
            setOP(12404)
        }.sendAsync().await().build()
    }

    /**
     * This request uses LZLiveBusinessPtlbuf messages rather than ZalneRaBusiness, with op 4836.
     */
    override suspend fun queryUserState(uid: Long): ResponseLiveUserDoing? {
        val reqBuilder = LZLiveBusinessPtlbuf.RequestLiveUserDoing.newBuilder()
        val respBuilder = LZLiveBusinessPtlbuf.ResponseLiveUserDoing.newBuilder()
        reqBuilder.header = CurrentUser.getHeader()
        // Besides the header, the uid is the only field set on this request.
        reqBuilder.uid = uid
        return PBCoTask(reqBuilder, respBuilder).apply {
            setOP(4836)
        }.sendAsync().await().build()
    }

    /**
     * Each of the four private mapper objects only calls build() on the emitted builder,
     * converting it to the message type that the matching subscriber expects. Because they are
     * objects, one instance is reused across all requests.
     */
    private object SubmitOrderResponseMapper : io.reactivex.functions.Function<ZalneRaBusiness.ResponseSubmitUserSkillOrder.Builder, ZalneRaBusiness.ResponseSubmitUserSkillOrder> {

        override fun apply(pbResp: ZalneRaBusiness.ResponseSubmitUserSkillOrder.Builder): ZalneRaBusiness.ResponseSubmitUserSkillOrder {
            return pbResp.build()
        }
    }

    private object ChatCardInfoResponseMapper : io.reactivex.functions.Function<ResponsePPPlayerChatCardInfo.Builder, ResponsePPPlayerChatCardInfo> {

        override fun apply(pbResp: ResponsePPPlayerChatCardInfo.Builder): ResponsePPPlayerChatCardInfo {
            return pbResp.build()
        }
    }

    private object SkillListResponseMapper : io.reactivex.functions.Function<ZalneRaBusiness.ResponseUserSkillList.Builder, ZalneRaBusiness.ResponseUserSkillList> {

        override fun apply(pbResp: ZalneRaBusiness.ResponseUserSkillList.Builder): ZalneRaBusiness.ResponseUserSkillList {
            return pbResp.build()
        }
    }

    /**
     * Used only by requestRoomConsumptionCardList. Its built message is what that subscriber
     * checks for a prompt.
     */
    private object ConsumptionCardListResponseMapper : io.reactivex.functions.Function<ZalneRaBusiness.ResponsePPGetRoomConsumptionCardList.Builder, ZalneRaBusiness.ResponsePPGetRoomConsumptionCardList> {

        override fun apply(pbResp: ZalneRaBusiness.ResponsePPGetRoomConsumptionCardList.Builder): ZalneRaBusiness.ResponsePPGetRoomConsumptionCardList {
            return pbResp.build()
        }
    }
}
