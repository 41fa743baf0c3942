package com.dorvinia.cylavik.sdk.webview.jswebview.jsbridge.impl

import android.net.Uri
import app.webview.JsBridgeHandler
import com.dorvinia.cylavik.sdk.webview.jswebview.LJavaScriptWebView
import com.dorvinia.cylavik.sdk.webview.jswebview.bean.JsCallbackDetail
import com.dorvinia.cylavik.sdk.webview.utils.WebViewLog
import jsbridge.JsSignBridge
import jsbridge.JsUrlVerifier
import org.json.JSONArray
import org.json.JSONObject
import reporter.UrlReporter

/**
 * Hands the calls a page makes by loading a bridge-scheme url (lizhi://...) to the app, for
 * LizhiJsBridgeImpl. The url carries, after the scheme, the url-encoded JSON of one call message
 * or an array of them; a message names the JS function (func), its params (a JSON object) and the
 * page's callback id (__callback_id). Answers go back through the web view's sendNativeCallback.
 */
object JsRequestDispatcher {
    private const val TAG = "JsBridge"

    private val urlVerifier = JsUrlVerifier()

    private val signBridge = JsSignBridge()

    /**
     * Runs on the main thread (from shouldOverrideUrlLoading). pageUrl is the page that made the
     * call; only pages the url check allows reach the listener.
     */
    fun handleJsRequest(
        listener: JsBridgeHandler,
        webView: LJavaScriptWebView,
        url: String,
        pageUrl: String?
    ) {
        val messages = try {
            parseMessages(url)
        } catch (e: Exception) {
            WebViewLog.errorWithTagAndThrowable(TAG, e)
            UrlReporter.report(pageUrl, true, url, null, null, 1, "bad request")
            return
        }
        for (message in messages) {
            val method = message.optString("func")
            val params = message.optJSONObject("params")?.toString() ?: "{}"
            val callbackId = message.optString("__callback_id")
            WebViewLog.debugWithTag(
                TAG,
                "handleJsRequest method = $method, params = $params, callback = $callbackId"
            )
            if (method.isBlank()) {
                UrlReporter.report(pageUrl, true, url, method, params, 1, "method is null or blank")
                continue
            }
            dispatch(listener, webView, url, pageUrl, method, params, callbackId)
        }
    }

    private fun dispatch(
        listener: JsBridgeHandler,
        webView: LJavaScriptWebView,
        url: String,
        pageUrl: String?,
        method: String,
        params: String,
        callbackId: String
    ) {
        if (!urlVerifier.isUrlAllowed(pageUrl ?: "")) {
            UrlReporter.report(pageUrl, true, url, method, params, 2, "Permission Denied")
            // The page still gets an answer on its callback, with status "noPermission".
            if (callbackId.isNotEmpty()) {
                webView.sendNativeCallback(JsCallbackDetail(callbackId).put("status", "noPermission"))
            }
            return
        }
        // 优先交给 JsSignBridge 处理，否则交给监听器处理
        if (signBridge.dispatchMethod(webView, method, params, callbackId)) return
        listener.handleJsCall(method, params, callbackId)?.let { webView.sendNativeCallback(it) }
    }

    /**
     * The messages in a bridge url: the decoded text after "scheme:" (and "//"), a JSON object or
     * a JSON array of objects.
     */
    private fun parseMessages(url: String): List<JSONObject> {
        val body = Uri.decode(url.substringAfter(':').removePrefix("//")).trim()
        if (!body.startsWith("[")) {
            return listOf(JSONObject(body))
        }
        val array = JSONArray(body)
        return (0 until array.length()).mapNotNull { array.optJSONObject(it) }
    }
}
