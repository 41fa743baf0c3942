/*
 * Holds the push state of one task: the success flag, the error message, the failure count and a
 * random UUID taskId that the controller uses as its watchdog key. setResult adds to the failure
 * count only on failure. clearPushCount and setPushFailCount let the controller reset the count or
 * set it directly.
 */
package com.zentezo.hy.common.push.core

import java.util.UUID

open class MessagePushTask(isPushedSuccess: Boolean = false, errorMsg: String = "") {
    // 推送是否成功
    var isPushSuccess = isPushedSuccess
        private set
    // 已经失败次数
    var pushedFailCount = 0
        private set

    var errorMsg = errorMsg

    var taskId = UUID.randomUUID().toString()

    fun clearPushCount() {
        pushedFailCount = 0
    }

    fun setPushFailCount(pushedFailCount: Int) {
        this.pushedFailCount = pushedFailCount
    }

    /**
     * 消息推送完成后会调用此方法，设置完成的结果
     *
     * @param isPushedSuccess  结果，成功或失败
     * @param errorMsg  错误信息
     */
    fun setResult(isPushedSuccess: Boolean, errorMsg: String) {
        isPushSuccess = isPushedSuccess
        this.errorMsg = errorMsg
        if (!isPushSuccess) {
            pushedFailCount++
        }
    }
}
