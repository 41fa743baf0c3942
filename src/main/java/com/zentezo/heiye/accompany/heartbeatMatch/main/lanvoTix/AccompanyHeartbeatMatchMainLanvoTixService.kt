/*
 * Sends analytics events for a matching page and its success popup through SpiderLanvoTixManager.
 * Each report method builds a SpiderLanvoTixOption with a fixed exclusive id and title, and
 * usually an element name, then turns it into JSON. Where a target user is involved, it adds
 * toUserId as a string before handing the JSON to one track call: view screen, result back,
 * element exposure or app click. Callers share one instance through get(). The class keeps no
 * mutable state, so the reports can be called in any order.
 */
package com.zentezo.heiye.accompany.heartbeatMatch.main.lanvoTix

import com.zentezo.heiye.accompany.heartbeatMatch.main.lanvoTix.contract.AccompanyHeartbeatMatchMainLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

class AccompanyHeartbeatMatchMainLanvoTixService : AccompanyHeartbeatMatchMainLanvoTixContract {
    companion object {
        /**
         * A Kotlin lazy with default settings is synchronized, so the first get() from any thread
         * creates the single instance.
         */
        private val instanceHolder = lazy { AccompanyHeartbeatMatchMainLanvoTixService() }
        /**
         * Exposes only the contract type, so callers cannot reach anything beyond the interface.
         */
        private val instance: AccompanyHeartbeatMatchMainLanvoTixContract get() = instanceHolder.value
        fun get() = instance
    }

    /**
     * The page id is sent as a string page business id, and this event carries no target user.
     */
    override fun reportMainPageAppViewScreen(pageId: Int) {
        val manager = SpiderLanvoTixManager.get()
        val builder = SpiderLanvoTixOption.Builder()
        builder.setExclusiveId("AVS2024052701")
        builder.setTitle("\u5fc3\u52a8\u5339\u914d\u9875")
        builder.setPageBusinessId(pageId.toString())
        manager.trackViewScreen(builder.getJsonObject())
    }

    /**
     * The result type is fixed, and the caller's type string becomes the page business type.
     */
    override fun reportCardSlipResultBack(type: String, toUserId: Long) {
        val manager = SpiderLanvoTixManager.get()
        val builder = SpiderLanvoTixOption.Builder()
        builder.setExclusiveId("RB2024052701")
        builder.setResultType("HeartbeatMatchSlideCard")
        builder.setPageBusinessType(type)
        // toUserId goes directly into the built JSON, because no builder setter is used for it. It
        // is written as a string, not a number.
        val jsonObject = builder.getJsonObject()
        jsonObject.put("toUserId", toUserId.toString())
        manager.trackResultBack(jsonObject)
    }

    /**
     * This is an exposure event for the card, sharing its title with the main page view event.
     */
    override fun reportCardElementExposure(toUserId: Long) {
        val manager = SpiderLanvoTixManager.get()
        val builder = SpiderLanvoTixOption.Builder()
        builder.setExclusiveId("EE2024052701")
        builder.setElementName("\u5fc3\u52a8\u5339\u914d\u5361")
        builder.setTitle("\u5fc3\u52a8\u5339\u914d\u9875")
        val jsonObject = builder.getJsonObject()
        jsonObject.put("toUserId", toUserId.toString())
        manager.trackElementExposure(jsonObject)
    }

    /**
     * Like and unlike share the title and source handling and differ only in exclusive id and
     * element name. source is sent as the page business id.
     */
    override fun reportOperateLikeAppClick(toUserId: Long, source: String) {
        val manager = SpiderLanvoTixManager.get()
        val builder = SpiderLanvoTixOption.Builder()
        builder.setExclusiveId("AC2024052701")
        builder.setElementName("\u559c\u6b22")
        builder.setTitle("\u5fc3\u52a8\u5339\u914d\u9875")
        builder.setPageBusinessId(source)
        val jsonObject = builder.getJsonObject()
        jsonObject.put("toUserId", toUserId.toString())
        manager.trackAppClick(jsonObject)
    }

    /**
     * This mirrors the like report, with its own exclusive id and element name.
     */
    override fun reportOperateUnlikeAppClick(toUserId: Long, source: String) {
        val manager = SpiderLanvoTixManager.get()
        val builder = SpiderLanvoTixOption.Builder()
        builder.setExclusiveId("AC2024052702")
        builder.setElementName("\u4e0d\u559c\u6b22")
        builder.setTitle("\u5fc3\u52a8\u5339\u914d\u9875")
        builder.setPageBusinessId(source)
        val jsonObject = builder.getJsonObject()
        jsonObject.put("toUserId", toUserId.toString())
        manager.trackAppClick(jsonObject)
    }

    /**
     * Uses a different title from the main page view, so the success popup is reported as its own
     * screen.
     */
    override fun reportMatchSuccessViewScreen(toUserId: Long) {
        val manager = SpiderLanvoTixManager.get()
        val builder = SpiderLanvoTixOption.Builder()
        builder.setExclusiveId("VS2024052701")
        builder.setTitle("\u5fc3\u52a8\u5339\u914d\u6210\u529f\u5f39\u7a97")
        val jsonObject = builder.getJsonObject()
        jsonObject.put("toUserId", toUserId.toString())
        manager.trackViewScreen(jsonObject)
    }

    /**
     * Enter room and say hello below are two popup buttons. They share the popup title and are
     * told apart by exclusive id and element name.
     */
    override fun reportEnterRoomPlayAppClick(toUserId: Long) {
        val manager = SpiderLanvoTixManager.get()
        val builder = SpiderLanvoTixOption.Builder()
        builder.setExclusiveId("AC2025031203")
        builder.setElementName("\u8fdb\u623f\u73a9")
        builder.setTitle("\u5fc3\u52a8\u5339\u914d\u6210\u529f\u5f39\u7a97")
        val jsonObject = builder.getJsonObject()
        jsonObject.put("toUserId", toUserId.toString())
        manager.trackAppClick(jsonObject)
    }

    /**
     * This is the second popup button and is sent as an app click, like the enter room report.
     */
    override fun reportSayHelloAppClick(toUserId: Long) {
        val manager = SpiderLanvoTixManager.get()
        val builder = SpiderLanvoTixOption.Builder()
        builder.setExclusiveId("AC2025031204")
        builder.setElementName("\u6253\u62db\u547c")
        builder.setTitle("\u5fc3\u52a8\u5339\u914d\u6210\u529f\u5f39\u7a97")
        val jsonObject = builder.getJsonObject()
        jsonObject.put("toUserId", toUserId.toString())
        manager.trackAppClick(jsonObject)
    }
}
