/*
 * Posts the page's "pageType" on the default EventBus wrapped in a ResultCode, and always answers
 * true.
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import app.navhome.ResultCode;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PageTypeEventFunction extends JSFunction {

  @Override
  public void invoke(BaseActivity baseActivity, LWebView view, JSONObject jsonObj) throws JSONException {
    MethodTracer.i(45567);
    if (jsonObj.has("pageType")) {
      // A non-numeric value falls back to -1. Only positive types are posted, so 0 or negatives
      // are dropped, but the result is still true.
      int pageType = jsonObj.optInt("pageType", -1);
      if (pageType > 0) {
        EventBus.getDefault().post(new ResultCode(pageType));
      }
    }
    sendResult(true);
    MethodTracer.o(45567);
  }
}
