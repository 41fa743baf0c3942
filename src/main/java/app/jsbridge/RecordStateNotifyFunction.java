package app.jsbridge;

import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 录音状态通知：录音启动、录音停止
 */
public class RecordStateNotifyFunction extends JSFunction {
    /**
     * Passes the page's record state on as the "recordStateChange" event. Works only from a
     * WebViewActivity with params present. Any other sender gets false.
     */
    @Override
    public void invoke(BaseActivity sender, LWebView webView, JSONObject jsonParams) throws JSONException {
        if (sender instanceof WebViewActivity && jsonParams != null) {
            ((WebViewActivity) sender).sendRecordStateChange(jsonParams.toString());
            sendStatus(true);
            return;
        }
        sendStatus(false);
    }
}
