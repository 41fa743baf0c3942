/*
 * Copies the label text and background color from a protobuf giftLabelConfig message into a plain
 * mutable object through parse().
 */
package com.zentezo.hy.basic.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

class GiftLabelConfig {
    var labelText: String? = null
    var backgroundColor: String? = null

    companion object {
        /**
         * Assigns both fields unchanged, without checking or converting the color string.
         */
        fun parse(config: LZModelsPtlbuf.giftLabelConfig): GiftLabelConfig {
            MethodTracer.i(45977)
            val giftLabelConfig = GiftLabelConfig()
            giftLabelConfig.labelText = config.labelText
            giftLabelConfig.backgroundColor = config.backgroundColor
            MethodTracer.o(45977)
            return giftLabelConfig
        }
    }
}
