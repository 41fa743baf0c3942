/*
 * Copies a protocol Prompt's action, message and type into a plain model, and passes that model to
 * the prompt handler from the chat config.
 */
package com.zentezo.heiye.hychat.network.model

import com.zentezo.heiye.hychat.config.manager.HYChatConfigInnerManager
import fm.lizhi.hy.common.protocol.Prompt

/**
 * 对应 {@link fm.lizhi.hy.common.protocol.Prompt}
 */
class HYChatPrompt {
    var action: String? = null
    var msg: String? = null
    var type: Int? = null

    companion object {
        /**
         * A null prompt gives an instance whose three fields all stay null.
         */
        fun from(prompt: fm.lizhi.hy.common.protocol.Prompt?): HYChatPrompt {
            val newPrompt = HYChatPrompt()
            prompt?.let {
                newPrompt.action = it.action
                newPrompt.msg = it.msg
                newPrompt.type = it.type
            }
            return newPrompt
        }

        /**
         * Nothing happens when no promptHandler is configured; a null prompt still reaches the
         * handler as an empty model.
         */
        fun showPrompt(prompt: fm.lizhi.hy.common.protocol.Prompt?) {
            HYChatConfigInnerManager.get()
                .getConfigInnerService()
                .obtainConfig().promptHandler?.invoke(HYChatPrompt.from(prompt))

        }
    }
}
