/*
 * Maps a network goods record into a local model whose fields are never null. A missing source
 * value becomes 0 or an empty string, and a null record yields a model holding only these
 * defaults. Some names differ between the two sides: iconUrl becomes goodsIcon, name becomes
 * goodsName and values becomes goodsPrice.
 */
package com.zentezo.black.widow.store.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class BWGoodsInfo {
    var goodsId: Long = 0
    /**
     * Only the three String setters are traced; the numeric fields are plain.
     */
    var goodsIcon: String = ""
        set(value) {
            MethodTracer.i(93095)
            field = value
            MethodTracer.o(93095)
        }
    var goodsName: String = ""
        set(value) {
            MethodTracer.i(93096)
            field = value
            MethodTracer.o(93096)
        }
    /**
     * Filled from the source's values field. For example, values 30 gives 30 and a null value
     * gives 0.
     */
    var goodsPrice: Int = 0
    var goodsSlogan: String = ""
        set(value) {
            MethodTracer.i(93097)
            field = value
            MethodTracer.o(93097)
        }
    var styleType: Int = 0

    companion object {

        fun from(response: fm.lizhi.commons.amusement.blackwidow.bean.BWGoodsInfo?): BWGoodsInfo {
            MethodTracer.i(93094)
            val model = BWGoodsInfo()
            response?.let {
                model.goodsId = it.goodsId ?: 0L
                model.goodsIcon = it.iconUrl ?: ""
                model.goodsName = it.name ?: ""
                model.goodsPrice = it.values ?: 0
                model.goodsSlogan = it.slogan ?: ""
                model.styleType = it.styleType ?: 0
            }
            MethodTracer.o(93094)
            return model
        }
    }
}
