/*
 * Reports the test type stored for a testId sent by the page, together with a status derived from
 * that type.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;
import com.dorvinia.cylavik.util.db.storage.TestAnchorUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GetTestAnchorFunction extends JSFunction {

    private static final String PARAMS_ERR = "paramsErr";
    private static final String FAIL = "fail";
    private static final String SUCCESS = "success";

    @Override
    public void invoke(BaseActivity baseActivity, LWebView lWebView, JSONObject jsonObject) throws JSONException {
        // A missing testId becomes the empty string.
        String testId = jsonObject.optString("testId", "");
        // The lookup runs even for an empty ID, and its type is still echoed back.
        int testType = TestAnchorUtils.getTestType(testId);
        JSONObject result = new JSONObject();
        result.put("testId", testId);
        result.put("testType", testType);
        // An empty ID gives paramsErr whatever the type. Otherwise -1 gives fail and any other
        // type gives success, for example {"testId":"abc","testType":-1,"status":"fail"}.
        String status = testId.equals("") ? PARAMS_ERR : getStatus(testType);
        result.put("status", status);
        callOnFunctionResultInvokedListener(result.toString());
    }

    private String getStatus(int testType) {
        if (testType == -1) {
            return FAIL;
        } else {
            return SUCCESS;
        }
    }
}
