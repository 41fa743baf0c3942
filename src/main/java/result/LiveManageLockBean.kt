/*
 * Lock result; showPrompt does nothing without a prompt, so hasPrompt need not be checked first.
 */
package result

import com.zentezo.hy.live.component.common.bean.LivePromptBean

/**
 * 房间锁定/解锁的结果：rcode 为 0 表示成功，prompt 为服务端下发的提示（可能没有）
 */
class LiveManageLockBean {
    var rcode: Int = 0
    var prompt: LivePromptBean? = null

    fun hasPrompt(): Boolean = prompt != null

    fun showPrompt() {
        prompt?.showPrompt()
    }
}
