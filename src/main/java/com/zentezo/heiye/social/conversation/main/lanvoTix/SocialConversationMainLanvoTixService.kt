/*
 * Sends click and exposure analytics for live content shown in the chat list, plus app-click
 * events for the family-member IM popup. Each content report method fixes the title, page type and
 * content type, turns the position into text, and delegates to trackClick or trackExposure. Those
 * two build a SpiderLanvoTixOption JSON object and hand it to SpiderLanvoTixManager. Exposures are
 * deduplicated through exposedIds, but clicks are not.
 */
package com.zentezo.heiye.social.conversation.main.lanvoTix

import com.zentezo.heiye.social.conversation.main.lanvoTix.contract.SocialConversationMainLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import app.analytics2.AnalyticsReporter

class SocialConversationMainLanvoTixService : SocialConversationMainLanvoTixContract {

    /**
     * Maps each content type to the live ids already reported as exposed for it; entries are only
     * added, never removed, so deduplication lasts for this object's lifetime.
     */
    private val exposedIds = mutableMapOf<String, List<String>>()

    /**
     * Position goes out as its decimal text, so 3 becomes "3".
     */
    override fun reportImRecommendContentClick(liveId: Long, menu: String?, elementName: String?, position: Int) {
        trackClick("聊天列表", "im", liveId, menu, elementName, "$position", "im_recommend")
    }

    /**
     * Bypasses trackClick and reports straight to AnalyticsReporter; the avatar method below
     * differs only in element name and exclusive id.
     */
    override fun reportPlayerIMInviteIgnoreAppClick(userId: String) {
        AnalyticsReporter.trackAppClick(
            elementName = "关闭",
            title = "家族成员IM弹窗",
            exclusiveId = "17",
            toUserId = userId,
            pageType = "home",
            encryptType = 1
        )
    }

    override fun reportPlayerIMInvitePlayerAvatarAppClick(userId: String) {
        AnalyticsReporter.trackAppClick(
            elementName = "头像",
            title = "家族成员IM弹窗",
            exclusiveId = "15",
            toUserId = userId,
            pageType = "home",
            encryptType = 1
        )
    }

    /**
     * Playing items carry no position, so an empty string is sent.
     */
    override fun reportPlayingContentClick(liveId: Long, menu: String?, elementName: String?) {
        trackClick("聊天列表", "im", liveId, menu, elementName, "", "playing")
    }

    override fun reportTopPlayingContentClick(liveId: Long, menu: String?, elementName: String?, position: Int) {
        trackClick("聊天列表", "im", liveId, menu, elementName, "$position", "top_playing")
    }

    override fun reportPlayingContentExposure(liveId: Long, menu: String?, elementName: String?) {
        trackExposure("聊天列表", "im", liveId, menu, elementName, "", "playing")
    }

    override fun reportTopPlayingContentExposure(liveId: Long, menu: String?, elementName: String?, position: Int) {
        trackExposure("聊天列表", "im", liveId, menu, elementName, "$position", "top_playing")
    }

    override fun reportImRecommendContentExposure(liveId: Long, menu: String?, elementName: String?, position: Int) {
        trackExposure("聊天列表", "im", liveId, menu, elementName, "$position", "im_recommend")
    }

    /**
     * A null or blank content type skips deduplication, so such exposures are always sent.
     */
    private fun trackExposure(
        title: String,
        pageType: String,
        liveId: Long,
        menu: String?,
        elementName: String?,
        position: String,
        contentType: String?
    ) {
        if(!contentType.isNullOrBlank()) {
            // each live id is reported only once per content type
            if (exposedIds.containsKey(contentType) && exposedIds[contentType]?.contains(liveId.toString()) == true) {
                return
            }
            // The map holds read-only lists, so the list is copied, appended and stored back;
            // runCatching swallows any failure, and the report is still sent.
            runCatching {
                // Example: with "playing" mapped to ["5"], exposing live 7 stores ["5", "7"],
                // while a first "top_playing" exposure stores ["7"].
                val modifiableIds = exposedIds[contentType]?.toMutableList()?.also {
                    it.add(liveId.toString())
                } ?: mutableListOf<String>().apply { add(liveId.toString()) }
                exposedIds[contentType] = modifiableIds
            }
        }
        // Menu, element name and content type pass through as given, possibly null, whereas
        // trackClick substitutes empty strings.
        val option = SpiderLanvoTixOption.Builder()
            .setTitle(title)
            .setPageType(pageType)
            .setPageBusinessType("entertainment")
            .setMenu(menu)
            .setElementName(elementName)
            .jsonObject
        option.put("live_id", liveId.toString())
        option.put("position", position)
        option.put("content_type", contentType)
        SpiderLanvoTixManager.get().trackContentExposure(option)
    }

    private fun trackClick(
        title: String,
        pageType: String,
        liveId: Long,
        menu: String?,
        elementName: String?,
        position: String,
        contentType: String?
    ) {
        // There is no deduplication here, so every call is sent.
        val option = SpiderLanvoTixOption.Builder()
            .setTitle(title)
            .setPageType(pageType)
            .setPageBusinessType("entertainment")
            .setMenu(menu.orEmpty())
            .setElementName(elementName.orEmpty())
            .jsonObject
        option.put("live_id", liveId.toString())
        option.put("position", position)
        option.put("content_type", contentType.orEmpty())
        SpiderLanvoTixManager.get().trackContentClick(option)
    }

    companion object {

        /**
         * Kotlin's default synchronized lazy builds the service on the first get() call.
         */
        private val instanceLazy =
            lazy { SocialConversationMainLanvoTixService() }

        private val instance: SocialConversationMainLanvoTixContract by instanceLazy

        /**
         * Typed as the contract, so callers reach only the interface methods.
         */
        @JvmStatic
        fun get(): SocialConversationMainLanvoTixContract = instance

    }
}
