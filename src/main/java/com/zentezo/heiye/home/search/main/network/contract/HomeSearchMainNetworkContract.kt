/*
 * Declares the two search-page network calls; results arrive only through an optional callback
 * that takes a mapped biz model, with no return value or error path in the signatures.
 */
package com.zentezo.heiye.home.search.main.network.contract

import com.zentezo.heiye.home.search.main.network.model.HomeSearchMainSearchHotWordBizModel
import com.zentezo.heiye.home.search.main.network.model.HomeSearchMainSearchListResponseBizModel

interface HomeSearchMainNetworkContract {

    fun fetchSearchHotWordData(callback: ((HomeSearchMainSearchHotWordBizModel) -> Unit)?)

    fun fetchSearchListData(type:Int,cursor: String,keyWord:String, callback: ((HomeSearchMainSearchListResponseBizModel) -> Unit)?)
}
