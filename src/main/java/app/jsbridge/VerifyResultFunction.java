/*
 * Asks VerifyManager for the verification state of the page's business id and sends the result
 * when the manager calls back. invoke only starts the query, so the response may arrive after
 * invoke has returned.
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.common.common.user.manager.VerifyManager;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyResultFunction extends JSFunction {

  @Override
  public void invoke(BaseActivity baseActivity, LWebView webView,
                        JSONObject jsonObj) throws JSONException {
    MethodTracer.i(45519);

    // Without "businessId" nothing is queried and the page gets no response; a non-integer value
    // makes getInt throw.
    if (jsonObj != null && jsonObj.has("businessId")) {
      int businessId = jsonObj.getInt("businessId");
      VerifyManager.getInstance().queryBusinessVerify(businessId,
          (verifyType, failedReason) -> this.sendVerifyResult(verifyType, failedReason));
    }
    MethodTracer.o(45519);
  }

  /**
   * Sends {"verifyResult": type, "failedReason": reason}; JSONObject.put with a null value removes
   * the key, so a null reason leaves only verifyResult.
   */
  public final void sendVerifyResult(int verifyType, String failedReason) {
    MethodTracer.i(45520);
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("verifyResult", verifyType);
      jsonObject.put("failedReason", failedReason);
      sendResponse(jsonObject.toString());
    } catch (JSONException je) {
      je.printStackTrace();
    }
    MethodTracer.o(45520);
  }
}
