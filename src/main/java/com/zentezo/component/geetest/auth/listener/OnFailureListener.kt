/*
 * Callback for an internal error of the captcha control, with its text.
 */
package com.zentezo.component.geetest.auth.listener

/**
 * 验证控件内部发生错误回调
 */
interface OnFailureListener {
    fun onFailure(error: String?)
}
