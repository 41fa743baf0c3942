/*
 * Base class for JavaScript bridge functions. A subclass implements execute using the activity,
 * the web view and the parsed JSON arguments, then reports a result string through handleResult,
 * which logs the string and forwards it to the listener given to setListener.
 */
package com.zentezo.walrus.web.jsbridge.func;

import android.app.Activity;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.walrus.web.log.WalrusWebLog;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JSFunction {
  public OnFunctionResultInvokedListener listener;

  /**
   * Returns this so the listener can be set in the same expression that creates the function.
   */
  public JSFunction setListener(OnFunctionResultInvokedListener listener) {
    this.listener = listener;
    return this;
  }

  public abstract void execute(Activity context, LWebView webView, JSONObject jsonObject) throws JSONException;

  public void handleResult(String ret) {
    MethodTracer.enter(65590);
    WalrusWebLog.INSTANCE.debug("JSFunction",
        "JSBridge handleFromLizhi ret = " + ret);
    // The field is read once into a local, so the null check and the call use the same reference;
    // with no listener set, the result is only logged.
    OnFunctionResultInvokedListener listener = this.listener;
    if (listener != null) {
      listener.onFunctionResult(ret);
    }
    MethodTracer.exit(65590);
  }

  public interface OnFunctionResultInvokedListener {
    void onFunctionResult(String ret);
  }
}
