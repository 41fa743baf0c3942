/*
 * Caches the default WebView user agent in memory. It is loaded from WebSettings on first use, and
 * again whenever the cached value is still empty.
 */
package com.zentezo.hy.common.utils

import android.content.Context
import android.text.TextUtils
import android.webkit.WebSettings
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

object WebUserAgentUtils {

    private var userAgent: String = ""

    /**
     * 获取默认 UserAgent，结果会缓存，为空时才重新加载
     */
    fun getUserAgent(context: Context): String {
        MethodTracer.i(43999)
        // initUserAgent repeats the empty check, so calling it directly after a load does not
        // query WebSettings again.
        if (TextUtils.isEmpty(userAgent)) {
            initUserAgent(context)
        }
        return userAgent.also {
            MethodTracer.o(43999)
        }
    }

    fun initUserAgent(context: Context) {
        MethodTracer.i(44000)
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = WebSettings.getDefaultUserAgent(context)
        }
        MethodTracer.o(44000)
    }

}
