/*
 * A Serializable copy of a protocol TextEffectConfig describing how text is colored. It is either
 * a single-color type or a shining type with its own color list, and from converts the protocol
 * object into plain arrays.
 */
package com.zentezo.hy.basic.common.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.common.protocol.TextEffectConfig
import java.io.Serializable

class BaseTextEffectConfig : Serializable {
    var type: Int = 1
    var fontColors: Array<String> = arrayOf()
        set(value) {
            MethodTracer.i(46071)
            field = value
            MethodTracer.o(46071)
        }
    var shiningColors: Array<String> = arrayOf()
        set(value) {
            MethodTracer.i(46072)
            field = value
            MethodTracer.o(46072)
        }

    /**
     * True only for type 2; any other value, including unknown ones, counts as not shining.
     */
    val isShiningColor: Boolean
        get() {
            return type == TYPE_SHINING
        }

    companion object {
        const val TYPE_SINGLE_COLOR = 1
        const val TYPE_SHINING = 2

        /**
         * Always returns a non-null object despite the nullable return type: a null input yields
         * the defaults, which are type 1 with two empty arrays.
         */
        fun from(textEffectConfig: TextEffectConfig?): BaseTextEffectConfig? {
            MethodTracer.i(46070)
            val msgTextEffectConfig: BaseTextEffectConfig = BaseTextEffectConfig()
            textEffectConfig?.let {
                msgTextEffectConfig.type = it.type ?: TYPE_SINGLE_COLOR
                val builder: ArrayList<String> = ArrayList()
                // Copies element by element, so a null list becomes an empty array rather than
                // null, and a list ["#fff","#000"] becomes a two-element array.
                textEffectConfig.fontColors?.let {
                    for (font in it) {
                        builder.add(font)
                    }
                }
                val fontColorArray = builder.toTypedArray()
                msgTextEffectConfig.fontColors = fontColorArray
                val builder2: ArrayList<String> = ArrayList()
                textEffectConfig.shiningColors?.let {
                    for (shiningColor in it) {
                        builder2.add(shiningColor)
                    }
                }
                val shiningColors = builder2.toTypedArray()
                msgTextEffectConfig.shiningColors = shiningColors
            }
            MethodTracer.o(46070)
            return msgTextEffectConfig
        }
    }
}
