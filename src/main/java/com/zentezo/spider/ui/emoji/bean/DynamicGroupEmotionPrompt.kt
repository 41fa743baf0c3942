/*
 * Describes the prompt attached to an emoji group: a type code matching the companion constants,
 * plus content and action strings that stay empty when the JSON omits them.
 */
package com.zentezo.spider.ui.emoji.bean

import com.google.gson.annotations.SerializedName
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class DynamicGroupEmotionPrompt {

    /**
     * The 0 default equals PROMPT_EMPTY_TYPE, so a prompt without a type takes the empty kind.
     */
    @SerializedName("type")
    var type: Int = 0

    @SerializedName("content")
    var content: String = ""
        set(value) {
            MethodTracer.i(44361)
            field = value
            MethodTracer.o(44361)
        }

    @SerializedName("action")
    var action: String = ""
        set(value) {
            MethodTracer.i(44362)
            field = value
            MethodTracer.o(44362)
        }

    companion object {
        /**
         * 空类型
         */
        const val PROMPT_EMPTY_TYPE = 0
        /**
         * 提示类型
         */
        const val PROMPT_TIPS_TYPE = 1
        /**
         * toast 类型
         */
        const val PROMPT_TOAST_TYPE = 2
        /**
         * dialog 类型
         */
        const val PROMPT_DIALOG_TYPE = 3
    }

}
