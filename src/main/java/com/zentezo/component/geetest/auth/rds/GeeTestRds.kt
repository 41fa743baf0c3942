/*
 * Reports a captcha outcome as one stat event whose status is sent as a string; errMsg is added
 * only when a message is given.
 */
package com.zentezo.component.geetest.auth.rds

import com.zentezo.hy.basic.ext.quickRds

/**
 * 极验验证结果上报：status 0 通过，1 未通过，2 验证控件内部错误（附错误信息）
 */
object GeeTestRds {

    private const val EVENT_GEETEST_STATUS = "EVENT_SUPPORT_GEETEST_STATUS"

    fun postStatus(status: Int, errorMsg: String? = null) {
        val map = hashMapOf("status" to status.toString())
        errorMsg?.let { map["errMsg"] = it }
        quickRds(EVENT_GEETEST_STATUS, map)
    }
}
