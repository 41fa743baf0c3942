/*
 * Forwards the page's "giftGroupId" and "productId" to the live module as an open-gift-panel
 * event, and answers true unless posting it throws.
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class OpenLiveGiftPanelFunction extends JSFunction {

  @Override
  public void invoke(@Nullable BaseActivity activity, @Nullable LWebView view, @Nullable JSONObject jsonObject) {
    MethodTracer.i(44329);
    // A null request returns without sending any result to the page.
    if (jsonObject == null) {
      MethodTracer.o(44329);
      return;
    }

    try {
      // optString yields an empty string for a missing key, so absent ids are still posted.
      ModuleServiceUtil.LiveService.liveModule.postLiveOpenLiveGiftPanelEvent(jsonObject.optString("giftGroupId"), jsonObject.optString("productId"));
      sendResult(true);
    } catch (Exception e) {
      e.printStackTrace();
      sendResult(false);
    }
    MethodTracer.o(44329);
  }
}
