/*
 * Stops the live player when a page asks. Success is reported only when the sender is a
 * WebViewActivity and the params are non-null; every other case reports false.
 */
package app.jsbridge;

import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.live.ILivePlayerService;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.Logger2;

/**
 * 关闭声音播放
 */
public class StopAudioPlayFunction extends JSFunction {
    @Override
    public void invoke(BaseActivity sender, LWebView webView, JSONObject jsonParams) throws JSONException {
        Logger2.info("StopAllAudioPlayFunction invoke");
        if (sender instanceof WebViewActivity) {
            if (jsonParams != null) {
                stopLivePlayer();
                sendStatus(true);
                return;
            }
        }
        sendStatus(false);
    }

    public final void stopLivePlayer() {
        // The player is destroyed only while it reports that it is live. If nothing is live this
        // does nothing, and invoke still reports success.
        ILivePlayerService livePlayerService = ModuleServiceUtil.LiveService.player;
        if (livePlayerService.isLiving()) {
            livePlayerService.destroyLivePlayer();
        }
    }
}
