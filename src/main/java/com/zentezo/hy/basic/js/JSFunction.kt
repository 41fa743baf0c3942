package com.zentezo.hy.basic.js

import com.dorvinia.cylavik.sdk.webview.LWebView
import com.zentezo.hy.basic.ui.activity.BaseActivity
import org.json.JSONException
import org.json.JSONObject

/**
 * A native function the page calls through the JS bridge. JsFunctionBridge makes a new one for
 * each call, sets the listener that sends the result back to the page, then calls invoke; the
 * function answers through sendResult (or its status forms), at once or later.
 */
abstract class JSFunction {

    interface OnFunctionResultInvokedListener {
        fun onFunctionResult(result: String?)
    }

    private var resultListener: OnFunctionResultInvokedListener? = null

    fun setResultListener(listener: OnFunctionResultInvokedListener?): JSFunction {
        resultListener = listener
        return this
    }

    @Throws(JSONException::class)
    abstract operator fun invoke(activity: BaseActivity?, webView: LWebView?, params: JSONObject?)

    /**
     * Without a listener the result goes nowhere.
     */
    fun sendResult(result: String?) {
        resultListener?.onFunctionResult(result)
    }

    fun sendResponse(response: String?) {
        sendResult(response)
    }

    /**
     * Sends {"status":"success"} or {"status":"failed"}.
     */
    fun sendStatus(isSuccess: Boolean) {
        sendResult("{\"status\":\"" + (if (isSuccess) "success" else "failed") + "\"}")
    }

    fun sendResult(isSuccess: Boolean) {
        sendStatus(isSuccess)
    }

    open fun notifyResult(isSuccess: Boolean) {
        sendStatus(isSuccess)
    }
}
