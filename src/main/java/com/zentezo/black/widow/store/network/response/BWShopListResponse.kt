/*
 * Builds a shop list result from a server reply by mapping each server shop bean into the store's
 * own BWShopInfo and copying the paging flag and performance record id. Code and message are set
 * whether or not the reply is null.
 */
package com.zentezo.black.widow.store.network.response

import base.ItemTypeRegistry
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.commons.amusement.blackwidow.bean.BWShopInfo
import fm.lizhi.commons.amusement.blackwidow.response.ShopListResponse

class BWShopListResponse : ItemTypeRegistry() {

    /**
     * Written fully qualified because the imported BWShopInfo is the server bean of the same
     * simple name.
     */
    var shopList: MutableList<com.zentezo.black.widow.store.bean.BWShopInfo> = mutableListOf()

    var hasNext: Int = 0

    /**
     * 性能数据记录ID
     */

    var performanceId: String = ""
        set(value) {
            MethodTracer.i(93131)
            field = value
            MethodTracer.o(93131)
        }

    companion object {
        fun from(response: ShopListResponse?, code: Int?, message: String?): BWShopListResponse {
            MethodTracer.i(93129)
            val shopListResponse = BWShopListResponse()
            if (response != null) {
                shopListResponse.shopList.clear()
                val resShopList = response.shopList ?: listOf<BWShopInfo>()
                for (res in resShopList) {
                    shopListResponse.shopList.add(com.zentezo.black.widow.store.bean.BWShopInfo.from(res))
                }
                // hasNext defaults to 0 and performanceId to an empty string when the reply omits
                // them.
                shopListResponse.hasNext = response.hasNext ?: 0
                shopListResponse.performanceId = response.performanceId ?: ""
            }
            // Code falls back to -1 and message to an empty string.
            shopListResponse.setCode(code ?: -1)
            shopListResponse.setMessage(message ?: "")
            MethodTracer.o(93129)
            return shopListResponse
        }
    }

}
