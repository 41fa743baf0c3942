/*
 * Holds the square trend feed's paging state and turns the use case's results into LiveData for
 * the page. Every load goes through fetchSquareTrendFeedList: onRefresh, loadMore and the
 * five-minute staleness check all call it, and a refresh clears nextCursor while a plain load
 * continues from it. On the first call only, the use case's cache may also be pushed to
 * listLiveData if the framework is ready. Failures go to fetchFailureLiveData, and like results go
 * to likeLiveData with their list position.
 */
package com.zentezo.heiye.square.trend.feed.mvvm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedCardItemUiState
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedListUiState
import com.zentezo.heiye.square.trend.feed.useCase.SquareTrendFeedFrameworkUseCase
import com.zentezo.heiye.square.trend.feed.useCase.SquareTrendFeedUseCase
import com.zentezo.heiye.square.trend.feed.util.SquareTrendFeedLogUtil
import com.zentezo.heiye.square.trend.main.util.SquareTrendMainLogUtil
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import app.text.JsonUtils2

class SquareTrendFeedViewModel : BaseV2ViewModel() {

    companion object {}

    /// useCase
    private val useCase: SquareTrendFeedUseCase by lazy {
        // Created lazily on first use, before setFeedFrameworkUseCase if that is called first.
        SquareTrendFeedUseCase()
    }

    /// 数据缓存上次获取时间
    private var lastFetchTime: Long = 0L

    /// 数据变化livedata
    private val listLiveData: MutableLiveData<SquareTrendFeedListUiState> by lazy {
        MutableLiveData<SquareTrendFeedListUiState>()
    }

    /// 卡片点赞livedata
    private val likeLiveData: MutableLiveData<Pair<Int, SquareTrendFeedCardItemUiState>> by lazy {
        MutableLiveData<Pair<Int, SquareTrendFeedCardItemUiState>>()
    }

    /// 分页数据加载失败
    private val fetchFailureLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /// 下一个cursor
    private var nextCursor: String = ""

    /// 第一次进入是否需要加载缓存数据
    private var needInitialFetch = true

    /// 外部框架依赖
    private lateinit var frameworkUseCase: SquareTrendFeedFrameworkUseCase

    /// 检查广场动态列表是否需要更新 -- 距上次数据获取时间超过五分钟才重新去网络请求数据
    fun checkSquareTrendFeedListUpdate() {
        //获取当前时间
        if (System.currentTimeMillis() - lastFetchTime < 5 * 60 * 1000) {
            // 5 * 60 * 1000 is 300000 ms. Because lastFetchTime starts at 0, the first check
            // always fetches, while a check 200000 ms after the last fetch returns here.
            return
        } else {
            SquareTrendMainLogUtil.getMainLogProvider().e("SquareTrendFeedViewModel", "checkSquareTrendFeedListUpdate", "检查列表数据更新")
            // Takes the refresh path, so the cursor is reset and the list restarts from its first
            // page.
            fetchSquareTrendFeedList(true)
        }
    }

    fun fetchSquareTrendFeedList(isRefresh: Boolean = false) {
        // The cache is read only on the very first fetch and only when the framework is ready; a
        // null cache result posts nothing.
        if (needInitialFetch && useCase.isFrameworkReady()) {
            useCase.fetchCardDataCache(isRefresh) { uiState ->
                /// 第一次数据来回的是缓存数据
                if (uiState != null) {
                    // 如果是第一次获取,直接返回缓存里面的数据供页面展示
                    SquareTrendFeedLogUtil.getLogProvider().e("SquareTrendFeedViewModel", "fetchSquareTrendFeedList", "获取缓存数据成功 cacheData = ${JsonUtils2.toJson(uiState)}")
                    listLiveData.setValue(uiState)
                }
            }
        }
        // Cleared whether or not the cache was read, so if the first call happens before the
        // framework is ready, the cache is never loaded.
        needInitialFetch = false

        // The network request runs in this coroutine on every call, whether or not the cache was
        // read.
        launchMain {
            if (isRefresh) {
                // An empty cursor requests the first page.
                nextCursor = ""
            }
            // Stamped before the request, so a failed request still restarts the five-minute
            // window.
            lastFetchTime = System.currentTimeMillis()
            val uiState = useCase.fetchSquareTrendFeedList(nextCursor, isRefresh)
            if (uiState == null) {
                // Only the failure flag is posted; cursor and list keep their values, so the next
                // loadMore asks for the same page again.
                fetchFailureLiveData.setValue(true)
                return@launchMain
            }
            //更新cursor
            uiState.title?.let {
                // The title carries the next cursor; a null or empty title keeps the old cursor.
                if (it.isNotEmpty()) {
                    nextCursor = it
                }
            }
            SquareTrendFeedLogUtil.getLogProvider().e("SquareTrendFeedViewModel", "fetchSquareTrendFeedList", "获取网络数据 data = ${JsonUtils2.toJson(uiState)}")
            // Each result replaces the LiveData value; it is not merged with earlier pages here.
            listLiveData.setValue(uiState)
        }
    }

    fun fetchSquareTrendLike(trendId: Long, operateType: Int, data: SquareTrendFeedCardItemUiState, position: Int) {
        // The position travels with the result so the observer can update that one card.
        useCase.fetchSquareTrendLike2(trendId, operateType, data) { uiState ->
            likeLiveData.setValue(Pair(position, uiState))
        }
    }

    fun getFetchSquareTrendFeedListFailureMutableLiveData(): LiveData<Boolean> {
        return fetchFailureLiveData
    }

    fun getSquareTrendFeedLikeLiveData(): LiveData<Pair<Int, SquareTrendFeedCardItemUiState>> {
        return likeLiveData
    }

    /**
     * Unlike the other getters, this returns the mutable type, so callers can set values too.
     */
    fun getSquareTrendFeedListLiveData(): MutableLiveData<SquareTrendFeedListUiState> {
        return listLiveData
    }

    /// 加载更多
    fun loadMore() {
        SquareTrendMainLogUtil.getMainLogProvider().e("SquareTrendFeedViewModel", "loadMore", "加载更多")
        // Uses the default isRefresh of false, continuing from nextCursor.
        fetchSquareTrendFeedList()
    }

    /// 刷新页面
    fun onRefresh() {
        SquareTrendMainLogUtil.getMainLogProvider().e("SquareTrendFeedViewModel", "onRefresh", "刷新")
        fetchSquareTrendFeedList(true)
    }

    fun reportVoiceListen(trendID: Long, duration: Int, trendUserID: Long) {
        useCase.reportVoiceListen2(trendID, duration, trendUserID)
    }

    fun setFeedFrameworkUseCase(frameworkUseCase: SquareTrendFeedFrameworkUseCase) {
        this.frameworkUseCase = frameworkUseCase
        // The use case gets the same instance; isFrameworkReady is asked of the use case at the
        // first fetch.
        useCase.setFrameworkUseCase(frameworkUseCase)
    }
}
