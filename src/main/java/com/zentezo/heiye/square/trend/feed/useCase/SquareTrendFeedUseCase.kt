/*
 * Turns feed pages from a framework use case into list UI state, caches the first page, and
 * records each card's like and reply counters in local trend storage. A network fetch goes through
 * fetchSquareTrendFeedList to frameworkUseCase.fetchFeedList, optionally to saveCardListCache,
 * then to buildListUiState. buildListUiState adds a head group, one item per card built by
 * buildCardItemUiState, an empty state and a footer. fetchCardDataCache reads the cached JSON back
 * through RxDB and rebuilds the list with fromCache set to true. setFrameworkUseCase must be
 * called first, because fetching, the cache key, the empty state and the feed type all come from
 * that object. Like toggles change the card state only after the network callback, then update
 * storage.
 */
package com.zentezo.heiye.square.trend.feed.useCase

import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.trend.detail.uiState.SquareTrendDetailAtInfoUiState
import com.zentezo.heiye.square.trend.feed.bean.SquareTrendFeedNiceGridViewBean
import com.zentezo.heiye.square.trend.feed.network.SquareTrendFeedNetworkService
import com.zentezo.heiye.square.trend.feed.network.contract.SquareTrendFeedNetworkContract
import com.zentezo.heiye.square.trend.feed.network.model.SquareTrendFeedBannerCardDetailItemBizModel
import com.zentezo.heiye.square.trend.feed.network.model.SquareTrendFeedCardItemBizModel
import com.zentezo.heiye.square.trend.feed.network.model.SquareTrendFeedListBizModel
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedBannerCardItemUiState
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedBannerCardUiState
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedCardItemUiState
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedFooterUiState
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedHeadGroupUiState
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedListUiState
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedTopicCardDetailItemUiState
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedTopicCardUiState
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedVideoInfoUiState
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedVoiceInfoUiState
import com.zentezo.heiye.square.trend.feed.util.SquareTrendFeedLogUtil
import com.zentezo.heiye.square.trend.main.db.SquareTrendMainStorageProvider
import com.zentezo.heiye.square.trend.main.db.bean.SquareTrendMainStorageBean
import com.zentezo.heiye.square.trend.main.db.contract.SquareTrendMainStorageContract
import com.zentezo.hy.basic.ext.string
import com.dorvinia.lizhi.miletro.utils.GsonHolder
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import app.text.JsonUtils2
import app.sharedpref.SharedPrefEntry
import app.sharedpref.SharedPrefStore
import app.session.SessionUserChecker

class SquareTrendFeedUseCase {

    /**
     * Resolved on first use and used only by fetchSquareTrendLike and reportVoiceListen2.
     */
    private val mNetworkService: SquareTrendFeedNetworkContract by lazy {
        SquareTrendFeedNetworkService.get()
    }

    /**
     * Written once for every card that buildListUiState emits, and updated again after each like
     * toggle.
     */
    private val mSquareTrendFeedStorage: SquareTrendMainStorageContract by lazy {
        SquareTrendMainStorageProvider.get()
    }

    companion object {}

    /**
     * When this is null, fetching returns null, no empty-state item is added, the cache key is
     * null, and the feedType when in buildCardItemUiState matches no branch.
     */
    private var frameworkUseCase: SquareTrendFeedFrameworkUseCase? = null

    fun setFrameworkUseCase(frameworkUseCase: SquareTrendFeedFrameworkUseCase) {
        this.frameworkUseCase = frameworkUseCase
    }

    /**
     * Decides whether a first page is written to the cache; it is false while no framework use
     * case is set.
     */
    fun isFrameworkReady() = frameworkUseCase?.isSquareFeed() ?: false

    suspend fun fetchSquareTrendFeedList(tabId: String?, isFirstPage: Boolean) = innerFetchSquareTrendFeedList(tabId,isFirstPage)

