/*
 * Turns the room home feed response, or its cached copy, into the flat row list that the list
 * shows. Cached JSON is read per tab and per user in a background load, and is written back only
 * after a successful pull-to-refresh. The cache and network paths both go through toBizBean.
 * toBizBean keeps row counters across calls, so the page results it sees must arrive in list order
 * after a refresh. The counters are lastSingleLinePosition, lastSingleLineIndex and cardCount.
 */
package com.zentezo.heiye.home.room.main.useCase

import com.zentezo.heiye.home.room.feed.matchCardNew.bean.HomeRoomFeedMatchCardNewGroupBean
import com.zentezo.heiye.home.room.feed.matchCardNew.bean.HomeRoomFeedMatchCardPageItemBean
import com.zentezo.heiye.home.room.feed.matchCardNew.network.model.HomeRoomFeedMatchCardItemBizModel
import com.zentezo.heiye.home.room.feed.matchCardNew.network.model.HomeRoomFeedMatchCardNewGroupBizModel
import com.zentezo.heiye.home.room.feed.matchCardNew.utils.HomeRoomFeedMatchCardNewLogUtil
import com.zentezo.heiye.home.room.main.bean.HomeRoomMainFeedCardBean
import com.zentezo.heiye.home.room.main.bean.HomeRoomMainFeedCardBizBean
import com.zentezo.heiye.home.room.main.bean.HomeRoomMainFeedTitleBean
import com.zentezo.heiye.home.room.main.bean.HomeRoomMainFooterBean
import com.zentezo.heiye.home.room.main.mvvm.repository.HomeRoomMainFeedCardRepository
import com.zentezo.heiye.home.room.main.network.model.HomeRoomMainFeedCardBizModel
import com.zentezo.heiye.home.room.main.utils.HomeRoomMainLogUtil
import com.zentezo.hy.common.architecture.network.CommonArchitectureNetworkCallContract
import com.dorvinia.lizhi.miletro.utils.GsonHolder
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import common.prefs.CommonPrefs
import app.session.SessionUserChecker
import app.sharedpref.SharedPrefEntry
import app.sharedpref.SharedPrefStore

/**
 * Holds row-counter state between calls, so one instance should serve one feed list; a refresh
 * resets the counters, and each later page builds on them.
 */
class HomeRoomMainFeedCardUseCase(private val repository: HomeRoomMainFeedCardRepository) {

    companion object {
        private const val TAG_SERVICE = "HomeRoomMainFeedCardUseCase"
    }

    /**
     * 记录列表中单列item的位置
     * 累加所有单列item之间的间隔，写入每个卡片的单列衔接位置
     */
    private var lastSingleLinePosition: Int = -1

    /**
     * 上一个单列item的下标，按下一页的下标计：每页结束时减去本页item个数，
     * 使下一页的第一个间隔也计入上一页末尾的非单列item
     */
    private var lastSingleLineIndex: Int = -1

    /**
     * 加载缓存的卡片数据
     * @param tabId 当前的Tab Id
     * @param call 回调
     */
    fun loadCachedCards(
        tabId: String,
        call: ((HomeRoomMainFeedCardBizBean) -> Unit)?
    ) {
        // 获取缓存数据
        RxDB.load(object : RxDB.RxGetDBDataListener<HomeRoomMainFeedCardBean?> {
            // The key uses the same format as saveCardCache, so each tab and signed-in user has a
            // separate entry; a missing entry gives a null bean from Gson.
            override fun getData(): HomeRoomMainFeedCardBean? {
                // 获取缓存数据
                val key = "new_main_card_data_${tabId}_${SessionUserChecker.currentUserId()}"
                val cachedCards: HomeRoomMainFeedCardBean? =
                    GsonHolder.instance.gson().fromJson(
                        SharedPrefStore.getInstance().get(key).value,
                        HomeRoomMainFeedCardBean::class.java
                    )
                return cachedCards
            }

            override fun onSucceed(data: HomeRoomMainFeedCardBean?) {
                HomeRoomMainLogUtil.getLogProvider().logInfoWithArgs(
                    TAG_SERVICE,
                    "fetchCardDataCache",
                    "获取卡片缓存数据成功",
                )

                val cachedCards: HomeRoomMainFeedCardBean? =
                    (data as HomeRoomMainFeedCardBean?)
                // The cached bean is treated as a refresh (true), so it resets the counters and
                // cardCount just as a pull-to-refresh would; a null bean triggers no callback.
                cachedCards?.let {
                    // 清空缓存中的热榜列表
                    it.matchCardGroup?.hotRankBean?.hotRankList?.clear()
                    // 处理缓存数据
                    call?.invoke(toBizBean(true, it, tabId))
                }
            }

            override fun onFail() {
                HomeRoomMainLogUtil.getLogProvider().logInfoWithArgs(
                    TAG_SERVICE,
                    "fetchCardDataCache",
                    "获取卡片缓存数据失败",
                )
            }
        })
    }

