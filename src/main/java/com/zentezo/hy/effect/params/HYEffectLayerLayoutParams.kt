package com.zentezo.hy.effect.params

import com.zentezo.hy.effect.constant.HYEffectLayerLayoutAlignment

/**
 * Layout settings for an effect layer. textParams and itemList may stay null, and maxLines starts at
 * 0.
 */
class HYEffectLayerLayoutParams {

    /**
     * 效果文本
     */
    var content = ""

    /**
     * 标题
     */
    var title = ""

    /**
     * 文本参数（可为空）
     */
    var textParams: HYEffectLayerTextParams? = null

    /**
     * 内容元素集合（可为空）
     */
    var itemList: List<HYEffectLayerTextParams>? = null

    /**
     * 文本布局
     */
    var alignment = HYEffectLayerLayoutAlignment.CENTER

    /**
     * 文本最大行数
     */
    var maxLines = 0

    companion object
}