    private suspend fun innerFetchSquareTrendFeedList(tabId: String?,isFirstPage: Boolean): SquareTrendFeedListUiState? {
        var result: SquareTrendFeedListUiState? = null
        // result stays null when the framework use case is missing or fetchFeedList yields null. A
        // null tabId is sent as an empty string.
        frameworkUseCase?.fetchFeedList(tabId ?: "")?.let { list ->
            SquareTrendFeedLogUtil.getLogProvider().log("SquareTrendFeedUseCase", "innerFetchSquareTrendFeedList", "获取网络 feed 流数据成功， data  =${JsonUtils2.toJson(list)}")
            if (isFrameworkReady()) {
                if (isFirstPage) {
                    // Only first pages are cached, so a later page cannot replace the cached first
                    // page under the same key.
                    saveCardListCache(list)
                }
            }
            // Network data is built with fromCache false, which is one condition for adding the
            // footer.
            result = buildListUiState(isFirstPage, list, false)
        }
        return result

    }

    /**
     * 封装 UI 数据
     */
    private fun buildListUiState(
        isFirstPage: Boolean,
        cardListBizModel: SquareTrendFeedListBizModel,
        fromCache: Boolean
    ): SquareTrendFeedListUiState {
        val cardListUiState = SquareTrendFeedListUiState()
        cardListUiState.moreAvailable = isFirstPage
        // loaded is true only when isLastPage equals 2, and loaded is a condition for the footer
        // below.
        cardListUiState.loaded = cardListBizModel.isLastPage == 2
        cardListUiState.title = cardListBizModel.performanceID

        var isEmpty = true
        // Null anywhere in the chain falls back to true through the elvis, which is then negated,
        // so a missing headGroup gives hasBanner false.
        val hasBanner = !(cardListBizModel.headGroup?.bannerCardItem?.bannerList?.isNullOrEmpty() ?: true)
        val hasTopic = !(cardListBizModel.headGroup?.topicCardItem?.topicList?.isNullOrEmpty() ?: true)
        // The head group appears only on the first page, and only when the banner list or the
        // topic list has at least one entry.
        if (isFirstPage && (hasBanner || hasTopic)) {
            cardListUiState.items.add(buildHeadGroupUiState(cardListBizModel))
        }

        // 插入列表数据前，记录 uiState 的 items 长度
        cardListUiState.position = cardListUiState.items.size
        // 构建卡片数据
        cardListBizModel.cardGroup?.cardList?.takeIf {
            it.isNotEmpty()
        }?.let { cardList ->
            cardList.forEach { cardItemBizModel ->
                isEmpty = false
                // Each card becomes a UI item and is also written to storage. Because the cache
                // path calls this method too, cached counts are written back into storage.
                cardListUiState.items.add(buildCardItemUiState(cardItemBizModel, fromCache))
                saveCardToStorage(cardItemBizModel)
            }
        }

        // The empty state is added only on the first page when cardList is null or empty. Later
        // empty pages add nothing.
        if (isEmpty && isFirstPage) {
            frameworkUseCase?.createEmptyState()?.let {
                cardListUiState.items.add(it)
            }
        }
        // 插入尾部
        if (!fromCache && ((isFirstPage && !isEmpty).or(!isFirstPage)) && cardListUiState.loaded) {
            // The footer needs non-cached data, loaded true, and either a later page or a first
            // page with cards. For example, an empty first page with loaded true gets the empty
            // state and no footer.
            cardListUiState.items.add(SquareTrendFeedFooterUiState())
        }

        // 进行相应的挂载
        cardListUiState.topic = cardListBizModel.topic
        // topic and musicClub are copied from the page model whether or not the page had cards.
        cardListUiState.musicClub = cardListBizModel.musicClubInfo
        return cardListUiState
    }

    /**
     * 将动态卡片数据缓存
     */
    fun saveCardListCache(feedCardBean: SquareTrendFeedListBizModel) {
        // Gson serialisation and the SharedPrefStore write both run inside the task's queryData.
        RxDB.query(SaveCardListTask(feedCardBean, this))
    }

