/*
 * Open, subclassable entity describing one dating effect: an id, an SVGA animation URL and the
 * layer layout parameters used to place it.
 */
package com.zentezo.hy.live.service.roomDating.bean

import com.zentezo.hy.effect.params.HYEffectLayerLayoutParams

/**
 * @Description 新嘉宾相亲特效 数据实体
 */
open class MiteViaEffect {
    var effectId = 0L
    //svga格式url
    var svgaUrl: String? = ""

    //特效插值配置数据
    var effectLayerLayoutParamsList: List<HYEffectLayerLayoutParams> = ArrayList()

    override fun toString(): String {
        return "MiteViaEffect(effectId=$effectId, svgaUrl=$svgaUrl, effectLayerConfigList=$effectLayerLayoutParamsList)"
    }
}
