/*
 * Forwards analytics events from the gift-sending flow to reporting services and event trackers.
 * Each method converts its arguments into the shape the target expects: booleans become 1 or 0,
 * ids become strings or JSON, and a count JSON string becomes a multiple. Apart from the shared
 * singleton, the manager keeps no state, so the report methods can be called in any order. Some
 * methods catch and discard every Throwable, so a failed report never reaches the caller.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.manager.capability

import android.app.Activity
import analytics.CobubTracker
import app.common.AppContextHolder
import common.StringUtils
import app.session.SessionUserChecker
import app.text.JsonUtils2
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.pay.order.bean.ProductIdCount
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveLanvoTixReporter
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveRotationLanvoTix
import com.zentezo.hy.live.component.roomGift.giftPanel.lanvoTix.LiveRoomGiftGiftPanelLanvoTixService
import com.zentezo.hy.live.component.roomGift.sendGift.bean.LiveRoomGiftSendGiftParams
import com.zentezo.hy.live.component.roomGift.sendGift.utils.LiveRoomGiftSendGiftLogUtil
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.zentezo.hy.live.service.roomDating.rds.LiveSingingRdsService
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import live.analytics.LiveEnterTracker
import live.analytics.RechargeDialogUtil
import org.json.JSONObject

/**
 * The constructor is public, so instances can also be created outside get().
 */
class LiveRoomGiftSendGiftLanvoTixManager {

    companion object {
        /**
         * Volatile makes a write to instance inside the lock visible to threads that read it on
         * the unlocked fast path in get().
         */
        @Volatile
        private var instance: LiveRoomGiftSendGiftLanvoTixManager? = null

        fun get(): LiveRoomGiftSendGiftLanvoTixManager {
            MethodTracer.i(2245)
            // The first check avoids locking once the instance exists. The second check inside the
            // lock makes two racing threads end up with the same instance.
            val result = instance ?: synchronized(this) {
                instance ?: LiveRoomGiftSendGiftLanvoTixManager().also {
                    instance = it
                }
            }
            MethodTracer.o(2245)
            return result
        }
    }

    /**
     * 埋点上报：送礼成功
     */
    fun reportGiftSuccess(
        liveId: Long,
        giftId: Long,
        isBackpackGift: Boolean,
        currencyBalance: Long,
        giftCount: Int,
        receiverIds: List<Long>,
        totalPrice: Long,
        translation: String?,
        isAllFull: Boolean,
        source: Int
    ) {
        MethodTracer.i(2259)
        // giftCount is widened to Long, the translation string is parsed into a multiple, and
        // isAllFull is sent as 1 or 0.
        LiveRoomGiftGiftPanelLanvoTixService.get().reportLiveGiftSuccessCustomEvent(
            liveId,
            giftId,
            isBackpackGift,
            currencyBalance,
            giftCount.toLong(),
            receiverIds,
            totalPrice,
            RechargeDialogUtil.parseMultiple(translation),
            if (isAllFull) 1 else 0,
            source
        )
        MethodTracer.o(2259)
    }

    /**
     * 埋点上报：默契礼物已点击
     */
    fun reportTacitGiftClick2(giftId: Long) {
        MethodTracer.i(2246)
        // The id is reported as its decimal string, for example 123L becomes "123".
        LiveRoomGiftGiftPanelLanvoTixService.get()
            .reportTacitGiftClick(giftId.toString())
        MethodTracer.o(2246)
    }

    /**
     * 埋点上报：ai已点击
     */
    fun reportAIGiftClick2(giftId: Long) {
        MethodTracer.i(2250)
        LiveRoomGiftGiftPanelLanvoTixService.get().reportAIGiftClick(giftId.toString())
        MethodTracer.o(2250)
    }

