/*
 * Holds the settings of one trend feed (tab, user, topic, music club and feed type) and turns them
 * into what the feed screen needs: the framework state, the empty state, the request for the next
 * page and a cache key. configure writes all the settings at once, and every later call branches
 * on feedType, so configure should run before fetching, caching or building the empty state.
 * Network calls go through a contract that is fetched lazily. The class also filters a list of
 * SquareTrendPublishAtUserItemBean by keyword, using either plain containment or an
 * ordered-character match that includes a digits-only pass.
 */
package com.zentezo.heiye.square.trend.feed.useCase

import app.session.SessionUserChecker
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.trend.feed.network.SquareTrendFeedNetworkService
import com.zentezo.heiye.square.trend.feed.network.contract.SquareTrendFeedNetworkContract
import com.zentezo.heiye.square.trend.feed.network.model.SquareTrendFeedListBizModel
import com.zentezo.heiye.square.trend.feed.ui.adapter.itemProvider.SquareTrendFeedSquareEmptyItemProvider
import com.zentezo.heiye.square.trend.feed.ui.adapter.itemProvider.SquareTrendFeedTopicEmptyItemProvider
import com.zentezo.heiye.square.trend.feed.ui.adapter.itemProvider.SquareTrendFeedUserInfoEmptyItemProvider
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedEmptyBaseUiState
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedFrameworkUiState
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedSquareEmptyUiState
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedTopicEmptyUiState
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedUserInfoEmptyUiState
import com.zentezo.heiye.square.trend.publish.ui.adapter.itemBean.SquareTrendPublishAtUserItemBean
import com.zentezo.hy.basic.ext.cleanKeyword
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getString

class SquareTrendFeedFrameworkUseCase {

    companion object

    /**
     * Only configure can set this, and it stays null until then.
     */
    var tabId: String? = null
        private set

    var userId: Long = 0

    var topicId: Long = 0

    var musicClubId: Long = 0

    // 1 广场，2 话题，3 用户主页，5 音乐俱乐部
    var feedType = 1

    /**
     * Fetched from SquareTrendFeedNetworkService on first use and reused for the life of this
     * object.
     */
    private val mNetworkService by lazy {
        MethodTracer.i(37091)
        val contract = SquareTrendFeedNetworkService.get()
        MethodTracer.o(37091)
        contract
    }

    /**
     * Every fetch reads the service through this getter, so the lazy lookup happens on the first
     * fetch.
     */
    private val networkContract: SquareTrendFeedNetworkContract
        get() {
            MethodTracer.i(37093)
            val value = mNetworkService
            MethodTracer.o(37093)
            return value
        }

    /**
     * Overwrites all five settings together. Later calls read these fields directly, so the values
     * set here decide which branch each method takes.
     */
    fun configure(
        tabId: String,
        userId: Long,
        topicId: Long,
        musicClubId: Long,
        feedType: Int,
    ) {
        MethodTracer.i(37094)
        this.tabId = tabId
        this.userId = userId
        this.topicId = topicId
        this.musicClubId = musicClubId
        this.feedType = feedType
        MethodTracer.o(37094)
    }

    /**
     * Picks the empty-content provider from the emptyType argument, not from feedType. A value of
     * 2 gives the topic provider, 3 gives the user-info provider, and 1 or any other value gives
     * the square provider, which is then set as the content of a new framework state.
     */
    fun createFrameworkState(emptyType: Int): SquareTrendFeedFrameworkUiState {
        MethodTracer.i(37095)
        val content = when (emptyType) {
            2 -> SquareTrendFeedTopicEmptyItemProvider(topicId)
            3 -> SquareTrendFeedUserInfoEmptyItemProvider(topicId)
            1 -> SquareTrendFeedSquareEmptyItemProvider()
            else -> SquareTrendFeedSquareEmptyItemProvider()
        }
        val state = SquareTrendFeedFrameworkUiState().also {
            it.content = content
        }
        MethodTracer.o(37095)
        return state
    }

