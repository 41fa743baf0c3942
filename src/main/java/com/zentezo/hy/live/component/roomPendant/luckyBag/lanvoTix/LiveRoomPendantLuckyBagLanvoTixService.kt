/*
 * Sends lucky bag analytics events through SpiderLanvoTixManager, one method per contract entry.
 * Each method fills a SpiderLanvoTixOption.Builder with a fixed exclusive id and title, and sets
 * the live id as page business id. It then passes the builder's jsonObject to trackAppClick,
 * trackAppViewScreen or trackContentExposure. The class keeps no state, and callers reach its
 * single lazily built instance through get().
 */
package com.zentezo.hy.live.component.roomPendant.luckyBag.lanvoTix

import com.zentezo.hy.live.component.roomPendant.luckyBag.lanvoTix.contract.LiveRoomPendantLuckyBagLanvoTixContract
import com.zentezo.hy.live.component.roomPendant.luckyBag.network.model.LiveRoomPendantLuckyBagResultStatus
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

class LiveRoomPendantLuckyBagLanvoTixService : LiveRoomPendantLuckyBagLanvoTixContract {

    companion object {
        /**
         * Built on the first call to get(); Kotlin's default lazy is synchronized, so concurrent
         * first calls still create only one instance.
         */
        private val instanceLazy: Lazy<LiveRoomPendantLuckyBagLanvoTixService> = lazy {
            LiveRoomPendantLuckyBagLanvoTixService()
        }

        private val instance: LiveRoomPendantLuckyBagLanvoTixContract
            get() = instanceLazy.value

        /**
         * JvmStatic lets Java callers write LiveRoomPendantLuckyBagLanvoTixService.get() without
         * Companion, and the return type exposes only the contract.
         */
        @JvmStatic
        fun get(): LiveRoomPendantLuckyBagLanvoTixContract = instance
    }

    override fun reportLuckyBagConfirmAppClick(liveId: Long, luckyBagId: Long) {
        SpiderLanvoTixManager.get().trackAppClick(SpiderLanvoTixOption.Builder().apply {
            setExclusiveId("AC2025061405")
            setTitle("福袋结果弹窗")
            setElementName("赠送礼物")
            setPageBusinessId("$liveId")
            setElementBusinessId("$luckyBagId")
        }.jsonObject)
    }

    override fun reportLuckyBagAudienceAppClick(liveId: Long, luckyBagId: Long) {
        SpiderLanvoTixManager.get().trackAppClick(SpiderLanvoTixOption.Builder().apply {
            setExclusiveId("AC2025061406")
            setTitle("福袋结果弹窗")
            setElementName("查看幸运观众")
            setPageBusinessId("$liveId")
            setElementBusinessId("$luckyBagId")
        }.jsonObject)
    }

    override fun reportLuckyBagDetailDialogViewScreen(liveId: Long, luckyBagId: Long) {
        SpiderLanvoTixManager.get().trackAppViewScreen(SpiderLanvoTixOption.Builder().apply {
            setExclusiveId("VS2025061401")
            setTitle("福袋参与弹窗")
            setPageBusinessId("$liveId")
        }.jsonObject.apply {
            // The lucky bag id goes into the built JSON under the toUserId key, not as element
            // business id, so it is added after jsonObject is produced.
            put("toUserId","$luckyBagId")
        })
    }

    override fun reportLuckyBagResultDialogViewScreen(liveId: Long, winResultStatus: Int, luckyBagId: Long) {
        SpiderLanvoTixManager.get().trackAppViewScreen(SpiderLanvoTixOption.Builder().apply {
            setExclusiveId("VS2025061402")
            setTitle("福袋结果弹窗")
            setPageBusinessId("$liveId")
            // A status equal to LUCKY_BAG_RESULT_WIN is sent as "1"; every other value, including
            // unknown ones, is sent as "0".
            setPageBusinessType(if (winResultStatus == LiveRoomPendantLuckyBagResultStatus.LUCKY_BAG_RESULT_WIN) "1" else "0")
        }.jsonObject.apply {
            put("toUserId","$luckyBagId")
        })
    }
    override fun reportLuckyBagOperationAppClick(liveId: Long, luckyBagId: Long,content:String) {
        SpiderLanvoTixManager.get().trackAppClick(SpiderLanvoTixOption.Builder().apply {
            setExclusiveId("AC2025061404")
            setElementName("互动按钮")
            setTitle("福袋参与弹窗")
            // The caller's content string is passed through unchanged as the page business type.
            setPageBusinessType(content)
            setPageBusinessId("$liveId")
            setElementBusinessId("$luckyBagId")
        }.jsonObject)
    }

    override fun reportLuckyBagViewAppClick(liveId: Long, luckyBagId: Long) {
        SpiderLanvoTixManager.get().trackAppClick(SpiderLanvoTixOption.Builder().apply {
            setExclusiveId("AC2025061403")
            setElementName("福袋")
            setTitle("房间")
            setPageBusinessId("$liveId")
            setElementBusinessId("$luckyBagId")
        }.jsonObject)
    }
    override fun reportLuckyBagViewExposure(liveId: Long, luckyBagId: Long) {
        // Same fields as the click above, but reported as a content exposure instead of an app
        // click.
        SpiderLanvoTixManager.get().trackContentExposure(SpiderLanvoTixOption.Builder().apply {
            setExclusiveId("EE2025061403")
            setElementName("福袋")
            setTitle("房间")
            setPageBusinessId("$liveId")
            setElementBusinessId("$luckyBagId")
        }.jsonObject)
    }
}
