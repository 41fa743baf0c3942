/*
 * Passes the page's params to DismissHeartBeatMatchAlertEvent.post and replies true. The params go
 * through unchanged, and they are never null when the call comes through JsFunctionBridge.
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.common.common.home.event.DismissHeartBeatMatchAlertEvent;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * 转发h5的心动匹配弹窗消失事件
 * 信令：willDismissHeartBeatMatchAlert
 */
public final class WillDismissHeartBeatMatchAlertFunction extends JSFunction {
    @Override
    public void invoke(@Nullable BaseActivity activity, @Nullable LWebView webView, @Nullable JSONObject params) {
        MethodTracer.i(44323);

        DismissHeartBeatMatchAlertEvent.Companion.post(params);

        // The status is sent after posting, so it only confirms that the event was handed off.
        sendStatus(true);
        MethodTracer.o(44323);
    }
}
