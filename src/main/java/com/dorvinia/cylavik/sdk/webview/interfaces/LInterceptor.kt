package com.dorvinia.cylavik.sdk.webview.interfaces

import com.dorvinia.cylavik.sdk.webview.InterceptedResponse

/**
 * Serves a request from elsewhere than the network (such as the H5 cache); null lets it go on.
 */
interface LInterceptor {

    fun intercept(url: String): InterceptedResponse?
}