    /**
     * The task keeps the use case rather than a key, so buildCacheKey is evaluated when queryData
     * runs.
     */
    private class SaveCardListTask(
        private val mCardListBizModel: SquareTrendFeedListBizModel,
        private val useCase: SquareTrendFeedUseCase
    ) : RxDB.DbQuery<Boolean>() {
        override fun queryData(): Boolean {
            return saveCardListToDb()
        }

        private fun saveCardListToDb(): Boolean {
            // The whole page model is stored as one JSON string. fetchCardDataCache parses it back
            // with the same Gson instance and the same cache key.
            val cacheJson = GsonHolder.instance.gson().toJson(mCardListBizModel)
            SharedPrefStore.getInstance().put(SharedPrefEntry().apply {
                key = useCase.frameworkUseCase?.buildCacheKey()
                value = cacheJson
            })
            return true
        }
    }

    /**
     * 将动态卡片存储
     */
    fun saveCardToStorage(cardModel: SquareTrendFeedCardItemBizModel) {
        // Storage gets only the ID, the like flag and the two counters. isMyLike is true for the
        // value 1 and false for any other value.
        mSquareTrendFeedStorage.insertOrUpdateTrend(SquareTrendMainStorageBean().apply {
            trendId = cardModel.trendID
            isMyLike = cardModel.isMyLike == 1
            likeCount = cardModel.likeCount
            replyCount = cardModel.replyCount
        })
    }

    /**
     * 封装动态卡片 UI 数据
     */
    fun buildCardItemUiState(item: SquareTrendFeedCardItemBizModel, fromCache: Boolean): SquareTrendFeedCardItemUiState {
        val uiState = SquareTrendFeedCardItemUiState()
        uiState.trendID = item.trendID
        // Cards rebuilt from the cache carry isFromCache true, so they can be told apart from
        // network cards.
        uiState.isFromCache = fromCache
        uiState.resourceType = item.resourceType
        uiState.userInfo = item.userInfo
        uiState.timestamp = item.timestamp
        uiState.labelURL = item.labelURL
        uiState.labelAspectRatio = item.labelAspectRatio
        uiState.contentTxt = item.contentTxt
        uiState.reportJson = item.reportJson

        item.topic?.let {
            val topic = SquareTrendFeedTopicCardDetailItemUiState()
            // isValid is true only when the topic's value is 1, and showPublishTrend below depends
            // on this flag.
            topic.isValid = it.isValid == 1
            topic.topicID = it.topicID
            topic.topicCoverURL = it.topicCoverURL
            topic.topicLabelURL = it.topicLabelURL
            topic.topicTitle = it.topicTitle
            topic.topicDescription = it.topicDescription
            topic.topicBubble = it.topicBubble
            uiState.topic = topic
        }
        uiState.isMyLike = item.isMyLike == 1
        uiState.likeCount = item.likeCount
        uiState.replyCount = item.replyCount

        // resourceType 2 takes imageList and 3 takes dynamicEmojiList, both into the same grid
        // list. Any other type leaves that list empty here.
        if (uiState.resourceType == 2) {
            item.imageList.forEach { imageUrl ->
                uiState.imageDynamicResourceList.add(SquareTrendFeedNiceGridViewBean().apply {
                    resourceURL = imageUrl
                })
            }
        } else if (uiState.resourceType == 3) {
            item.dynamicEmojiList.forEach { imageUrl ->
                uiState.imageDynamicResourceList.add(SquareTrendFeedNiceGridViewBean().apply {
                    resourceURL = imageUrl
                })
            }
        }

        // Each at-info entry is copied field by field into detail UI state, in source order.
        item.atInfoList.forEach {
            uiState.atInfoList.add(
                SquareTrendDetailAtInfoUiState().apply {
                    text = it.text
                    userID = it.userID
                    action = it.action
                    rule = it.rule
                    operateType = it.operateType
                }
            )
        }

        item.voiceInfo?.let { voiceInfo ->
            uiState.voiceInfo = SquareTrendFeedVoiceInfoUiState().apply {
                coverURL = voiceInfo.coverURL
                songName = voiceInfo.songName
                // The singer name is formatted through a string resource. Kotlin's nullable
                // toString turns a null singer into the text "null".
                singer = string(R.string.square_trend_feed_voice_card_singer, voiceInfo.singer.toString())
                songTime = voiceInfo.songTime
                songURL = voiceInfo.songURL
            }
        }
        item.videoInfo?.let {
            uiState.videoInfo = SquareTrendFeedVideoInfoUiState().apply {
                coverURL = it.coverURL
                videoWidth = it.videoWidth
                videoHeight = it.videoHeight
                videoURL = it.videoURL
            }
        }

        // 是否是当前用户的卡片
        val isSelf = SessionUserChecker.isCurrentUserId(item.userInfo?.userInfo?.userId.toString())
        // feedType 1 maps to bizType 1, 2 maps to 4 and 3 maps to 3. Any other value, or a null
        // framework use case, leaves bizType as constructed.
        when (frameworkUseCase?.feedType) {
            1 -> uiState.bizType = 1
            2 -> uiState.bizType = 4
            3 -> uiState.bizType = 3
        }
        uiState.isTextExpanded = false
        uiState.showExpendButton = true
        // Chat needs another user's card and a bizType other than 3. For example, bizType 3 also
        // turns off publish, live status and avatar clicks.
        uiState.showChatButton = !isSelf && uiState.bizType != 3
        // A publish entry is shown only for a valid topic.
        uiState.showPublishTrend = uiState.topic?.isValid == true && uiState.bizType != 3
        uiState.showLiveStatus = uiState.bizType != 3
        uiState.isAvatarClickable = uiState.bizType != 3
        // Only bizType 4 disables the topic area.
        uiState.isTopicAreaClickable = uiState.bizType != 4
        return uiState
    }

