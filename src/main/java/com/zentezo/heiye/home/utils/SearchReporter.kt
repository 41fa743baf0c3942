/*
 * Sends search page analytics as JSON events through SpiderLanvoTixManager. markSearchSource
 * stores where the next query came from. reportSearch reads that value, and it stays set until it
 * is marked again. Several entry points are aliases that forward to another method, sometimes with
 * the arguments reordered or renamed. @JvmStatic lets Java code call each method on the object
 * directly.
 */
package com.zentezo.heiye.home.utils

import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import org.json.JSONObject

/**
 * Tracks the search page: the queries, where they came from (typed, history, result), the
 * keywords tapped, the results shown and the results tapped.
 */
object SearchReporter {

    // The event keys of these reports are not given in the tree, so they keep the type's default.
    private const val EVENT_SEARCH = ""
    /**
     * This and the constants below are the event keys passed to track.
     */
    private const val EVENT_KEYWORD_CLICK = ""
    private const val EVENT_HISTORY_EXPOSURE = ""
    private const val EVENT_RESULT_EXPOSURE = ""
    private const val EVENT_RESULT_CLICK = ""
    private const val EVENT_TAB_CLICK = ""

    /** Where the next query comes from, sent with it. */
    private var searchSource = ""

    /**
     * This value is kept across searches until the next call changes it.
     */
    @JvmStatic
    fun markSearchSource(source: String) {
        searchSource = source
    }

    /**
     * An alias of markSearchSource; it only stores the source and sends no event.
     */
    @JvmStatic
    fun reportEvent(source: String) = markSearchSource(source)

    /**
     * JSONObject.put with a null value removes that name, so a null keyword is left out of the
     * payload.
     */
    @JvmStatic
    fun reportSearch(keyword: String?) {
        track(EVENT_SEARCH, JSONObject().put("keyword", keyword).put("source", searchSource))
    }

    @JvmStatic
    fun reportKeywordClick(type: String, keyword: String?) {
        track(EVENT_KEYWORD_CLICK, JSONObject().put("type", type).put("keyword", keyword))
    }

    /**
     * Forwards with the arguments swapped into reportKeywordClick's (type, keyword) order.
     */
    @JvmStatic
    fun reportHistoryKeywordClick(keyword: String?, type: String) = reportKeywordClick(type, keyword)

    /**
     * Uses the same event key as reportWordsExposure but sends only the history keywords, without
     * hotWords.
     */
    @JvmStatic
    fun reportHistoryShown(keywords: String?) {
        track(EVENT_HISTORY_EXPOSURE, JSONObject().put("keywords", keywords))
    }

    /** The history and hot words shown together, each a comma-joined list. */
    @JvmStatic
    fun reportWordsExposure(history: String?, hotWords: String?) {
        // A null hotWords is left out of the payload.
        track(EVENT_HISTORY_EXPOSURE, JSONObject().put("keywords", history).put("hotWords", hotWords))
    }

    @JvmStatic
    fun reportTab(tab: String?) {
        track(EVENT_TAB_CLICK, JSONObject().put("tab", tab))
    }

    /**
     * hasResult is sent as the raw Int that was passed in.
     */
    @JvmStatic
    fun reportExposure(hasResult: Int, tab: String?, liveId: String?, userId: String?, position: String?, reportJson: String?) {
        track(
            EVENT_RESULT_EXPOSURE,
            JSONObject().put("hasResult", hasResult).put("tab", tab).put("liveId", liveId).put("userId", userId)
                .put("position", position).put("reportJson", reportJson)
        )
    }

    /**
     * An alias of reportExposure that sends the same event with the same fields.
     */
    @JvmStatic
    fun reportSearchResult(hasResult: Int, tab: String?, liveId: String?, userId: String?, position: String?, reportJson: String?) =
        reportExposure(hasResult, tab, liveId, userId, position, reportJson)

    @JvmStatic
    fun reportResultClick(
        targetId: Long, type: Int, state: String?, label: String?, liveId: String?, userId: String?, position: String?, reportJson: String?
    ) {
        track(
            EVENT_RESULT_CLICK,
            JSONObject().put("targetId", targetId).put("type", type).put("state", state).put("label", label).put("liveId", liveId)
                .put("userId", userId).put("position", position).put("reportJson", reportJson)
        )
    }

    /**
     * Forwards userId as targetId and targetUserId as userId.
     */
    @JvmStatic
    fun reportUserClick(
        userId: Long, type: Int, state: String?, label: String?, liveId: String?, targetUserId: String?, position: String?, reportJson: String?
    ) = reportResultClick(userId, type, state, label, liveId, targetUserId, position, reportJson)

    /**
     * Every report method ends here with its event key and JSON payload.
     */
    private fun track(event: String, json: JSONObject) {
        SpiderLanvoTixManager.get().trackEvent(event, json)
    }
}
