/*
 * Forwards a page event to the tracking manager. It reads eventName and reportData, parses
 * reportData as a JSON object, tracks it and reports success. Null params or any exception report
 * failed instead.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 页面事件上报
 */
public class WebTraceReportFunction extends JSFunction {

    @Override
    public void invoke(final BaseActivity activity, LWebView lWebView, JSONObject params) throws JSONException {
        MethodTracer.enter(85956);
        try {
            if (params != null) {
                String eventName = "";
                String reportData = "";
                // Each key is optional. A key that is absent keeps its initial default.
                if (params.has("eventName")) {
                    eventName = params.getString("eventName");
                }
                if (params.has("reportData")) {
                    reportData = params.getString("reportData");
                }
                // 处理上报数据
                SpiderLanvoTixManager.getInstance().trackEvent(eventName, new JSONObject(reportData), true);
                callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
            } else {
                callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
            }
        } catch (Exception e) {
            e.printStackTrace();
            callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
        }
        MethodTracer.exit(85956);
    }

}
