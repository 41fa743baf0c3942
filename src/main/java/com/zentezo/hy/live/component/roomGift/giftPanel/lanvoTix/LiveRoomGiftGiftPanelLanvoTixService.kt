/*
 * A singleton that turns gift-panel interactions in a live room into analytics events. Most
 * methods fill a SpiderLanvoTixOption.Builder with a title, element name, business ids and
 * sometimes an exclusive id, then pass its JSON to SpiderLanvoTixManager as a content exposure, an
 * app click or a screen view. The two gift-detail methods report through AnalyticsReporter
 * instead. The gift-success event builds its JSON by hand and looks up receiver seat numbers from
 * the seat managers. The only shared state is a per-room cache that keeps filling-gift entry
 * exposures from repeating until clearFillingGiftCache or a different live id resets it.
 */
package com.zentezo.hy.live.component.roomGift.giftPanel.lanvoTix

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveLanvoTixReporter
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomGift.giftPanel.lanvoTix.contract.LiveRoomGiftGiftPanelLanvoTixContract
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.zentezo.hy.live.service.lanmeBex.manager.LiveSeatManager
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import app.analytics2.AnalyticsReporter
import org.json.JSONObject
import app.user2.LiveCache
import yn.PageBusinessUtil

/**
 * The constructor is private, so callers can reach the one instance only through the companion's
 * get(), and only as the contract interface.
 */
class LiveRoomGiftGiftPanelLanvoTixService private constructor() : LiveRoomGiftGiftPanelLanvoTixContract {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the instance is built once even if threads
         * race on first access; the nested tracer calls bracket that construction.
         */
        private val instanceLazy: Lazy<LiveRoomGiftGiftPanelLanvoTixService> = lazy {
            MethodTracer.i(1163)
            MethodTracer.i(1162)
            val service = LiveRoomGiftGiftPanelLanvoTixService()
            MethodTracer.o(1162)
            MethodTracer.o(1163)
            service
        }

        /**
         * Marked JvmStatic so Java callers can write LiveRoomGiftGiftPanelLanvoTixService.get()
         * without going through Companion.
         */
        @JvmStatic
        fun get(): LiveRoomGiftGiftPanelLanvoTixContract {
            MethodTracer.i(1165)
            val instance1 = instance
            MethodTracer.o(1165)
            return instance1
        }