    /**
     * 请求直播间首页-卡片Feed列表
     * @param tabId 当前的Tab Id
     * @param isRefresh 是否是列表刷新（true-刷新，false-分页加载）
     * @param success 接口返回成功回调
     * @param failureCall 接口返回错误或网络请求失败回调
     */
    fun fetchCards(
        performanceId: String,
        tabId: String,
        isRefresh: Boolean,
        success: ((HomeRoomMainFeedCardBizBean) -> Unit)?,
        failureCall: (String) -> Unit
    ) {
        repository.requestHomeFeedCardList(
            performanceId,
            tabId,
            object : CommonArchitectureNetworkCallContract<HomeRoomMainFeedCardBizModel> {
                override fun onResult(
                    isSuccess: Boolean,
                    data: HomeRoomMainFeedCardBizModel?,
                    code: Int,
                    msg: String?
                ) {
                    if (isSuccess) {
                        // A successful result whose data is null calls neither success nor
                        // failureCall.
                        data?.let {
                            val homeRoomMainFeedCardBean = HomeRoomMainFeedCardBean.from(it)

                            val homeRoomMainFeedCardBizBean =
                                toBizBean(isRefresh, homeRoomMainFeedCardBean, tabId)

                            // 只有在下拉刷新时才更新缓存数据
                            if (homeRoomMainFeedCardBizBean.isRefresh) {
                                // The raw bean is cached, not the biz bean, so a later cache load
                                // runs toBizBean again and rebuilds the rows and counters.
                                saveCardCache(tabId, homeRoomMainFeedCardBean)
                            }

                            success?.invoke(homeRoomMainFeedCardBizBean)
                        }
                    } else {
                        // For example, a failed page load with msg "timeout" and code 500 gives
                        // "加载更多数据失败，原因：timeout(500)".
                        failureCall(
                            (if (isRefresh) "下拉刷新" else "加载更多") +
                                "数据失败，原因：" +
                                "${msg}(${code})"
                        )
                    }
                }
            }
        )
    }

    // 刷新时列表顶部卡片的个数
    private var cardCount = 0

    /**
     * 获取刷新时列表顶部卡片的个数
     */
    fun getCardCount(): Int {
        // Set by the last refresh from the rows added before the title and live items: the match
        // group, the banner, the recommend panel and the contest rank. It is 0 when none are
        // present.
        return cardCount
    }

