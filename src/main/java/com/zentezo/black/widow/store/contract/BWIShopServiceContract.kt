/*
 * Declares the shop-list lookup, keyed by a TextHolder and answered through a callback.
 */
package com.zentezo.black.widow.store.contract

import app.holder.value.TextHolder
import com.zentezo.black.widow.store.network.response.BWShopListResponse

interface BWIShopServiceContract {

    /**
     * 获取商店列表
     */
    fun getShopList(request: TextHolder, callback: (BWShopListResponse) -> Unit)
}
