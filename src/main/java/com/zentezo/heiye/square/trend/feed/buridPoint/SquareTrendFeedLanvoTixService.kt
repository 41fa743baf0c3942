/*
 * Builds analytics events for the square trend feed and sends them through SpiderLanvoTixManager.
 * Each method makes a fresh SpiderLanvoTixOption.Builder and sets a fixed exclusive id, page type
 * "square" and fields for that event. It then reads the builder's jsonObject, may add extra keys,
 * and passes it to trackContentExposure, trackAppClick or trackResultBack. Calls share no state
 * apart from the single lazily created instance, which callers reach through get().
 */
package com.zentezo.heiye.square.trend.feed.buridPoint

import com.zentezo.heiye.square.trend.feed.buridPoint.contract.SquareTrendFeedLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

/**
 * 动态埋点服务
 */
class SquareTrendFeedLanvoTixService : SquareTrendFeedLanvoTixContract {

    /**
     * The companion holds the only shared state: one instance, exposed as the contract type so
     * callers depend on the interface rather than this class.
     */
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to get() still build
         * exactly one service.
         */
        private val instanceLazy = lazy {
            SquareTrendFeedLanvoTixService()
        }

        private fun getInstance(): SquareTrendFeedLanvoTixContract {
            return instanceLazy.value
        }

