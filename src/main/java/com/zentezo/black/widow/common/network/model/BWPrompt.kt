/*
 * Copies a protocol Prompt into a mutable BWPrompt; showPrompt converts one via from and passes it
 * to the onError callback of the current ModuleConfig.
 */
package com.zentezo.black.widow.common.network.model

import com.zentezo.black.widow.config.manager.BWConfigInnerManager
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.commons.amusement.protocol.common.Prompt

class BWPrompt {
    var action: String? = null
    var msg: String? = null  // 提示文字
    var type: Int? = null

    companion object {
        fun from(prompt: Prompt?): BWPrompt {
            MethodTracer.i(93024)
            val result = BWPrompt().also {
                // A null prompt still returns a BWPrompt, with all fields null.
                if (prompt != null) {
                    it.action = prompt.action
                    it.msg = prompt.msg
                    it.type = prompt.type
                }
            }
            MethodTracer.o(93024)
            return result
        }

        fun showPrompt(prompt: Prompt?) {
            MethodTracer.i(93025)
            // If onError is unset, the safe call skips it and the prompt is dropped.
            BWConfigInnerManager.get()
                .getConfigInnerService().obtainConfig().onError?.invoke(
                    from(prompt)
                )
            MethodTracer.o(93025)
        }
    }
}
