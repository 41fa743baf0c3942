/*
 * Delegates entirely to the login module service with the calling activity. The request JSON is
 * not read and no result is sent back to the page.
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拉起联系客服的虚拟登录
 */
public class LoginFunction extends JSFunction {

  @Override
  public void invoke(BaseActivity baseActivity, LWebView view, JSONObject jsonObj)
      throws JSONException {
    MethodTracer.i(45566);
    // Reached through a static field of ModuleServiceUtil.LoginService, which has to be populated
    // before this call.
    ModuleServiceUtil.LoginService.loginModule.onStartCustomerServiceVirtualLogin(
        baseActivity
    );
    MethodTracer.o(45566);

  }
}
