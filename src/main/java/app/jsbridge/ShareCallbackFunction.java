/*
 * Remembers the WebViewActivity that invoked it and, as a share result listener, passes a success,
 * failure or cancel code to that activity's triggerShareFinishJs. invoke must run before any
 * callback; until then, or when the caller is not a WebViewActivity, the callbacks do nothing.
 * Subclasses call these methods through super before sending their own response.
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.share.contract.BasicIShareResultContract;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareCallbackFunction extends JSFunction implements BasicIShareResultContract {
  /**
   * Replaced only when invoke is called from a WebViewActivity; otherwise it keeps any earlier
   * activity.
   */
  public WebViewActivity shareActivity;
  /**
   * Codes 0, 1 and 2 are the values handed to triggerShareFinishJs; the platform argument of the
   * callbacks is not passed on.
   */
  public int             SHARE_SUCCESS_CODE = 0;
  public int             SHARE_FAILURE_CODE = 1;
  public int             SHARE_CANCEL_CODE  = 2;

  @Override
  public void invoke(BaseActivity baseActivity, LWebView view, JSONObject object) throws JSONException {
    // No result is sent here; the page hears back only through the share callbacks.
    if (baseActivity instanceof WebViewActivity) {
      shareActivity = (WebViewActivity) baseActivity;
    }
  }

  @Override
  public void onSuccess(int platform) {
    MethodTracer.i(45609);
    if (shareActivity != null) {
      shareActivity.triggerShareFinishJs(SHARE_SUCCESS_CODE);
    }
    MethodTracer.o(45609);
  }

  @Override
  public void onFailure(int platform, String errorInfo) {
    MethodTracer.i(45610);
    if (shareActivity != null) {
      shareActivity.triggerShareFinishJs(SHARE_FAILURE_CODE);
    }
    MethodTracer.o(45610);
  }

  @Override
  public void onCancel(int platform) {
    MethodTracer.i(45611);
    if (shareActivity != null) {
      shareActivity.triggerShareFinishJs(SHARE_CANCEL_CODE);
    }
    MethodTracer.o(45611);

  }
}
