package com.dorvinia.cylavik.common.base.models.js

import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.sdk.webview.LWebView
import org.json.JSONException
import org.json.JSONObject

/**
 * A native function the page calls through the JS bridge. JSFunctionBridage makes a new one for
 * each call, sets the listener that sends the result back to the page, then calls invoke; the
 * function answers through callOnFunctionResultInvokedListener, at once or later.
 */
abstract class JSFunction {

    interface OnFunctionResultInvokedListener {
        fun onFunctionResult(result: String?)
    }

    /** Subclasses that answer later call the listener through this field directly. */
    @JvmField
    protected var mOnFunctionResultInvokedListener: OnFunctionResultInvokedListener? = null

    fun setOnFunctionResultInvokedListener(listener: OnFunctionResultInvokedListener?): JSFunction {
        mOnFunctionResultInvokedListener = listener
        return this
    }

    @Throws(JSONException::class)
    abstract operator fun invoke(activity: BaseActivity?, lWebView: LWebView?, params: JSONObject?)

    /**
     * Without a listener the result goes nowhere.
     */
    fun callOnFunctionResultInvokedListener(result: String?) {
        mOnFunctionResultInvokedListener?.onFunctionResult(result)
    }

    /**
     * Sends {"status":"success"} or {"status":"failed"}.
     */
    fun easyNoticeJsCallResult(isSuccess: Boolean) {
        callOnFunctionResultInvokedListener("{\"status\":\"" + (if (isSuccess) "success" else "failed") + "\"}")
    }
}