    /**
     * 埋点上报：送礼事件
     */
    fun reportGiftSend(liveId: Long, receiverIds: List<Long>, countString: String) {
        MethodTracer.i(2257)
        val currentUserId = SessionUserChecker.currentUserId()
        // 计算倍数
        val multiple = extractCount(countString)
        LiveEnterTracker.sendLiveGift(liveId, currentUserId, receiverIds, multiple)
        MethodTracer.o(2257)
    }

    /**
     * 从送礼数量字符串中提取倍数值
     * 例如：clickGiftCountString = "{"multiple":"100"}"，提取出 "100"
     */
    private fun extractCount(clickGiftCountString: String): String {
        MethodTracer.i(2261)
        // An empty string skips JSON parsing and counts as a multiple of 1.
        if (StringUtils.isEmpty(clickGiftCountString)) {
            MethodTracer.o(2261)
            return "1"
        }

        return try {
            val jsonObject = JSONObject(clickGiftCountString)
            // If the "multiple" key is missing, as in "{}", the fallback "1" is returned.
            val multiple = jsonObject.optString("multiple", "1")
            multiple
        } catch (e: Throwable) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().logErrorWithArgs(
                "LiveGiftLanvoTixManager",
                "extractCountFromCountString",
                "extractCountFromCountString error = ${e.message}"
            )
            "1"
        } finally {
            // finally closes the trace on both the success path and the error path. The early
            // empty-string return above closes it itself, because it exits before the try.
            MethodTracer.o(2261)
        }
    }

    /**
     * 埋点上报：麦位点歌支付结果上报
     */
    fun reportSongPayResult(
        liveId: Long,
        songName: String,
        code: Int,
        errorCode: Int,
        targets: List<ProductIdCount>?
    ) {
        MethodTracer.i(2255)
        // Any Throwable from the seat mode check or the singing service is swallowed, so the trace
        // always closes.
        try {
            // Only the first target's productId is used. A null or empty list gives 0, and 0
            // suppresses the report.
            val giftId = targets?.firstOrNull()?.productId ?: 0L
            // The report is sent only when the seat mode is seven and both liveId and giftId are
            // positive.
            if (LiveRoomSeatManager.getInstance().isModeSeven() && liveId > 0 && giftId > 0) {
                LiveSingingRdsService.get().onLiveSingingPayResult(
                    liveId,
                    giftId,
                    songName,
                    code,
                    errorCode
                )
            }
        } catch (e: Throwable) {
        }
        MethodTracer.o(2255)
    }

    /**
     * 埋点上报：麦位点歌结果
     */
    fun reportChooseSongResult(
        liveId: Long,
        songId: Long,
        receiverIds: List<Long>,
        ok: Boolean
    ) {
        MethodTracer.i(2256)
        // Only songId is checked here, not liveId. receiverIds is sent as a JSON array string.
        if (LiveRoomSeatManager.getInstance().isModeSeven() && songId > 0) {
            LiveLanvoTixServiceManager.get().getRoomSingingService().chooseSongResultBack(
                liveId, JsonUtils2.toJson(receiverIds), ok
            )
        }
        MethodTracer.o(2256)
    }


    /**
     * 生命一度 埋点
     * 活动页点击送礼
     */
    fun onPostLivePresentLizhiPresentButtonEvent(params: LiveRoomGiftSendGiftParams) {
        MethodTracer.i(2251)
        // Nothing is reported when no gift item is selected.
        params.selectedGiftItem?.let { giftPanelItem ->
            val receiveList = ArrayList<Long>()
            val receiveIds =
                params.requestParams?.receiverUserIds ?: emptyList<Long>()
            // Without a receiver list, this falls back to the single receiverUserId, or 0 if
            // requestParams is null. The list therefore always has at least one entry.
            if (receiveIds.isNotEmpty()) {
                receiveList.addAll(receiveIds)
            } else {
                receiveList.add(params.requestParams?.receiverUserId ?: 0)
            }
            // For example, source 7 with isAllAwardFull false gives a full flag of 1, while the
            // last argument still passes false.
            val isFull = (params.source == 8 || params.source == 7) || ((params.requestParams?.isAllAwardFull)
                ?: false)

            LiveLanvoTixReporter.reportPresentLizhiAsync(
                7,
                giftPanelItem.getProductId(),
                if (isFull) 1 else 0,
                params.liveId,
                receiveList,
                giftPanelItem.groupId,
                params.requestParams?.giftCount ?: 0,
                giftPanelItem.getGiftPrice().toLong(),
                params.requestParams?.isAllAwardFull ?: false
            )
        }
        MethodTracer.o(2251)
    }

    /**
     * 生命一度 埋点
     * 活动页点击赠送礼物
     */

    fun reportRoomEvent(liveId: Long, userId: Long) {
        MethodTracer.i(2252)
        // The tracker takes userId before liveId, which is the reverse of this method's parameter
        // order.
        LiveRotationLanvoTix.trackPresenterGiveGiftAsync(userId, liveId)
        MethodTracer.o(2252)
    }

    /**
     * 生命一度 埋点
     * 活动页点击赠送
     * eventId: EVENT_LIVE_ROTATION_SENDGIFT_GIVE_CLICK
     */

    fun reportGiveClick(liveId: Long) {
        MethodTracer.i(2254)
        try {
            // The label is a JSON string, for example liveId 42 becomes {"liveId":42}. Any
            // exception is swallowed.
            val json = JSONObject()
            json.put("liveId", liveId)
            CobubTracker.trackEventWithLabel(
                AppContextHolder.getContext(),
                "EVENT_LIVE_ROTATION_SENDGIFT_GIVE_CLICK",
                json.toString()
            )
        } catch (e: Throwable) {
        }
        MethodTracer.o(2254)
    }

    /**
     * 生命一度 埋点
     * 送出
     * eventId: EVENT_LIVE_ENTERTAINMENT_SENDGIFT_SENDOUT
     */
    fun reportSendOut() {
        MethodTracer.i(2253)
        // This uses the application context, while the popup reports below use the Activity passed
        // in.
        CobubTracker.trackEvent(
            AppContextHolder.getContext(),
            "EVENT_LIVE_ENTERTAINMENT_SENDGIFT_SENDOUT"
        )
        MethodTracer.o(2253)
    }

        /**
     * 点击同意
     * EVENT_LIVE_PRESENT_POPUP_AGREEMENT
     */
    fun reportAgreementClick(activity: Activity) {
        MethodTracer.i(2247)
        CobubTracker.trackEvent(activity, "EVENT_LIVE_PRESENT_POPUP_AGREEMENT")
        MethodTracer.o(2247)
    }

    /**
     * 点击取消
     * EVENT_LIVE_PRESENT_POPUP_CANCLE
     */
    fun reportCancelClick(activity: Activity) {
        MethodTracer.i(2248)
        CobubTracker.trackEvent(activity, "EVENT_LIVE_PRESENT_POPUP_CANCLE")
        MethodTracer.o(2248)
    }

    /**
     * 弹窗点击
     * EVENT_LIVE_PRESENT_POPUP_STUDIO
     */
    fun reportStudioClick(activity: Activity) {
        MethodTracer.i(2249)
        CobubTracker.trackEvent(activity, "EVENT_LIVE_PRESENT_POPUP_STUDIO")
        MethodTracer.o(2249)
    }

    /*
    * 上报送礼事件
    * */
    fun reportPresentEvent(
        liveId: Long,
        productId: Long,
        type: Int,
        isBackpackGift: Boolean,
        receiverIds: List<Long>,
        source: Long,
        isFullRewardGift: Boolean
    ){
        MethodTracer.i(2258)
        // Both booleans are sent as 1 or 0. liveId is passed fourth, after the backpack flag, not
        // first as in this method's parameters.
        LiveLanvoTixReporter.reportItemPanelUse(productId ,type ,if (isBackpackGift) 1 else 0 ,liveId ,receiverIds ,if (isFullRewardGift) 1 else 0 ,source)
        MethodTracer.o(2258)
    }
}
