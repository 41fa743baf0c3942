/*
 * Declares the store's goods operations, a goods list keyed by a LongHolder and an order
 * placement; both deliver results through a callback, not a return value.
 */
package com.zentezo.black.widow.store.contract

import app.holder.value.LongHolder
import com.zentezo.black.widow.store.network.request.BWOrderRequest
import com.zentezo.black.widow.store.network.response.BWGoodsListResponse
import com.zentezo.black.widow.store.network.response.BWOrderGoodsResponse

interface BWIGoodsServiceContract {

    /**
     * 获取商品列表
     */
    fun getGoodsList(request: LongHolder, callback: (BWGoodsListResponse) -> Unit)

    /**
     * 订购商品
     */
    fun orderGoods(request: BWOrderRequest, callback: (BWOrderGoodsResponse) -> Unit): Unit
}