    /**
     * 卡片Feed列表 数据模型转换
     */
    private fun toBizBean(
        isRefresh: Boolean,
        bean: HomeRoomMainFeedCardBean,
        tabId: String
    ): HomeRoomMainFeedCardBizBean {
        val bizBean = HomeRoomMainFeedCardBizBean()
        bizBean.isRefresh = isRefresh
        bizBean.isLastPage = bean.isLastPage
        bizBean.performanceId = bean.performanceId
        // 设置顶部置顶悬浮框卡片数据
        bizBean.topFixedCardGroup = bean.topFixedCardGroup
        // Each refresh starts counting rows from the top again; a paged load continues from the
        // previous page's counters.
        if (isRefresh) {
            lastSingleLinePosition = -1
            lastSingleLineIndex = -1
            cardCount = 0  // 重置卡片总个数
        }
        // 下拉刷新才展示
        if (isRefresh) {
            // 赛事卡片
            bean.newMatchCardGroup?.let {
                buildMatchCardGroup(it).let { matchCardGroup ->
                    bizBean.feedCardList.add(matchCardGroup)
                }
            }
        }
        // 下拉刷新才展示
        if (isRefresh) {
            bean.matchBannerGroup?.getData()?.let { matchBannerGroup ->
                // 赛事banner
                bizBean.feedCardList.add(matchBannerGroup)
            }
        }
        bean.recommendCardPanelBean?.let {
            bizBean.feedCardList.add(it)
        }
        bean.contestRankDetailBean?.let {
            bizBean.feedCardList.add(it)
        }

        if (isRefresh) {
            // Measured before the title row and live items are appended, so only the leading cards
            // are counted.
            cardCount = bizBean.feedCardList.size
        }
        // The title row is added only on this tab and only when the refresh has at least one item.
        if (isRefresh && tabId == "10009") {
            val list = bean.feedCardGroupBean?.homeCardItemList
            if (list?.isEmpty() == false) {
                val homeRoomMainFeedTitleBean = HomeRoomMainFeedTitleBean(tabId)
                bizBean.feedCardList.add(homeRoomMainFeedTitleBean)
            }
        }
        // The position now points at the last header row, so items before the first single-line
        // item inherit that position. Example: refresh with a match group, a banner and a title
        // gives -1 + 3 = 2.
        lastSingleLinePosition += bizBean.feedCardList.size
        bean.feedCardGroupBean?.homeCardItemList
            ?.forEachIndexed { index, item ->
                item.getLiveCardBean()?.let {
                    bizBean.feedCardList.add(it)

                    if (it.isSingleLine()) {
                        // 累加与上一个单列item之间的间隔
                        lastSingleLinePosition += index - lastSingleLineIndex
                        lastSingleLineIndex = index
                    }
                    // 记录列表中单列item的位置
                    it.lastSingleLinePosition = lastSingleLinePosition
                }
            }

        // 换算到下一页的下标，下一页的间隔因此包含本页最后一个单列item之后的item
        lastSingleLineIndex -= bean.feedCardGroupBean?.homeCardItemList?.size ?: 0

        // The footer row is appended after the items, so it is the last row of the final page.
        if (bizBean.isLastPage) {
            bizBean.feedCardList.add(HomeRoomMainFooterBean())
        }

        // 设置占位数据
        bizBean.placeHolderData = bean.placeHolderData

        return bizBean
    }

    /**
     * 本地构建分组item数据，用于左右滑动
     */
    private fun buildMatchCardGroup(model: HomeRoomFeedMatchCardNewGroupBizModel): HomeRoomFeedMatchCardNewGroupBean {
        val group = HomeRoomFeedMatchCardNewGroupBean()
        // 构建左右滑动列表
        var selectCardId = CommonPrefs.instance.getString("key_selected_default_id")
        HomeRoomFeedMatchCardNewLogUtil.getLogProvider().logDebugWithArgs("HomeRoomMainFeedCardUseCase", "from", "get cache selected id = ${selectCardId}")
        // A stored selection takes precedence; the model's default is used only when nothing
        // non-empty is stored.
        if (selectCardId.isNullOrEmpty()) {
            // 没有缓存时使用默认选中的卡片
            selectCardId = model.defaultCardId
        }
        // 当前页第一张卡片的下标
        var start = 0
        // Always builds exactly two pages of two cards. With 3 cards, page 0 takes cards 0 and 1.
        // Page 1 has end 3, and 3 > 3 fails, so it stays empty and card 2 is left out. With 4 or
        // more cards, both pages are filled and any extra cards are dropped.
        for (page in 0 until 2) {
            val pageItem = HomeRoomFeedMatchCardPageItemBean()
            // 每页两张卡片，剩余卡片不足一页时该页为空
            val end = start + 1
            if (model.cardList.size > end) {
                for (index in start..end) {
                    val card: HomeRoomFeedMatchCardItemBizModel = model.cardList[index]
                    pageItem.matchCardList.add(card)
                    // selectedIndex is the page number, not the card index. If the selected id is
                    // not on either page, it keeps the group's initial value.
                    if (card.cardId == selectCardId)
                        group.selectedIndex = page
                }
                start = end + 1
            }
            group.pageDataList.add(pageItem)
        }

        return group
    }

    /**
     * 将数据保存到缓存
     * @param tabId 当前的Tab Id，用于生成缓存的key
     * @param bean 缓存的数据
     */
    private fun saveCardCache(tabId: String, bean: HomeRoomMainFeedCardBean) {
        // The write runs inside an RxDB query, under the same key format that loadCachedCards
        // reads. The returned true is not read by anything here.
        RxDB.query(object : RxDB.DbQuery<Any?>() {
            override fun queryData(): Any {
                val key = "new_main_card_data_${tabId}_${SessionUserChecker.currentUserId()}"

                val jsonData = GsonHolder.instance.gson().toJson(bean)
                // 将缓存数据保存到本地
                SharedPrefStore.getInstance().put(
                    SharedPrefEntry().apply {
                        this.key = key
                        this.value = jsonData
                    }
                )
                return true
            }
        })
    }

}
