/*
 * Turns the prompt fields into a protobuf Prompt and hands it to PromptUtil for display.
 */
package com.zentezo.hy.live.component.common.bean

import com.zentezo.hy.basic.utils.PromptUtil
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

/**
 * 统一提示Bean
 */
class LivePromptBean {
    var msg: String? = ""
    var type: Int = -1
    var action: String? = ""

    fun showPrompt() {
        val promptBuilder = LZModelsPtlbuf.Prompt.newBuilder()
        // Null or blank strings, and a type of -1, are left unset on the builder.
        if (!msg.isNullOrBlank()) {
            promptBuilder.msg = msg
        }
        if (type != -1) {
            promptBuilder.type = type
        }
        if (!action.isNullOrBlank()) {
            promptBuilder.action = action
        }
        PromptUtil.getInstance().showPromptSimple(promptBuilder.build())
    }
}