        /**
         * This is the public entry point and simply forwards to the private getInstance.
         */
        fun get(): SquareTrendFeedLanvoTixContract = getInstance()
    }

    /**
     * Exposure events go through trackContentExposure and carry only constant fields, so every
     * call sends the same payload.
     */
    override fun reportTrendFeedTopicElementExposure() {
        val builder = SpiderLanvoTixOption.Builder()
        builder.setExclusiveId("EE2025111301")
            .setTitle("动态广场")
            .setElementName("话题模块")
            .setPageType("square")

        SpiderLanvoTixManager.get().trackContentExposure(builder.jsonObject)
    }

    /**
     * The page business id is passed as a string, so a Long such as 42 is sent as "42".
     */
    override fun reportTrendFeedBannerElementExposure(pageBusinessId: Long) {
        val builder = SpiderLanvoTixOption.Builder()
        builder.setExclusiveId("EE2025111302")
            .setTitle("动态广场")
            .setElementName("banner模块")
            .setPageType("square")
            .setPageBusinessId(pageBusinessId.toString())

        SpiderLanvoTixManager.get().trackContentExposure(builder.jsonObject)
    }

    override fun reportTrendFeedCardPublishElementExposure() {
        val builder = SpiderLanvoTixOption.Builder()
        builder.setExclusiveId("EE2025111303")
            .setTitle("动态广场")
            .setElementName("去发帖")
            .setPageType("square")

        SpiderLanvoTixManager.get().trackContentExposure(builder.jsonObject)
    }

    /**
     * Click events use trackAppClick instead of the exposure call; the title, element name and
     * page type are the same as the topic exposure above.
     */
    override fun reportTrendFeedTopicAppClick() {
        val builder = SpiderLanvoTixOption.Builder()
        builder.setExclusiveId("AC2025111301")
            .setTitle("动态广场")
            .setElementName("话题模块")
            .setPageType("square")
        SpiderLanvoTixManager.get().trackAppClick(builder.jsonObject)
    }

    /**
     * The banner's own id is not set through the builder but added afterwards as the raw key
     * "business_id".
     */
    override fun reportTrendFeedBannerAppClick(businessId: Long) {
        val builder = SpiderLanvoTixOption.Builder()
        builder.setExclusiveId("AC2025111302")
            .setTitle("动态广场")
            .setElementName("banner模块")
            .setPageType("square")
        // Extra keys must be put on this object after the builder chain is done and before
        // tracking, because this same object is what trackAppClick receives.
        val jsonObject = builder.jsonObject
        jsonObject.put("business_id", businessId.toString())
        SpiderLanvoTixManager.get().trackAppClick(jsonObject)
    }

    /**
     * A nullable tab type is passed straight to setPageBusinessType, so a null here reaches the
     * builder unchanged.
     */
    override fun reportTrendFeedTabAppClick(pageBusinessType: String?) {
        val builder = SpiderLanvoTixOption.Builder()
        builder.setExclusiveId("AC2025111303")
            .setTitle("动态广场")
            .setElementName("顶部tab")
            .setPageType("square")
            .setPageBusinessType(pageBusinessType)
        SpiderLanvoTixManager.get().trackAppClick(builder.jsonObject)
    }

    override fun reportTrendFeedSquareMessageAppClick() {
        val builder = SpiderLanvoTixOption.Builder()
        builder.setExclusiveId("AC2025111304")
            .setTitle("动态广场")
            .setElementName("动态消息图标")
            .setPageType("square")
        SpiderLanvoTixManager.get().trackAppClick(builder.jsonObject)
    }

    override fun reportTrendFeedSquarePublishAppClick() {
        val builder = SpiderLanvoTixOption.Builder()
        builder.setExclusiveId("AC2025111305")
            .setTitle("动态广场")
            .setElementName("发帖图标")
            .setPageType("square")
        SpiderLanvoTixManager.get().trackAppClick(builder.jsonObject)
    }

    /**
     * Playback results go through trackResultBack and, unlike clicks, set a result type instead of
     * a title and element name.
     */
    override fun reportTrendFeedMediaPlayResultBack(pageBusinessId: Long, mediaType: String, sourceUrl: String, duration: Long, type: Int) {
        val builder = SpiderLanvoTixOption.Builder()
        builder.setExclusiveId("RB2025111302")
            .setResultType("PlaybackDurationResult")
            .setPageType("square")
            .setPageBusinessType(mediaType)
            .setPageBusinessId(pageBusinessId.toString())
            .setElementBusinessId(sourceUrl)
            .setElementBusinessType(if (type == 1) "start" else "continue")
        val jsonObject = builder.jsonObject
        // Duration is added outside the builder as a string, so 1500 becomes "1500".
        jsonObject.put("duration", duration.toString())
        SpiderLanvoTixManager.get().trackResultBack(jsonObject)
    }

    /**
     * mediaType fills the business type field, while the card id goes under "business_id" and the
     * page id under the page business id.
     */
    override fun reportTrendFeedCardMediaAppClick(mediaType: String, businessId: Long, pageBusinessId: Long) {
        val builder = SpiderLanvoTixOption.Builder()
        builder.setExclusiveId("AC2025111306")
            .setTitle("动态广场")
            .setElementName("帖子附属元素")
            .setPageType("square")
            .setBusinessType(mediaType)
            .setPageBusinessId(pageBusinessId.toString())
        val jsonObject = builder.jsonObject
        jsonObject.put("business_id", businessId.toString())
        SpiderLanvoTixManager.get().trackAppClick(jsonObject)
    }

    /**
     * This shares exclusive id AC2025111307 with reportTrendFeedCardPublishAppClick; the two
     * events differ only in the business type value set below.
     */
    override fun reportTrendFeedCardChatAppClick(businessId: Long, pageBusinessId: Long) {
        val builder = SpiderLanvoTixOption.Builder()
        builder.setExclusiveId("AC2025111307")
            .setTitle("动态广场")
            .setElementName("帖子操作按钮")
            .setBusinessType("聊一聊")
            .setPageType("square")
            .setPageBusinessId(pageBusinessId.toString())
        val jsonObject = builder.jsonObject
        jsonObject.put("business_id", businessId.toString())
        SpiderLanvoTixManager.get().trackAppClick(jsonObject)
    }

    override fun reportTrendFeedCardPublishAppClick(businessId: Long, pageBusinessId: Long) {
        val builder = SpiderLanvoTixOption.Builder()
        builder.setExclusiveId("AC2025111307")
            .setTitle("动态广场")
            .setElementName("帖子操作按钮")
            .setBusinessType("去发帖")
            .setPageType("square")
            .setPageBusinessId(pageBusinessId.toString())
        val jsonObject = builder.jsonObject
        jsonObject.put("business_id", businessId.toString())
        SpiderLanvoTixManager.get().trackAppClick(jsonObject)
    }

    /**
     * Feed browsing results also go through trackResultBack, with the source and the element id
     * set through the builder.
     */
    override fun reportTrendFeedCardResultBack(pageBusinessId: Long, source: String, elementBusinessId: Long, businessNum: Int, reportJson: String) {
        val builder = SpiderLanvoTixOption.Builder()
        builder.setExclusiveId("RB2025111301")
            .setResultType("DynamicBrowsingResult")
            .setPageType("square")
            .setPageBusinessId(pageBusinessId.toString())
            .setSource(source)
            .setElementBusinessId(elementBusinessId.toString())
        val jsonObject = builder.jsonObject
        // business_num is put as an Int, while the ids in this class are converted to strings.
        jsonObject.put("business_num", businessNum)
        // reportJson is added as one string value under "report_json", with no parsing.
        jsonObject.put("report_json", reportJson)
        SpiderLanvoTixManager.get().trackResultBack(jsonObject)
    }

    /**
     * operateType is written to the menu field and source to the page business type, so the caller
     * must pass them in this parameter order.
     */
    override fun reportTrendFeedCardLikeAppClick(businessId: Long, operateType: String, source: String, pageBusinessId: Long) {
        val builder = SpiderLanvoTixOption.Builder()
        builder.setExclusiveId("AC2025111308")
            .setTitle("动态广场")
            .setElementName("点赞按钮")
            .setMenu(operateType)
            .setPageType("square")
            .setPageBusinessType(source)
            .setPageBusinessId(pageBusinessId.toString())
        val jsonObject = builder.jsonObject
        jsonObject.put("business_id", businessId.toString())
        SpiderLanvoTixManager.get().trackAppClick(jsonObject)
    }

    /**
     * This event's title is "动态列表" rather than the "动态广场" used by the other click events in this
     * class.
     */
    override fun reportTrendFeedCardUserPortraitAppClick(businessId: Long, pageBusinessId: Long) {
        val builder = SpiderLanvoTixOption.Builder()
        builder.setExclusiveId("AC2025111310")
            .setTitle("动态列表")
            .setElementName("动态的用户头像")
            .setPageType("square")
            .setPageBusinessId(pageBusinessId.toString())
        val jsonObject = builder.jsonObject
        jsonObject.put("business_id", businessId.toString())
        SpiderLanvoTixManager.get().trackAppClick(jsonObject)
    }

    /**
     * The business type is fixed to "音频", so this event is built the same way for every call and
     * only the two ids change.
     */
    override fun reportTrendVoiceSeekbarAppClick(businessId: Long, pageBusinessId: Long) {
        val builder = SpiderLanvoTixOption.Builder()
        builder.setExclusiveId("AC2026092203")
            .setTitle("动态广场")
            .setElementName("拖动进度条")
            .setBusinessType("音频")
            .setPageType("square")
            .setPageBusinessId(pageBusinessId.toString())
        val jsonObject = builder.jsonObject
        jsonObject.put("business_id", businessId.toString())
        SpiderLanvoTixManager.get().trackAppClick(jsonObject)
    }
}
