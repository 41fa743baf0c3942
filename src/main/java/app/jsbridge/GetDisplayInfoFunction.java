/*
 * Fetches display-info JSON from the live module service for the calling activity and passes it to
 * the page unchanged. A null sender, or a blank string from the service, is reported as failure,
 * so the page never receives an empty result.
 */
package app.jsbridge;

import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

import common.StringUtils;

/**
 * 查询应用展示信息
 */
public class GetDisplayInfoFunction extends JSFunction {
    @Override
    public void invoke(BaseActivity sender, LWebView webView, JSONObject jsonParams) throws JSONException {
        String resultStr;
        if (sender != null) {
            resultStr = ModuleServiceUtil.LiveService.liveJsFunctionService.getDisplayInfoJson(sender);
            if (!StringUtils.isBlank(resultStr)) {
                sendResult(resultStr);
            } else {
                sendStatus(false);
            }
        } else {
            sendStatus(false);
        }
    }
}
