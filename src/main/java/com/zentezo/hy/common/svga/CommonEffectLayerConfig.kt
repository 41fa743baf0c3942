/*
 * Holds one mutable effect layer. from() copies a protocol EffectContentConfig into it and
 * replaces each null field with an empty string or zero, which are also the defaults of a directly
 * constructed instance.
 */
package com.zentezo.hy.common.svga

import fm.lizhi.hy.live.protocol.EffectContentConfig

class CommonEffectLayerConfig {
    var key: String = ""
    // 图层类型
    var type: Int = 0
    var image: String = ""
    var text: String = ""

    var textSize: Int = 0
    var textColor: String = ""

    companion object {

        fun from(config: EffectContentConfig): CommonEffectLayerConfig {
            return CommonEffectLayerConfig().apply {
                key = config.key ?: ""
                image = config.image ?: ""
                text = config.text ?: ""
                type = config.type ?: 0
                textColor = config.textColor ?: ""
                textSize = config.textSize ?: 0
            }
        }
    }

}
