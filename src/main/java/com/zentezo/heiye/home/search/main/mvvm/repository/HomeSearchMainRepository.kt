/*
 * Forwards search-list requests to a network service that is created on first use and reused for
 * every later call. Results reach the caller through the optional listener rather than as a return
 * value.
 */
package com.zentezo.heiye.home.search.main.mvvm.repository

import base.BaseViewModel2
import com.zentezo.heiye.home.search.main.network.HomeSearchMainNetworkService
import com.zentezo.heiye.home.search.main.network.contract.HomeSearchMainNetworkContract
import com.zentezo.heiye.home.search.main.network.model.HomeSearchMainSearchListResponseBizModel

class HomeSearchMainRepository : BaseViewModel2() {

    private val networkContractLazy = lazy {
        HomeSearchMainNetworkService()
    }

    private fun getNetworkContract(): HomeSearchMainNetworkContract {
        return networkContractLazy.value
    }

    /**
     * All four arguments pass through unchanged, and a null listener is handed on as it is to the
     * network contract.
     */
    fun fetchSearchList(page: Int, cursor: String, keyWord: String, requestListener: ((HomeSearchMainSearchListResponseBizModel) -> Unit)?) {
        getNetworkContract().fetchSearchListData(page, cursor, keyWord, requestListener)
    }


}