    /**
     * Branches on feedType. Square (1) and music club (5) get the same square state with different
     * subtitles and no hint. Topic (2) gets a publish action with the hint shown. Any unknown type
     * falls back to the square state.
     */
    fun createEmptyState(): SquareTrendFeedEmptyBaseUiState {
        MethodTracer.i(37096)
        val state = when (feedType) {
            1 -> SquareTrendFeedSquareEmptyUiState().apply {
                subtitle = getString(R.string.square_trend_feed_square_empty_content)
                showEmptyHint = false
            }
            5 -> SquareTrendFeedSquareEmptyUiState().apply {
                subtitle = getString(R.string.square_trend_feed_square_music_club_empty_content)
                showEmptyHint = false
            }
            2 -> SquareTrendFeedTopicEmptyUiState().apply {
                actionText = getString(R.string.square_trend_feed_publish_title)
                visible = true
                title = getString(R.string.square_trend_feed_user_info_empty_icon)
                emptyType = getColor(R.color.white)
                subtitle = getString(R.string.square_trend_feed_topic_empty_content)
                showEmptyHint = true
            }
            3 -> SquareTrendFeedUserInfoEmptyUiState().apply {
                actionText = getString(R.string.square_trend_feed_publish_title)
                visible = true
                title = getString(R.string.square_trend_feed_user_info_empty_icon)
                emptyType = getColor(R.color.white)

                // apply on the Boolean stores whether userId is the signed-in user into
                // showEmptyHint and returns that same value. So the hint and the self subtitle
                // appear only on the user's own page; otherwise the other-user subtitle is shown.
                if (SessionUserChecker.isCurrentUser(userId).apply { showEmptyHint = this }) {
                    subtitle = getString(R.string.square_trend_feed_user_info_self_empty_content)
                } else {
                    subtitle = getString(R.string.square_trend_feed_user_info_other_empty_content)
                }
            }
            else -> SquareTrendFeedSquareEmptyUiState().apply {
                subtitle = getString(R.string.square_trend_feed_square_empty_content)
                showEmptyHint = false
            }
        }
        MethodTracer.o(37096)
        return state
    }

    /**
     * lastIndex is handed unchanged to whichever request is chosen. Feed types other than 1, 2, 3
     * and 5 make no request and return null.
     */
    suspend fun fetchFeedList(lastIndex: String): SquareTrendFeedListBizModel? {
        MethodTracer.i(37097)
        val response = when (feedType) {
            // If configure has not run, tabId is null and toString() sends the text "null".
            1 ->
                networkContract.fetchSquareTrendFeedSquareList(tabId.toString(), lastIndex)
            2 ->
                networkContract.fetchSquareTrendFeedTopicList(lastIndex, topicId)
            3 ->
                networkContract.fetchSquareTrendFeedUserInfoList(lastIndex, userId)
            5 ->
                networkContract.getMusicClubTrendList(lastIndex, musicClubId)
            else -> null
        }
        MethodTracer.o(37097)
        return response
    }

    /**
     * Joins the feed's own id with the current user's id, with no separator. For example, a topic
     * feed with topicId 12 and current user 345 gives trends_square_data_12345. Other feed types
     * get an empty string.
     */
    fun buildCacheKey(): String {
        MethodTracer.i(37098)
        val cacheKey = when (feedType) {
            1 ->
                "trends_square_data_$tabId${SessionUserChecker.currentUserId()}"
            2 ->
                "trends_square_data_$topicId${SessionUserChecker.currentUserId()}"
            3 ->
                "trends_square_data_$userId${SessionUserChecker.currentUserId()}"
            5 ->
                "trends_square_data_$musicClubId${SessionUserChecker.currentUserId()}"
            else -> ""
        }
        MethodTracer.o(37098)
        return cacheKey
    }

    fun isSquareFeed(): Boolean {
        return feedType == 1
    }

    fun isNotUserInfoFeed(): Boolean {
        return feedType != 3
    }

