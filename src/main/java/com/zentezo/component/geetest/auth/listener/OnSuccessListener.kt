/*
 * Callback at the end of captcha verification, with pass flag and data.
 */
package com.zentezo.component.geetest.auth.listener

/**
 * 验证结束回调：success 为是否通过，response 为验证结果数据
 */
interface OnSuccessListener {
    fun onSuccess(success: Boolean, response: String)
}
