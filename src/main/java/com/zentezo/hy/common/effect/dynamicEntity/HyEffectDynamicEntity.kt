/*
 * Holds one dynamic attribute of an SVGA animation, either an image or a text slot named by a key,
 * and builds it from either of two protocol messages. Both factory methods start from a default
 * instance, so a null input yields type 0 with every string null. The protobuf path copies only
 * the fields whose has-flag is set. The padding path assigns every field and picks the value by
 * type.
 */
package com.zentezo.hy.common.effect.dynamicEntity

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf
import fm.lizhi.hy.live.protocol.SvgaEffectPadding

/***
 * @Description SVGA动态属性参数
 *
 */
class HyEffectDynamicEntity {

    // 动态属性类型 1:图片 2:文字
    var type: Int = 0

    // 动画key
    var key: String? = null

    // value值，图片地址 文字内容
    var value: String? = null

    // 文字内容颜色值
    var textColor: String? = null

    // 文字大小
    var fontSize: String? = null

    companion object {

        fun from(entity: LZModelsPtlbuf.structEffectDynamicEntity?): HyEffectDynamicEntity {
            val target = HyEffectDynamicEntity()
            entity?.let {
                if (it.hasType()) {
                    target.type = it.type
                }

                if (it.hasKey()) {
                    target.key = it.key
                }

                if (it.hasValue()) {
                    target.value = it.value
                }

                if (it.hasTextColor()) {
                    target.textColor = it.textColor
                }

                if (it.hasFontSize()) {
                    target.fontSize = it.fontSize
                }
            }
            return target
        }

        fun from(effectPadding: SvgaEffectPadding?): HyEffectDynamicEntity {
            val target = HyEffectDynamicEntity()

            effectPadding?.let {
                // A missing type becomes -1, so the when below falls to its else branch and leaves
                // value blank.
                target.type = effectPadding.type ?: -1
                target.key = effectPadding.key
                // Type 1 takes the image and type 2 the text; for example, type 2 yields the text
                // as value, and type 3 yields a blank value.
                target.value = when(target.type) {
                    1 -> it.image
                    2 -> it.text
                    else -> ""
                }
                target.textColor = it.textColor
                target.fontSize = it.textSize.toString()
            }

            return target
        }
    }

}
