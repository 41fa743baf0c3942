/*
 * Gathers the four network calls the store layer needs, with the same signatures as the currency,
 * goods and shop contracts. Each result arrives through the supplied callback rather than a return
 * value.
 */
package com.zentezo.black.widow.store.network.contract

import app.holder.value.LongHolder
import app.holder.value.TextHolder
import com.zentezo.black.widow.store.network.request.BWOrderRequest
import com.zentezo.black.widow.store.network.response.BWCurrencyResponse
import com.zentezo.black.widow.store.network.response.BWGoodsListResponse
import com.zentezo.black.widow.store.network.response.BWOrderGoodsResponse
import com.zentezo.black.widow.store.network.response.BWShopListResponse

interface BWINetworkInnerService {

    fun getCurrency(callback: (BWCurrencyResponse) -> Unit)

    fun getGoodsList(request: LongHolder, callback: (BWGoodsListResponse) -> Unit)

    fun getShopList(request: TextHolder, callback: (BWShopListResponse) -> Unit)

    fun orderGoods(request: BWOrderRequest, callback: (BWOrderGoodsResponse) -> Unit)
}
