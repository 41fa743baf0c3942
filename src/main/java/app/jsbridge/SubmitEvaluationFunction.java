/*
 * Turns a page's order evaluation into an OrderInfo event on the default EventBus, for subscribers
 * elsewhere in the app.
 */
package app.jsbridge;

import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import common.StringUtils;
import order.OrderInfo;

/**
 * 订单评价
 */
public class SubmitEvaluationFunction extends JSFunction {
    @Override
    public void invoke(BaseActivity sender, LWebView webView, JSONObject jsonParams) throws JSONException {
        String orderId = jsonParams.optString("orderId", "");
        int status = jsonParams.optInt("status", 0); // 状态为1时发送评价事件
        // Status is true in every branch: an empty orderId, or a status other than 1, just skips
        // the event.
        if (StringUtils.isEmpty(orderId) || status != 1) {
            sendStatus(true);
        } else {
            // satisfy defaults to 1 and anonymous defaults to 0 when absent.
            int satisfy = jsonParams.optInt("satisfy", 1);
            int anonymous = jsonParams.optInt("anonymous", 0);  // 默认为0
            EventBus.getDefault().post(new OrderInfo(orderId, satisfy, anonymous));
            sendStatus(true);
        }
    }
}
