/*
 * Debounces search keywords, reads and appends the stored search history, and maps a hot-word
 * network response into a HistoryItemBean. delayStartSearchTask and cancelPendingSearch share
 * searchDisposable. Each new keyword disposes the pending one, so a keyword reaches the callback
 * only if no newer call arrives within 500 ms. The callback runs on the main thread. History is
 * read from and written to the "search_history" preference key.
 */
package com.zentezo.heiye.home.search.main.useCase

import com.zentezo.heiye.home.search.main.network.HomeSearchMainNetworkService
import com.zentezo.heiye.home.search.main.network.contract.HomeSearchMainNetworkContract
import com.zentezo.heiye.home.search.main.ui.adapter.itemProvider.HomeSearchMainSearchHistoryItemProvider.HistoryItemBean
import com.zentezo.hy.common.utils.AppPreferences
import schedulers.IoSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import io.reactivex.Observable as RxObservable
import scheduler.SchedulerProvider

class HomeSearchMainSearchHistoryUseCase {

    private val mNetworkService: HomeSearchMainNetworkContract by lazy {
        HomeSearchMainNetworkService()
    }
    /**
     * Holds the most recent delayed emission. It is overwritten rather than nulled after disposal,
     * so disposing an already finished or disposed task has no effect.
     */
    private var searchDisposable: Disposable? = null

    fun cancelPendingSearch() {
        if (searchDisposable != null) {
            searchDisposable?.dispose()
        }
    }

    fun delayStartSearchTask(
        keyWord: String,
        onDateChanged: ((String) -> Unit)?
    ) {
        cancelPendingSearch()
        // For example, a call with "a" at 0 ms and "ab" at 200 ms disposes the first at 200 ms,
        // and only "ab" is delivered, at about 700 ms.
        searchDisposable = RxObservable.just(keyWord).delay(500, TimeUnit.MILLISECONDS)
            .subscribeOn(IoSchedulers.io()).observeOn(SchedulerProvider.mainThread())
            .subscribe {
                // If the callback is null, the delay still runs but nothing is delivered.
                onDateChanged?.invoke(it)
            }
    }

    fun loadSearchHistory(onLoad: ((List<String>) -> Unit)?) {
        onLoad?.invoke(
            AppPreferences.loadArray("search_history")
        )
    }

    fun fetchHistorySearchHotWord(
        onResult: ((HistoryItemBean) -> Unit)?
    ) {
        // Builds two lists in the same order, the HotWord objects and their names. A null name or
        // action becomes an empty string, so the text list gets exactly one entry per hot word.
        getNetworkService().fetchSearchHotWordData {
            val hotWords = mutableListOf<HistoryItemBean.HotWord>()
            val hotWordText = mutableListOf<String>()
            it.hotWordList.forEach {
                val hotWord = HistoryItemBean.HotWord()
                hotWord.type = it.type
                hotWord.name = it.name ?: ""
                hotWord.action = it.action ?: ""
                hotWords.add(hotWord)
                hotWordText.add(hotWord.name)
            }

            // When onResult is null, the mapping still runs and its result is dropped.
            if (onResult != null) {
                val bean = HistoryItemBean(hotWordText)
                bean.hotWords = hotWords
                onResult.invoke(bean)
            }
        }
    }

    fun getNetworkService(): HomeSearchMainNetworkContract =
        mNetworkService

    fun saveSearchHistory(input: String) {
        AppPreferences.addSearchHistory(
            "search_history",
            input
        )
    }

    companion object
}
