/*
 * Builds a goods list result from a shop goods reply, copying shop status, coin rate and online
 * flag and mapping each goods entry through BWGoodsInfo.from. The code and message are always set,
 * even when the reply itself is null.
 */
package com.zentezo.black.widow.store.network.response

import base.ItemTypeRegistry
import com.zentezo.black.widow.store.bean.BWGoodsInfo
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.commons.amusement.blackwidow.response.ShopGoodsListResponse

class BWGoodsListResponse : ItemTypeRegistry() {

    var shopStatus: Int = 0

    var goodCoinRate: Int = 0

    var goodsList: MutableList<BWGoodsInfo> = mutableListOf()

    //App在线状态，true：在线，false：离线
    var isAppOnline: Boolean = true

    companion object {
        fun from(response: ShopGoodsListResponse?, code: Int?, message: String?): BWGoodsListResponse {
            MethodTracer.i(93126)
            val goodsListResponse = BWGoodsListResponse()
            if (response != null) {
                goodsListResponse.goodsList.clear()
                goodsListResponse.shopStatus = response.shopStatus ?: 0
                // A missing online status defaults to true, the same as the field default, so
                // absent data never reads as offline.
                goodsListResponse.isAppOnline = response.appOnlineStatus ?: true
                goodsListResponse.goodCoinRate = response.goodCoinRate ?: 0
                // A null list leaves goodsList empty; mapped entries keep the reply's order.
                val resGoodsList = response.goodsList ?: listOf()
                for (res in resGoodsList) {
                    goodsListResponse.goodsList.add(BWGoodsInfo.from(res))
                }
            }
            // Missing code becomes -1 and missing message an empty string.
            goodsListResponse.setCode(code ?: -1)
            goodsListResponse.setMessage(message ?: "")
            MethodTracer.o(93126)
            return goodsListResponse
        }
    }

}
