package app.jsbridge;

import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.commonbusiness.live.gift.events.LiveGiftDialogEvent;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拉起直播间礼物弹窗
 * 参数：{"liveId":"", "tabPosition":0}
 */
public class PopupLiveGiftDialogFunction extends JSFunction {

    @Override
    public void invoke(BaseActivity activity, LWebView webView, JSONObject params) throws JSONException {
        // Any exception, including a liveId that is not a number, is printed and reported
        // to the page as a failed status.
        try {
            if (params != null) {
                long channelId = 0;
                // liveId arrives as a string; when it is absent or JSON null, channelId stays 0.
                if (!params.isNull("liveId")) {
                    channelId = Long.parseLong(params.getString("liveId"));
                }
                int tabPosition = 0;// tab的position，无值传0
                if (!params.isNull("tabPosition")) {
                    tabPosition = params.getInt("tabPosition");
                }
                EventBus.getDefault().post(new LiveGiftDialogEvent(true, channelId, tabPosition));
                sendStatus(true);
            } else {
                sendStatus(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendStatus(false);
        }
    }
}
