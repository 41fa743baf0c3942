/*
 * Loads a paged feed of room cards for the home screen and publishes it through LiveData. The
 * periodic check, refresh and load-more all go through fetchHomeFeedCardList, which refuses to
 * start while another request is running or when no more pages remain. It can show cached cards
 * first, then asks the use case for a remote page. Callbacks are re-posted with launchMain, and
 * the request counter plus the cleared flag drop results that arrive late or after the ViewModel
 * is gone.
 */
package com.zentezo.heiye.home.room.main.mvvm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.room.main.bean.HomeRoomMainFeedCardBizBean
import com.zentezo.heiye.home.room.main.mvvm.repository.HomeRoomMainFeedCardRepository
import com.zentezo.heiye.home.room.main.useCase.HomeRoomMainFeedCardUseCase
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel

class HomeRoomMainFeedCardViewModel : BaseV2ViewModel() {

    //服务器返回，标注当前分页的页面 id 用于下次请求
    var performanceId: String = ""

    //服务器返回，标注是否还有更多的分页
    private var lastPage: Boolean = false

    // 每次请求递增，用于判断缓存回调是否属于最新一次请求
    private var requestCounter = 0L

    /**
     * Set only in onCleared; after that every fetch returns false and pending callbacks no longer
     * touch LiveData.
     */
    private var cleared = false

    /**
     * Starting at zero means the first checkCardListUpdate call always passes the interval test.
     */
    private var lastUpdateTime: Long = 0L

    /**  刷新时间间隔 单位毫秒 */
    private val refreshIntervalMs = 5 * 60 * 1000

    /* Repository 依赖集合 */
    private val repositoryLazy =
        lazy { HomeRoomMainFeedCardRepository() }
    private val repository: HomeRoomMainFeedCardRepository
        get() = repositoryLazy.value

    /* UseCase 依赖集合 */
    private val useCaseLazy =
        lazy { HomeRoomMainFeedCardUseCase(repository = repository) }
    private val useCase: HomeRoomMainFeedCardUseCase
        get() = useCaseLazy.value

    /* 首页直播间卡片整体信息 */
    private val _cardInfoLiveData =
        MutableLiveData<HomeRoomMainFeedCardBizBean>()
    val mHomeRoomMainFeedCardInfoLiveData: LiveData<HomeRoomMainFeedCardBizBean> =
        _cardInfoLiveData

    /* 首页直播间卡片列表请求失败Lid */
    private val _fetchFailureLiveData =
        MutableLiveData<String>()
    val mFetchHomeCardListFailureLiveData: LiveData<String> =
        _fetchFailureLiveData

    /* 首页直播间卡片请求状态 */
    private val _isRequestingLiveData = MutableLiveData(false)
    val mIsRequestingLiveData: LiveData<Boolean> = _isRequestingLiveData

    /**
     * Throttles to one refresh per 300000 ms. For example, if the last update was at 1,000,000 and
     * now is 1,200,000, the gap of 200,000 is too short and the call returns early. The timestamp
     * is only stamped when a fetch actually starts, so a refused call can be retried right away.
     */
    fun checkCardListUpdate(tabId: String, needFetchCache: Boolean) {
        val currentTime = System.currentTimeMillis()
        // 上次更新大于5分钟才再次刷新
        if (currentTime - lastUpdateTime < refreshIntervalMs) {
            return
        }
        // Stamps the time when the request is dispatched, not when it succeeds, so a failed fetch
        // still waits out the interval.
        if (fetchHomeFeedCardList(tabId, isRefresh = true, needFetchCache = needFetchCache)) {
            lastUpdateTime = System.currentTimeMillis()
        }
    }

    fun onRefresh(tabId: String) =
        fetchHomeFeedCardList(tabId, isRefresh = true, needFetchCache = false)

    fun onLoadMore(tabId: String) =
        fetchHomeFeedCardList(tabId, isRefresh = false, needFetchCache = false)


    private fun fetchHomeFeedCardList(
        tabId: String,
        isRefresh: Boolean,
        needFetchCache: Boolean
    ): Boolean {
        if (cleared) return false
        //请求中或已经到达终界，禁止任何数据请求
        if (_isRequestingLiveData.value == true || !isRefresh && !canLoadMore) return false

        var remoteRequestSucceeded = false
        // The captured requestId lets the cache callback tell whether a newer request has started
        // since. The local remoteRequestSucceeded is shared by this call's two closures only.
        requestCounter += 1
        val requestId = requestCounter

        _isRequestingLiveData.value = true

        // 拉取首页缓存
        if (needFetchCache) {
            useCase.loadCachedCards(tabId) {
                launchMain {
                    //请求未结束时，判断是否刷新缓存回调结果UI展示
                    if (!cleared && requestId == requestCounter) {
                        //当远程请求已回调时不需要反弹提示缓存更新
                        if (!remoteRequestSucceeded)
                            // Cache is shown only if the remote page has not already landed, so
                            // late cache data never overwrites fresh data.
                            _cardInfoLiveData.value = it
                    }
                }
            }
        }

        //远程请求数据
        useCase.fetchCards(
            performanceId = if (isRefresh) "" else performanceId,
            tabId, isRefresh,
            success = { data ->
                launchMain {
                    if (cleared) return@launchMain
                    remoteRequestSucceeded = true
                    // An empty id makes canLoadMore false. A refresh always sends an empty id to
                    // start from the first page.
                    performanceId = data.performanceId.orEmpty()
                    lastPage = data.isLastPage
                    _cardInfoLiveData.value = data
                    _isRequestingLiveData.value = false
                }
            },
            failureCall = { msg ->
                launchMain {
                    if (cleared) return@launchMain
                    // On failure, performanceId and lastPage keep their old values, so a later
                    // load-more asks for the same page again.
                    _isRequestingLiveData.value = false
                    _fetchFailureLiveData.value = msg
                }
            }
        )

        return true
    }

    /* 顶部区域 Item 数量 */
    fun getTopAreaItemSize() = useCase.getCardCount()

    /* 是否能加载更多首页卡片 */
    val canLoadMore
        get() = !cleared
                && _isRequestingLiveData.value != true
                && performanceId.isNotEmpty()
                && !lastPage

    /**
     * Only raises the flag; requests already in flight still run, but their callbacks return
     * early.
     */
    override fun onCleared() {
        super.onCleared()
        cleared = true
    }
}
