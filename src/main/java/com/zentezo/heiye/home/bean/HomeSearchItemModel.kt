package com.zentezo.heiye.home.bean

import app.session2.RequestHeaderBuilder
import callback.ResponseCallback
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.zentezo.heiye.home.mvvm.component.HomeSearchItemComponent
import com.zentezo.hy.basic.mvp.model.BaseModel
import com.zentezo.zalnera.ZalneRaBusiness
import scheduler.SchedulerProvider

/**
 * Fetches one page of search results (op 12344, as the search main page sends it) and hands the
 * built response to the callback on the main thread.
 */
class HomeSearchItemModel : BaseModel(), HomeSearchItemComponent.IMode {

    override fun fetchSearchListData(
        callback: ResponseCallback<ZalneRaBusiness.ResponsePPSearch>,
        searchType: Int,
        cursor: String,
        keyword: String
    ) {
        val req = ZalneRaBusiness.RequestPPSearch.newBuilder()
        req.setHead(RequestHeaderBuilder.buildHead())
        req.setType(searchType)
        req.setCursor(cursor)
        req.setKeyWord(keyword)
        val task = PBRxTask(req, ZalneRaBusiness.ResponsePPSearch.newBuilder())
        task.setOP(12344)
        task.observe()
            .map { it.build() }
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({ callback.onResponse(it) }, { callback.onError(it) })
    }
}
