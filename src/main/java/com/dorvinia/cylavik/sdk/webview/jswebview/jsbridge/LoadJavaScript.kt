package com.dorvinia.cylavik.sdk.webview.jswebview.jsbridge

import android.webkit.ValueCallback

/**
 * A web view that runs script text in its page and sends named events to the page's bridge.
 */
interface LoadJavaScript {

    fun loadJavaScriptString(javascript: String)

    fun loadJavaScriptString(javascript: String, callback: ValueCallback<String>?)

    /**
     * Called once the bridge script has been loaded into the page.
     */
    fun loadJavascriptCallBack()

    fun triggerJsEvent(eventName: String, jsonParam: String?)

    fun triggerJsEvent(eventName: String, jsonParam: String?, callback: ValueCallback<String>?)
}
