/*
 * Base response carrying a result code and an optional prompt; showPrompt does nothing when no
 * prompt is set.
 */
package com.zentezo.hy.live.component.common.bean

/**
 * 通用Response父类
 */
open class LiveBaseNetworkResponse {
    /**
     * Stays -999 until a value is assigned.
     */
    open var rcode = -999
    open var prompt: LivePromptBean? = null
    //额外的扩展参数
    open var performanceId: String? = ""

    fun hasPrompt(): Boolean {
        return prompt != null
    }

    fun showPrompt() {
        prompt?.showPrompt()
    }

    override fun toString(): String {
        return "LiveBaseNetworkResponse(rcode=$rcode, prompt=$prompt, performanceId=$performanceId)"
    }
}