    /**
     * The callback runs only after the cache parses to a non-null model. A failed load is only
     * logged, and the callback is not called.
     */
    fun fetchCardDataCache(isFirstPage: Boolean, callback: ((SquareTrendFeedListUiState) -> Unit)?) {
        RxDB.load(object : RxDB.RxGetDBDataListener<SquareTrendFeedListBizModel?> {
            override fun getData(): SquareTrendFeedListBizModel? {
                return readCache()
            }

            private fun readCache(): SquareTrendFeedListBizModel? {
                // The key comes from frameworkUseCase at read time, so it must match the key used
                // when saving.
                val sharedPrefEntry = SharedPrefStore.getInstance()[frameworkUseCase?.buildCacheKey()]
                val cacheValue = sharedPrefEntry.value
                // When Gson yields null, onSucceed receives null and the callback is skipped.
                val bizCacheModel = GsonHolder.instance.gson().fromJson(cacheValue, SquareTrendFeedListBizModel::class.java)
                return bizCacheModel
            }

            override fun onSucceed(bizCacheModel: SquareTrendFeedListBizModel?) {
                onCacheLoaded(bizCacheModel)
            }

            override fun onFail() {
                SquareTrendFeedLogUtil.getLogProvider().log("SquareTrendFeedUseCase", "fetchCardDataCache", "获取卡片缓存数据失败")
            }

            private fun onCacheLoaded(bizCacheModel: SquareTrendFeedListBizModel?) {
                SquareTrendFeedLogUtil.getLogProvider().log("SquareTrendFeedUseCase", "fetchCardDataCache", "获取卡片缓存数据成功")
                bizCacheModel?.let {
                    // Built with fromCache true, so no footer is added and every card is marked as
                    // cached.
                    callback?.invoke(buildListUiState(isFirstPage, it, true))
                }
            }
        })
    }

