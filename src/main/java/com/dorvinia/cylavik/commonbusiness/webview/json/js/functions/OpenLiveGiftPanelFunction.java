/*
 * Opens the live room gift panel on a chosen gift. It passes giftGroupId and productId to the live
 * module service, which posts an open-panel event, and then reports success to the page. If
 * posting throws, it reports failure instead.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONObject;

/**
 * 用js打开直播间礼物面板并且选中指定礼物
 */
public final class OpenLiveGiftPanelFunction extends JSFunction {

    @Override
    public void invoke(BaseActivity baseActivity, LWebView lWebView, JSONObject jsonObject) {
        MethodTracer.enter(70638);
        try {
            // With null parameters, no event is posted and no result is reported.
            if (jsonObject != null) {
                // optString yields "" for a missing key, so an absent id reaches the service as an
                // empty string, not null.
                ModuleServiceUtil.LiveService.liveModuleService.postLiveOpenLiveGiftPanelEvent(jsonObject.optString("giftGroupId"), jsonObject.optString("productId"));
                easyNoticeJsCallResult(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            easyNoticeJsCallResult(false);
        }
        MethodTracer.exit(70638);
    }
}
