/*
 * Turns a protocol Prompt or a plain message into a BeePrompt and passes it to the promptHandler
 * from the current config. When that handler is null, nothing happens.
 */
package com.zentezo.beeper.common.network.model

import com.zentezo.beeper.config.manager.BeeConfigInnerManager
import fm.lizhi.commons.amusement.protocol.common.Prompt

class BeePrompt {

    var type: Int? = null

    var msg: String? = null

    var action: String? = null

    companion object {

        /**
         * A null prompt yields a BeePrompt whose three fields all stay null.
         */
        private fun from(prompt: Prompt?): BeePrompt {
            return BeePrompt().apply {
                if (null != prompt) {
                    action = prompt.action
                    msg = prompt.msg
                    type = prompt.type
                }
            }
        }

        fun showPrompt(prompt: Prompt?) {
            BeeConfigInnerManager.get()
                .getConfigInnerService()
                .obtainConfig()
                .promptHandler
                ?.invoke(from(prompt))
        }

        fun showToast(msg: String?) {
            // Null, empty or whitespace-only messages return before the config is read.
            if (msg.isNullOrBlank()) return

            // Any exception from reading the config or from the handler is caught and dropped
            // here, unlike in showPrompt.
            msg.runCatching {
                BeeConfigInnerManager.get()
                    .getConfigInnerService()
                    .obtainConfig()
                    .promptHandler
                    ?.invoke(
                        BeePrompt().apply {
                            type = 0
                            this.msg = msg
                        }
                    )
            }
        }
    }
}
