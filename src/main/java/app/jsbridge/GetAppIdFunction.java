/*
 * Sends the app id to the page as {"appId":..., "status":"success"}, or a false result when the id
 * is empty.
 */
package app.jsbridge;

import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class GetAppIdFunction extends JSFunction {

  @Override
  public void invoke(BaseActivity baseActivity, LWebView view, JSONObject jsonObj)
      throws JSONException {
    MethodTracer.i(45517);
    // The id is a fixed literal, so the false branch runs only if this literal is an empty string.
    String appId = "YOUR_APP_ID";
    if (!TextUtils.isEmpty(appId)) {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("appId", appId);
      jsonObject.put("status", "success");
      sendResponse(jsonObject.toString());
    } else {
      sendResult(false);
    }
    MethodTracer.o(45517);
  }
}
