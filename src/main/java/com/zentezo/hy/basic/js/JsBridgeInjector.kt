/*
 * Checks whether a URL stays on the same site as an earlier one, and attaches a JS bridge listener
 * to a web view. isSameSite splits each string at "://", compares the schemes, then requires the
 * later URL's remainder to start with the earlier host part. installJsBridge passes each page call
 * to the host module and leaves URL overrides to the caller's predicate.
 */
package com.zentezo.hy.basic.js

import android.content.Context
import common.StringUtils
import app.webview.JsBridgeHandler
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.sdk.webview.LWebView
import com.dorvinia.cylavik.sdk.webview.jswebview.LJavaScriptWebView
import com.dorvinia.cylavik.sdk.webview.jswebview.bean.JsCallbackDetail

/**
 * JsBridge注入器
 */
object JsBridgeInjector {

    fun isSameSite(tempPreUrl:String,url:String):Boolean{
        if (StringUtils.isEmpty(tempPreUrl) || StringUtils.isEmpty(url)) return false
        val usrps=url.indexOf("://")
        val utmps = tempPreUrl.indexOf("://")
        // An index below 1 means no scheme, so the whole string becomes the host part.
        val xcxhost = url.substring(if(usrps<1) 0 else usrps+3)
        val host =  tempPreUrl.substring(if(utmps<1) 0 else utmps+3)
        // The scheme must match, except that an http page may finish on https.
        val scheme = if (usrps < 1) "" else url.substring(0, usrps)
        val preScheme = if (utmps < 1) "" else tempPreUrl.substring(0, utmps)
        val schemeOk = utmps < 1 || scheme.equals(preScheme, true) ||
            (scheme.equals("https", true) && preScheme.equals("http", true))
        // Where the trusted string ends with its host, the next character must end the host too.
        return schemeOk && xcxhost.startsWith(host) &&
            (host.any { it in "/?#" } || xcxhost.length == host.length || xcxhost[host.length] in "/?#")
    }

    fun installJsBridge(
        context: Context?,
        wv: LJavaScriptWebView,
        shouldInjectJsBlock: (url: String) -> Boolean
    ) {
        // Nothing is installed unless the context is a BaseActivity.
        if (context != null && context is BaseActivity) {
            wv.jsBridgeMessageListener = object : JsBridgeHandler() {

                override fun handleJsCall(method: String, params: String, callbackId: String): JsCallbackDetail? {
                    ModuleServiceUtil.HostService.hostModule?.invokeJSFunction(
                        context,
                        wv,
                        method,
                        params,
                        callbackId
                    )
                    // Returns null, so no result goes back synchronously, and a call is dropped
                    // when hostModule is null.
                    return null
                }

                override fun shouldOverrideUrlLoading(view: LWebView, url: String): Boolean {
                    return shouldInjectJsBlock.invoke(url)
                }
            }
        }
    }
}
