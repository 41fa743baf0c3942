package com.zentezo.component.geetest.auth.utils

import com.dorvinia.cylavik.lzlogan.Logz

/**
 * Log lines of the captcha wrapper, all under one tag.
 */
object GTLogUtils {

    private const val TAG = "GeeTestAuth"

    fun debug(msg: String) {
        Logz.tag(TAG).d(msg)
    }

    fun error(e: Throwable) {
        Logz.tag(TAG).e(e)
    }
}