    /**
     * 构建动态头部的 UI 数据
     */
    private fun buildHeadGroupUiState(cardListBizModel: SquareTrendFeedListBizModel): SquareTrendFeedHeadGroupUiState {
        val headGroup = SquareTrendFeedHeadGroupUiState()
        cardListBizModel.headGroup?.bannerCardItem?.bannerList?.takeIf { items: List<SquareTrendFeedBannerCardDetailItemBizModel> ->
            return@takeIf items.isNotEmpty()
        }?.let {
            headGroup.bannerCard = SquareTrendFeedBannerCardUiState().apply {
                // index is 1 when there is no topic card or its list is empty, and 2 otherwise.
                index = if (cardListBizModel.headGroup?.topicCardItem == null) 1 else if (cardListBizModel.headGroup?.topicCardItem?.topicList?.isNotEmpty() != true) 1 else 2
                cardListBizModel.headGroup?.bannerCardItem?.bannerList?.forEach { bean ->
                    items.add(SquareTrendFeedBannerCardItemUiState().apply {
                        // Each banner's action, coverURL and bannerID are stored in title,
                        // subtitle and timestamp.
                        title = bean.action
                        subtitle = bean.coverURL
                        timestamp = bean.bannerID
                    })
                }
            }
        }

        cardListBizModel.headGroup?.topicCardItem?.topicList?.takeIf {
            return@takeIf it.isNotEmpty()
        }?.let {
            headGroup.topicCard = SquareTrendFeedTopicCardUiState().apply {
                // With no banners the topic card takes position 1 and displayType 2. Otherwise it
                // takes position 2 with a different title string, and displayType keeps its
                // default.
                if (cardListBizModel.headGroup?.bannerCardItem == null || cardListBizModel.headGroup?.bannerCardItem?.bannerList?.isNullOrEmpty() != false) {
                    position = 1
                    displayType = 2
                    title = "w,110:343"
                } else {
                    position = 2
                    title = "w,110:166"
                }
                cardListBizModel.headGroup?.topicCardItem?.topicList?.forEach { bean ->
                    if (bean != null) {
                        items.add(SquareTrendFeedTopicCardDetailItemUiState().apply {
                            isValid = bean.isValid == 1
                            topicID = bean.topicID
                            topicCoverURL = bean.topicCoverURL
                            topicLabelURL = bean.topicLabelURL
                            topicTitle = bean.topicTitle
                            topicDescription = bean.topicDescription
                            topicBubble = bean.topicBubble
                        })
                    }
                }
            }
        }
        return headGroup
    }

    /**
     * The passed state object is changed in place once the network call calls back. operateType 1
     * likes and adds one, for example 5 becomes 6, and any other value unlikes and subtracts one.
     * The callback runs only after storage is updated.
     */
    fun fetchSquareTrendLike(trendId: Long, operateType: Int, data: SquareTrendFeedCardItemUiState, callback: ((SquareTrendFeedCardItemUiState?) -> Unit)?) {
        mNetworkService.fetchSquareTrendLike(trendId, 0, operateType) {
            if (operateType == 1) {
                data.isMyLike = true
                data.likeCount++
            } else {
                data.isMyLike = false
                data.likeCount--
            }
            mSquareTrendFeedStorage.updateTrendLikeCount(data.trendID, data.isMyLike, data.likeCount) {
                callback?.invoke(data)
            }
        }
    }

    /**
     * Adapts the nullable callback of fetchSquareTrendLike to a non-null one by passing on only
     * non-null states.
     */
    fun fetchSquareTrendLike2(trendId: Long, operateType: Int, trend: SquareTrendFeedCardItemUiState, callback: ((SquareTrendFeedCardItemUiState) -> Unit)?) = fetchSquareTrendLike(trendId, operateType, trend) { it?.let { state -> callback?.invoke(state) } }

    fun reportVoiceListen2(trendId: Long, type: Int, duration: Long) {
        // Forwards the listen report to the network service without touching card state or
        // storage.
        mNetworkService.reportVoiceListen(trendId, type, duration)
    }

}
