/*
 * Sends the two search-page requests, hot words and a paged search, by pairing a request builder
 * with an empty response builder in a PBRxTask tagged with an operation code. The task's
 * observable emits the response builder, which the map step casts and builds into a message. The
 * request runs on the IO scheduler and the result is delivered on SchedulerProvider's scheduler. A
 * subscriber then shows any prompt and invokes the callback only when rcode is zero.
 */
package com.zentezo.heiye.home.search.main.network

import com.zentezo.heiye.home.search.main.network.contract.HomeSearchMainNetworkContract
import com.zentezo.heiye.home.search.main.network.model.HomeSearchMainSearchHotWordBizModel
import com.zentezo.heiye.home.search.main.network.model.HomeSearchMainSearchListResponseBizModel
import com.zentezo.zalnera.ZalneRaBusiness.RequestPPQueryHotWords
import com.zentezo.zalnera.ZalneRaBusiness.RequestPPSearch
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPQueryHotWords
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPSearch
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import scheduler.SchedulerProvider
import app.session2.RequestHeaderBuilder
import schedulers.IoSchedulers

class HomeSearchMainNetworkService : HomeSearchMainNetworkContract {

    override fun fetchSearchHotWordData(callback: ((HomeSearchMainSearchHotWordBizModel) -> Unit)?) {
        val requestBuilder = RequestPPQueryHotWords.newBuilder()
        val responseBuilder = ResponsePPQueryHotWords.newBuilder()
        requestBuilder.setHead(RequestHeaderBuilder.buildHead())
        PBRxTask(requestBuilder, responseBuilder).apply {
            setOP(12455)
        }.observe().map {
            // If the task emits anything other than this response builder type, the cast throws
            // inside the stream before the subscriber sees a result.
            it as ResponsePPQueryHotWords.Builder
            it.build()
        }
            .subscribeOn(IoSchedulers.io())
            .observeOn(SchedulerProvider.scheduler())
            .subscribe(HotWordSubscriber(callback))
    }

    override fun fetchSearchListData(
        type: Int,
        cursor: String,
        keyWord: String,
        callback: ((HomeSearchMainSearchListResponseBizModel) -> Unit)?
    ) {
        val searchRequest = RequestPPSearch.newBuilder()
        searchRequest.setHead(RequestHeaderBuilder.buildHead())
        searchRequest.setType(type)
        searchRequest.setCursor(cursor)
        searchRequest.setKeyWord(keyWord)

        val responseBuilder = ResponsePPSearch.newBuilder()
        PBRxTask(searchRequest, responseBuilder).apply {
            setOP(12344)
        }.observe().map {
            it as ResponsePPSearch.Builder
            it.build()
        }
            .subscribeOn(IoSchedulers.io())
            .observeOn(SchedulerProvider.scheduler())
            .subscribe(SearchListSubscriber(callback))
    }
}