    /**
     * 根据关键词过滤用户列表
     * 匹配昵称或备注名中任意一个包含关键词的用户，支持：
     * 1. 直接包含匹配
     * 2. 子序列匹配（如 "example" 匹配 "xmp" 或 "ex"）
     * 3. 数字匹配（如 "123" 匹配昵称中 "abc123" 的数字部分）
     *
     * @param keyword 搜索关键词
     * @param originList 原始用户列表
     * @param useSubsequenceMatch 是否使用子序列匹配，true 为子序列匹配，false 为纯包含匹配
     * @return 过滤后的用户列表
     */
    fun filterUsersByKeyword(
        keyword: String,
        originList: List<SquareTrendPublishAtUserItemBean>,
        useSubsequenceMatch: Boolean = true,
    ): List<SquareTrendPublishAtUserItemBean> {
        MethodTracer.i(37099)
        // A blank keyword or an empty list returns originList itself, not a copy.
        if (keyword.isBlank() || originList.isEmpty()) {
            MethodTracer.o(37099)
            return originList
        }

        // The name and remark are lowercased below, while the keyword is used as cleanKeyword
        // returns it. Null names or remarks become empty strings and never match a non-empty
        // keyword.
        val cleanedKeyword = keyword.cleanKeyword()
        // In containment mode an empty cleaned keyword matches every item, whereas matchesKeyword
        // rejects an empty keyword, so the two modes differ on that input.
        val filteredList = if (!useSubsequenceMatch) {
            originList.filter { item ->
                val nameMatch = item.name?.lowercase().orEmpty().contains(cleanedKeyword)
                val remarkMatch = item.remark?.lowercase().orEmpty().contains(cleanedKeyword)
                nameMatch || remarkMatch
            }
        } else {
            originList.filter { item ->
                val nameMatch = item.name?.lowercase().orEmpty().matchesKeyword(cleanedKeyword)
                val remarkMatch = item.remark?.lowercase().orEmpty().matchesKeyword(cleanedKeyword)
                nameMatch || remarkMatch
            }
        }
        MethodTracer.o(37099)
        return filteredList
    }

    /**
     * 支持子序列匹配的关键词匹配扩展函数
     * 例如："example" 可以匹配 "xmp" 或 "ex"
     */
    private fun String.matchesKeyword(keyword: String): Boolean {
        MethodTracer.i(37101)
        // An empty receiver or keyword never matches here, even though an empty keyword would pass
        // the subsequence check on its own.
        if (isEmpty() || keyword.isEmpty()) {
            MethodTracer.o(37101)
            return false
        }

        // 直接包含匹配
        if (contains(keyword)) {
            MethodTracer.o(37101)
            return true
        }

        // 子序列匹配：检查关键词是否为当前字符串的子序列
        if (matchesSubsequence(keyword)) {
            MethodTracer.o(37101)
            return true
        }

        // 数字专用匹配：如果关键词只包含数字，从字符串中提取数字进行匹配
        if (matchesDigits(keyword)) {
            MethodTracer.o(37101)
            return true
        }

        MethodTracer.o(37101)
        return false
    }

    /**
     * 检查关键词是否为当前字符串的子序列
     * 例如："xmp" 是 "example" 的子序列（e-x-a-m-p-l-e 中按顺序抽取 x,m,p）
     */
    private fun String.matchesSubsequence(subsequence: String): Boolean {
        MethodTracer.i(37102)
        // Greedy two-pointer scan: each character of the receiver advances subIndex when it equals
        // the next wanted keyword character, so order counts. For "example", "xmp" reaches 3 and
        // matches, while "xpm" stops at 2 after p and fails.
        var subIndex = 0
        for (char in this) {
            if (subIndex >= subsequence.length) {
                break
            }
            if (char == subsequence[subIndex]) {
                subIndex++
            }
        }
        // An empty subsequence gives 0 == 0 and returns true.
        val result = subIndex == subsequence.length
        MethodTracer.o(37102)
        return result
    }

    /**
     * 检查关键词是否只包含数字，从字符串中提取数字后进行匹配
     * 例如："123" 可以匹配 "abc123" 或 "a1b2c3"
     */
    private fun String.matchesDigits(keyword: String): Boolean {
        MethodTracer.i(37103)
        // 检查关键词是否只包含数字
        if (!keyword.all { it.isDigit() }) {
            MethodTracer.o(37103)
            return false
        }

        // 从字符串中提取所有数字
        val extractedDigits = buildString {
            // Keeps the digits in their original order, so "x9y8" yields "98"; the keyword "98"
            // then matches but "89" does not.
            for (char in this@matchesDigits) {
                if (char.isDigit()) {
                    append(char)
                }
            }
        }

        // 使用子序列匹配：检查关键词是否为提取的数字的子序列
        val result = extractedDigits.matchesSubsequence(keyword)
        MethodTracer.o(37103)
        return result
    }

}