        /**
         * Reading this property forces the lazy initializer on first use and returns the cached
         * instance after that.
         */
        private val instance: LiveRoomGiftGiftPanelLanvoTixContract
            get() {
                MethodTracer.i(1164)
                val value = instanceLazy.value
                MethodTracer.o(1164)
                return value
            }
    }

    /**
     * 记录填写文案礼物入口埋点上报情况
     */
    private val fillingGiftCache = HashMap<String, MutableSet<String>>()

    override fun userGuideElementExposure(liveId: Long) {
        MethodTracer.i(1168)
        val manager = SpiderLanvoTixManager.get()
        val builder = SpiderLanvoTixOption.Builder()
        builder.setElementName("引导蒙层图")
        builder.setTitle("房间")
        builder.setPageBusinessId(liveId.toString())
        manager.trackContentExposure(builder.jsonObject)
        MethodTracer.o(1168)
    }

    override fun userGuideAppClick(liveId: Long) {
        MethodTracer.i(1169)
        val manager = SpiderLanvoTixManager.get()
        val builder = SpiderLanvoTixOption.Builder()
        builder.setElementName("引导蒙层图")
        builder.setTitle("房间")
        builder.setPageBusinessId(liveId.toString())
        manager.trackAppClick(builder.jsonObject)
        MethodTracer.o(1169)
    }

    override fun interactGiftElementExposure(liveId: Long, isFree: Boolean, giftId: String) {
        MethodTracer.i(1170)
        val manager = SpiderLanvoTixManager.get()
        val builder = SpiderLanvoTixOption.Builder()
        builder.setElementName("技能")
        builder.setTitle("互动面板")
        builder.setPageBusinessId(liveId.toString())
        // The paid/free flag is sent as the literal "free" or "pay" in the element business type,
        // and the gift id goes in the element business id.
        builder.setElementBusinessType(if (isFree) "free" else "pay")
        builder.setElementBusinessId(giftId)
        manager.trackContentExposure(builder.jsonObject)
        MethodTracer.o(1170)
    }

    override fun interactGiftSendAppClick(liveId: Long, isFree: Boolean, giftId: String, toUserId: String) {
        MethodTracer.i(1171)
        val manager = SpiderLanvoTixManager.get()
        val builder = SpiderLanvoTixOption.Builder()
        builder.setElementName("赠送")
        builder.setTitle("互动面板")
        builder.setPageBusinessId(liveId.toString())
        builder.setElementBusinessType(if (isFree) "free" else "pay")
        builder.setElementBusinessId(giftId)
        // toUserId has no builder setter, so it is added straight into the JSON the builder
        // produced, before the click is tracked.
        val jsonObject = builder.jsonObject
        jsonObject.put("toUserId", toUserId)
        manager.trackAppClick(jsonObject)
        MethodTracer.o(1171)
    }

    override fun interactGiftAppClick(liveId: Long) {
        MethodTracer.i(1167)
        val manager = SpiderLanvoTixManager.get()
        val builder = SpiderLanvoTixOption.Builder()
        builder.setElementName("立即使用")
        builder.setTitle("互动礼物弹窗")
        builder.setPageBusinessId(liveId.toString())
        manager.trackAppClick(builder.jsonObject)
        MethodTracer.o(1167)
    }

    override fun interactGiftViewScreen(liveId: Long) {
        MethodTracer.i(1166)
        val manager = SpiderLanvoTixManager.get()
        val builder = SpiderLanvoTixOption.Builder()
        builder.setTitle("互动礼物弹窗")
        builder.setPageBusinessId(liveId.toString())
        manager.trackAppViewScreen(builder.jsonObject)
        MethodTracer.o(1166)
    }

    /**
     * Unlike most methods here, this one accepts null ids and passes them to AnalyticsReporter
     * unchanged.
     */
    override fun reportGiftDetailClick(liveId: String?, giftId: String?) {
        MethodTracer.i(1177)
        AnalyticsReporter.trackAppClick(
            elementName = "礼物介绍图",
            title = "房间",
            pageBusinessId = liveId,
            elementBusinessId = giftId,
            encryptType = 1
        )
        MethodTracer.o(1177)
    }

    override fun reportGiftDetailExposure(liveId: String, giftId: String) {
        MethodTracer.i(1178)
        AnalyticsReporter.trackElementExposure(
            elementName = "礼物介绍图",
            title = "房间",
            pageBusinessId = liveId,
            elementBusinessId = giftId,
            encryptType = 1
        )
        MethodTracer.o(1178)
    }

    override fun reportTacitGiftExposure(liveId: String) {
        MethodTracer.i(1179)
        val manager = SpiderLanvoTixManager.get()
        val builder = SpiderLanvoTixOption.Builder()
        builder.setExclusiveId("EE2023103101")
        builder.setTitle("礼物面板")
        builder.setElementName("默契权杖入口")
        builder.setPageBusinessId(liveId)
        manager.trackContentExposure(builder.jsonObject)
        MethodTracer.o(1179)
    }

    override fun reportTacitGiftClick(liveId: String) {
        MethodTracer.i(1180)
        // Inside run the receiver is the manager, so the bare trackAppClick(this) below calls the
        // manager with the builder's JSON; this is the same flow as the exposure method above,
        // written in scope functions.
        SpiderLanvoTixManager.get().run {
            SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("AC2023103101")
                setTitle("礼物面板")
                setElementName("默契权杖入口")
                setPageBusinessId(liveId)
            }.jsonObject.apply {
                trackAppClick(this)
            }
        }
        MethodTracer.o(1180)
    }

    /**
     * Maps receiver user ids to seat labels for the gift-success event, skipping any receiver
     * found in no seat.
     */
    private fun getReceiverSeats(receivers: List<Long>?): List<String> {
        MethodTracer.i(1184)
        val receiverSeats = mutableListOf<String>()
        try {
            val liveId = LivePlayerHelper.getInstance().getLiveId()
            // With no current live id, or no cached live, jockey stays 0L, so the jockey branch
            // matches only a receiver id of 0.
            val jockey = if (liveId > 0) LiveCache.getInstance().getLive(liveId)?.jockey ?: 0L else 0L
            if (LiveSeatManager.seats.isNotEmpty() && receivers != null) {
                for (userId in receivers) {
                    for (i in LiveSeatManager.seats.indices) {
                        val seat = LiveSeatManager.seats[i]
                        // A seat whose seat value is 99 is never reported as a position, even when
                        // its user id matches.
                        if (seat.userId == userId && seat.seat != 99) {
                            receiverSeats.add(
                                (
                                    if (!LiveRoomSeatManager.getInstance().isModeSix) seat.seat + 1 else seat.seat
                                    ).toString()
                            )
                            break
                        } else if (jockey == userId) {
                            receiverSeats.add("1001")
                            break
                        }
                    }
                }
            }
        } catch (e: Throwable) {
        }
        // Any Throwable inside the loop is swallowed, so the caller gets whatever labels were
        // collected before it, possibly an empty list.
        MethodTracer.o(1184)
        return receiverSeats
    }

    /**
     * Builds and sends a custom EVENT_LIVE_GIFT_SUCCESS event; every failure is caught, so a bad
     * payload drops the event instead of throwing to the sender.
     */
    override fun reportLiveGiftSuccessCustomEvent(
        groupId: Long,
        giftId: Long,
        isSelectAll: Boolean,
        liveId: Long,
        money: Long,
        receiverIds: List<Long>?,
        singleReceiverId: Long,
        size: Int,
        result: Int,
        errorType: Int
    ) {
        MethodTracer.i(1183)
        try {
            // A non-empty receiverIds list wins. Otherwise a positive singleReceiverId becomes a
            // one-element list; otherwise there are no receivers. For example, receiverIds [] and
            // singleReceiverId 42 give [42].
            val receiverList = when {
                !receiverIds.isNullOrEmpty() -> receiverIds.toMutableList()
                singleReceiverId > 0 -> mutableListOf(singleReceiverId)
                else -> null
            }

            val jsonObject = JSONObject().apply {
                put("errorType", errorType)
                put("groupId", groupId)
                put("giftId", giftId)
                put("isSelectAll", if (isSelectAll) "1" else "0")
                put("liveid", liveId.toString())
                put("liveMode", LiveLanvoTixReporter.getRoomMode())
                put("money", money)
                // The receiver list is sent in List.toString form, for example "[5, 7]", or as
                // null when no receiver was resolved.
                put("receiverid", receiverList?.toString())
                put("result", result.toString())
                put("size", size)
                // Only a resolved list with more than one id is labelled multi_send; one id or
                // none gives single_send.
                put("type", if (receiverList != null && receiverList.size > 1) "multi_send" else "single_send")
                put("page_business_type", PageBusinessUtil.getPageBusinessType())
                // Seat labels come from the same resolved list, so a null list yields an empty
                // position list.
                put("position", getReceiverSeats(receiverList))
            }
            SpiderLanvoTixManager.get().trackEvent("EVENT_LIVE_GIFT_SUCCESS", jsonObject, true)
        } catch (e: Throwable) {
        }
        MethodTracer.o(1183)
    }

    /**
     * Reports each (liveId, giftId) entry exposure at most once while that live id stays cached.
     * For example, A/g1 reports, A/g1 again returns early, A/g2 reports, and B/g1 reports after
     * dropping A's set.
     */
    override fun reportFillingGiftEntryExposure(liveId: String, giftId: String) {
        MethodTracer.i(1173)
        // The cache holds at most one live id at a time, because any other id falls to the else
        // branch, which clears the map first.
        if (fillingGiftCache.keys.isNotEmpty() && fillingGiftCache.keys.contains(liveId)) {
            val cacheGift = fillingGiftCache[liveId]
            // An already-seen gift returns early; the tracer exit call is repeated here so that
            // its entry call still gets its matching exit.
            if (!cacheGift.isNullOrEmpty() && cacheGift.contains(giftId)) {
                MethodTracer.o(1173)
                return
            } else cacheGift?.run {
                add(giftId)
                fillingGiftCache[liveId] = this
            }
        } else {
            // Clearing before inserting discards gifts seen in the previous room, so returning to
            // that room reports its entries again.
            fillingGiftCache.clear()
            fillingGiftCache[liveId] = mutableSetOf(giftId)
        }
        SpiderLanvoTixManager.get().run {
            SpiderLanvoTixOption.Builder().apply {
                setTitle("房间")
                setElementName("填字礼物入口")
                setPageBusinessId(liveId)
                setElementBusinessId(giftId)
            }.jsonObject.apply {
                trackContentExposure(this)
            }
        }
        MethodTracer.o(1173)
    }

    /**
     * Lets callers reset the dedupe state, so the next entry exposure for any gift is reported
     * again.
     */
    override fun clearFillingGiftCache() {
        MethodTracer.i(1176)
        fillingGiftCache.clear()
        MethodTracer.o(1176)
    }

    override fun reportFillingGiftDialogExposure(liveId: String) {
        MethodTracer.i(1172)
        val manager = SpiderLanvoTixManager.get()
        val builder = SpiderLanvoTixOption.Builder()
        builder.setTitle("填字礼物编辑文案弹窗")
        builder.setPageBusinessId(liveId)
        manager.trackAppViewScreen(builder.jsonObject)
        MethodTracer.o(1172)
    }

    override fun reportFillingGiftRandomClickExposure(liveId: String) {
        MethodTracer.i(1174)
        val manager = SpiderLanvoTixManager.get()
        val builder = SpiderLanvoTixOption.Builder()
        builder.setTitle("填字礼物编辑文案弹窗")
        builder.setPageBusinessId(liveId)
        builder.setElementName("随机心里话")
        manager.trackAppClick(builder.jsonObject)
        MethodTracer.o(1174)
    }

    override fun reportFillingGiftSendClickExposure(liveId: String) {
        MethodTracer.i(1175)
        val manager = SpiderLanvoTixManager.get()
        val builder = SpiderLanvoTixOption.Builder()
        builder.setTitle("填字礼物编辑文案弹窗")
        builder.setPageBusinessId(liveId)
        builder.setElementName("发送心里话")
        manager.trackAppClick(builder.jsonObject)
        MethodTracer.o(1175)
    }

    override fun reportAIGiftExposure(liveId: String) {
        MethodTracer.i(1181)
        val manager = SpiderLanvoTixManager.get()
        val builder = SpiderLanvoTixOption.Builder()
        builder.setExclusiveId("EE2024011601")
        builder.setTitle("礼物面板")
        builder.setElementName("AI礼物入口")
        builder.setPageBusinessId(liveId)
        manager.trackContentExposure(builder.jsonObject)
        MethodTracer.o(1181)
    }

    override fun reportAIGiftClick(liveId: String) {
        MethodTracer.i(1182)
        val manager = SpiderLanvoTixManager.get()
        val builder = SpiderLanvoTixOption.Builder()
        builder.setExclusiveId("AC2024011601")
        builder.setTitle("礼物面板")
        builder.setElementName("AI礼物入口")
        builder.setPageBusinessId(liveId)
        manager.trackAppClick(builder.jsonObject)
        MethodTracer.o(1182)
    }

    /**
     * This pair of background-dialog events carries no live or gift id; only the exclusive id,
     * title and page type "room" identify it.
     */
    override fun reportSendBackGroundDecorationDialogViewScreen() {
        MethodTracer.i(1185)
        val manager = SpiderLanvoTixManager.get()
        val builder = SpiderLanvoTixOption.Builder()
        builder.setExclusiveId("VS2026031601")
        builder.setTitle("购买背景提醒弹窗")
        builder.setPageType("room")
        manager.trackAppViewScreen(builder.jsonObject)
        MethodTracer.o(1185)
    }

    override fun reportBackGroundDecorationDialogSendAppClick() {
        MethodTracer.i(1186)
        val manager = SpiderLanvoTixManager.get()
        val builder = SpiderLanvoTixOption.Builder()
        builder.setExclusiveId("AC2026031601")
        builder.setTitle("购买背景提醒弹窗")
        builder.setElementName("赠送背景")
        builder.setPageType("room")
        manager.trackAppClick(builder.jsonObject)
        MethodTracer.o(1186)
    }

    /**
     * Reports a dress-up send click with the tab name as page business type, the mapped sub-tab as
     * element business type and the gift id as a string.
     */
    override fun reportSendGiftAppClick(
        tabName: String,
        decorationType: Int?,
        giftId: Long
    ) {
        MethodTracer.i(1187)
        // Decoration types 1, 2 and 3 map to fixed sub-tab labels; null or any other value sends
        // an empty string.
        val subTabName = when (decorationType) {
            2 -> "普通装扮"
            1 -> "盲盒"
            3 -> "套装"
            else -> ""
        }
        val manager = SpiderLanvoTixManager.get()
        val builder = SpiderLanvoTixOption.Builder()
        builder.setExclusiveId("AC2026031602")
        builder.setTitle("礼物面板")
        builder.setElementName("赠送装扮")
        builder.setPageType("room")
        builder.setPageBusinessType(tabName)
        builder.setElementBusinessType(subTabName)
        builder.setElementBusinessId(giftId.toString())
        manager.trackAppClick(builder.jsonObject)
        MethodTracer.o(1187)
    }
}
