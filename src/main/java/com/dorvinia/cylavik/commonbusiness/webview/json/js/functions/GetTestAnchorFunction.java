/*
 * Looks up the test type for a test id from the page. It replies with the id, the type from
 * TestAnchorHelper and a status: paramsErr for an empty id, fail when the type is -1, and success
 * otherwise.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import modules.app.common.component.anchor.test.TestAnchorHelper;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据测试id获取当前测试id所能适用的类型 类型说明参见TestAnchorHelper
 * descriptions:
 * <nav>
 * <li>
 * <ul>
 * input: {"testId" : "xxx"}
 * </ul>
 * <ul>
 * output: {"testId": $(test id),
 * "testType": $(TYPE),
 * "status": $(status)}
 * </ul>
 * </li>
 * </nav>
 */
public class GetTestAnchorFunction extends JSFunction {
    public static final String SUCCESS = "success";
    public static final String FAIL = "fail";
    public static final String PARAMS_ERR = "paramsErr";

    @Override
    public void invoke(BaseActivity baseActivity , LWebView lWebView, JSONObject params) throws JSONException {
        MethodTracer.enter(80351);
        // A missing testId becomes "". It is still passed to getTestType, and the reply reports
        // paramsErr whatever type comes back.
        String testId = params.optString("testId", "");
        int testType = TestAnchorHelper.getTestType(testId);
        JSONObject respJson = new JSONObject();
        respJson.put("testId", testId);
        respJson.put("testType", testType);
        // For example, testId "" gives paramsErr; a non-empty id whose type is -1 gives fail; any
        // other type gives success.
        respJson.put("status", testId.equals("") ? PARAMS_ERR : getStatus(testType));
        callOnFunctionResultInvokedListener(respJson.toString());
        MethodTracer.exit(80351);
    }

    /**
     * Maps -1 to fail and every other value to success.
     */
    private String getStatus(int testType) {
        // -1 表示没有匹配的测试类型
        if (testType == -1) {
            return FAIL;
        }
        return SUCCESS;
    }
}
