/*
 * Callback fired once the captcha window is on screen.
 */
package com.zentezo.component.geetest.auth.listener

/**
 * 验证窗口已显示回调
 */
interface OnWebViewShowListener {
    fun onWebViewShow()
}
