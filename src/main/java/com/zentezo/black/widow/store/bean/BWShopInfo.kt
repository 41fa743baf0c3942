/*
 * Builds a local shop model from a network shop record. It hands the user to BWShopUser.from() and
 * each goods entry to BWGoodsInfo.from(). A null response gives an empty slogan, a null user and
 * an empty list. A present response always gets a non-null user, even when its own user is null.
 */
package com.zentezo.black.widow.store.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class BWShopInfo {
    var goodsList: MutableList<BWGoodsInfo> = mutableListOf()
        set(value) {
            MethodTracer.i(93101)
            field = value
            MethodTracer.o(93101)
        }
    var slogan: String = ""
        set(value) {
            MethodTracer.i(93102)
            field = value
            MethodTracer.o(93102)
        }
    var user: BWShopUser? = null

    companion object {

        fun from(response: fm.lizhi.commons.amusement.blackwidow.bean.BWShopInfo?):BWShopInfo{
            MethodTracer.i(93100)
            val model = BWShopInfo()
            response?.let {
                model.slogan = it.slogan ?: ""
                model.user = BWShopUser.from(it.user)
                val goodsList = it.goodsList ?: emptyList()
                // Appends to the list created at construction, so the traced goodsList setter is
                // not called. Two source goods give two entries in the same order.
                goodsList.forEach { goods ->
                    model.goodsList.add(BWGoodsInfo.from(goods))
                }
            }
            MethodTracer.o(93100)
            return model
        }
    }
}
