/*
 * Runs a search screen: refresh and loadMore both go through fetchSearchListData, which asks the
 * repository for one page and publishes it to either the live-room streams or the user streams,
 * chosen by type. Paging depends on call order: a refresh stores the keyword and clears the
 * cursor, and each later loadMore reuses that keyword with the cursor from the previous answer.
 * Search history, hot words and delayed keyword searches go through the use case, and
 * searchHistoryEmpty combines history keywords and hot words. Views observe all state through the
 * getters.
 */
package com.zentezo.heiye.home.search.main.mvvm.viewModel

import androidx.lifecycle.LiveData
import com.zentezo.heiye.home.search.main.bean.HomeSearchMainSearchLiveBean
import com.zentezo.heiye.home.search.main.bean.HomeSearchMainSearchUserBean
import com.zentezo.heiye.home.search.main.mvvm.repository.HomeSearchMainRepository
import com.zentezo.heiye.home.search.main.ui.adapter.itemProvider.HomeSearchMainSearchHistoryItemProvider.HistoryItemBean
import com.zentezo.heiye.home.search.main.useCase.HomeSearchMainSearchHistoryUseCase
import com.zentezo.hy.common.mvvm.livedata.UnPeekLiveData
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.common.utils.AppPreferences

class HomeSearchMainViewModel: BaseV2ViewModel() {
    private val repository by lazy{ HomeSearchMainRepository() }
    private val useCase by lazy { HomeSearchMainSearchHistoryUseCase() }

    /**
     * Paging cursor rather than a keyword: empty asks for the first page, otherwise it holds the
     * cursor from the previous answer.
     */
    private var lastKeyWord = ""
    /**
     * Keyword of the latest request, reused by loadMore so that later pages match the first.
     */
    private var keyWord = ""
    private val userMutableLiveData = UnPeekLiveData<HomeSearchMainSearchUserBean>()
    private val liveMutableLiveData = UnPeekLiveData<HomeSearchMainSearchLiveBean>()
    private val userLastPage = UnPeekLiveData<Boolean>()
    private val liveLastPage = UnPeekLiveData<Boolean>()
    /**
     * Set true only by a refresh whose list came back empty; a load-more always sets it false,
     * even on an empty page.
     */
    private val userShowEmpty = UnPeekLiveData<Boolean>()
    private val liveShowEmpty = UnPeekLiveData<Boolean>()
    private val historySearchHotWord = UnPeekLiveData<HistoryItemBean>()
    private val historyKeyWords = UnPeekLiveData<List<String>>()
    private val searchKeyWord = UnPeekLiveData<String>()
    private val searchHistoryEmpty = UnPeekLiveData<Boolean>()

    fun refresh(type: Int, keyWord: String) {
        fetchSearchListData(true, type, keyWord)
    }

    fun loadMore(type: Int) {
        // Uses the stored keyword, so a refresh must have run first for the results to match.
        fetchSearchListData(false, type, keyWord)
    }

    private fun fetchSearchListData(isRefresh: Boolean, type: Int, keyWord: String) {
        this.keyWord = keyWord
        // A refresh asks for the first page; a load-more sends the cursor the last page answered.
        if (isRefresh) lastKeyWord = ""
        repository.fetchSearchList(type, lastKeyWord, keyWord,{
            // If an answer has no cursor, the previous one stays in place for the next loadMore.
            it.corsur?.let { cursor -> lastKeyWord = cursor }
            // Type 1 publishes live rooms and type 2 publishes users; any other type still updates
            // the cursor but publishes nothing.
            if (type == 1) {
                liveMutableLiveData.value = HomeSearchMainSearchLiveBean().apply {
                    this.isRefresh = isRefresh
                    this.roomList = it.roomList
                    this.banner = it.banner
                    this.reportJsonList = it.reportJsonList
                }
                // The last-page flag is an int, and only 1 ends paging, so 0 or 2 both leave more
                // pages to load.
                liveLastPage.value = (it.isLastPage == 1)
                liveShowEmpty.value = isRefresh && it.roomList.isEmpty()
            }

            if (type == 2) {
                userMutableLiveData.value = HomeSearchMainSearchUserBean().apply {
                    this.isRefresh = isRefresh
                    this.userList = it.userList
                    this.banner = it.banner
                    this.reportJsonList = it.reportJsonList
                }
                userLastPage.value = (it.isLastPage == 1)
                userShowEmpty.value = isRefresh && it.userList.isEmpty()
            }
        })
    }

    fun saveHistoryKeyWord(keyWord: String) {
        useCase.saveSearchHistory(keyWord)
    }

    fun clearHistoryKeyWord() {
        AppPreferences.putString("search_history", "")
        historyKeyWords.value = arrayListOf()
        // Clearing history makes the screen empty only when hot words are also missing or empty,
        // so three hot words keep this false.
        searchHistoryEmpty.value = historySearchHotWord.value?.hotWords.isNullOrEmpty() && historyKeyWords.value.isNullOrEmpty()
    }

    fun delayStartSearchTask(content: String) {
        // Drops any scheduled search so only the latest content is sent to searchKeyWord.
        useCase.cancelPendingSearch()
        useCase.delayStartSearchTask(content){
            searchKeyWord.value = it
        }
    }
    fun fetchHistoryKeyWord() {
        useCase.cancelPendingSearch()
        useCase.loadSearchHistory {
            historyKeyWords.value = it
            // This path checks history keywords only, while the hot-word and clear paths check
            // both sources.
            searchHistoryEmpty.value = it.isEmpty()
        }
    }

    fun fetchHistorySearchHotWord() {
        useCase.cancelPendingSearch()
        useCase.fetchHistorySearchHotWord {
            historySearchHotWord.value = it
            searchHistoryEmpty.value = it.hotWords.isNullOrEmpty() && historyKeyWords.value.isNullOrEmpty()
        }
    }

    fun getHomeSearchSearchKeyWordLiveData(): LiveData<String> {
        return searchKeyWord
    }
    fun getHomeSearchLiveShowEmpty(): LiveData<Boolean> {
        return liveShowEmpty
    }
    fun getHomeSearchUserShowEmpty(): LiveData<Boolean> {
        return userShowEmpty
    }

    fun getHomeSearchLiveLastPage(): LiveData<Boolean> {
        return liveLastPage
    }

    fun getHomeSearchUserLastPage(): LiveData<Boolean> {
        return userLastPage
    }

    fun getHomeSearchLiveMutableLiveData(): LiveData<HomeSearchMainSearchLiveBean> {
        return liveMutableLiveData
    }

    fun getHomeSearchUserMutableLiveData(): LiveData<HomeSearchMainSearchUserBean> {
        return userMutableLiveData
    }

    fun getHomeSearchSearchHistoryEmptyLiveData(): LiveData<Boolean> {
        return searchHistoryEmpty
    }

    /**
     * Returns the mutable type, so callers can also set the history list.
     */
    fun getHomeSearchHistorySearchKeyWordLiveData(): UnPeekLiveData<List<String>> {
        return historyKeyWords
    }

    fun getHomeSearchHistorySearchHotWordLiveData(): LiveData<HistoryItemBean> {
        return historySearchHotWord
    }

    companion object
}
