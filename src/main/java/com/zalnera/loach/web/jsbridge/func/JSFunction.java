/*
 * Base class for bridge functions that run against an LWebView. A subclass implements execute and
 * reports its answer through dispatchResult, which logs the answer and forwards it to the listener
 * set with setResultListener. setResultListener returns this so calls can be chained; with no
 * listener set, the result is only logged.
 */
package com.zalnera.loach.web.jsbridge.func;

import android.app.Activity;

import com.zalnera.loach.web.log.LoachWebLog;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JSFunction {

    private static final String TAG = "JSFunction";

    public interface OnFunctionResultInvokedListener {
        void onFunctionResult(String ret);
    }

    protected OnFunctionResultInvokedListener resultListener;

    public JSFunction setResultListener(OnFunctionResultInvokedListener listener) {
        this.resultListener = listener;
        return this;
    }

    public abstract void execute(Activity activity, LWebView webView, JSONObject data) throws JSONException;

    protected void dispatchResult(String ret){
        LoachWebLog.Companion.info(TAG,"JSBridge handleFromLizhi ret = " + ret);
        if(resultListener != null){
            resultListener.onFunctionResult(ret);
        }
    }
}
