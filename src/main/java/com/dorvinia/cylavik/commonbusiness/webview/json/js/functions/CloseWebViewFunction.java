package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.zentezo.hy.basic.temp.live.gift.ui.widget.InnerLiveAnimWebView;
import com.dorvinia.cylavik.common.base.listeners.WebAnimEffect;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.common.base.views.activitys.JSWebViewActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import app.social.im.event.WindowCloseEvent;
import app.core.base.common.module.util.TextUtils2;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import app.common.AppContextHolder;
import app.core.base.sdk.util.AppLogger;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CloseWebViewFunction extends JSFunction {
    public final String TAG = CloseWebViewFunction.class.getSimpleName();

    @Override
    public void invoke(BaseActivity activity, LWebView lWebView, JSONObject params) throws JSONException {
        MethodTracer.enter(77628);

        AppLogger.debug( "%s invoke closeWebView", TAG );

        if (params.has("toastText")) {
            String toastText = params.optString("toastText", "");
            if (TextUtils2.isNotEmpty(toastText)) {
                ToastUtils.show(AppContextHolder.getContext(), toastText);
            }
        }

        if (activity != null) {
            if (activity instanceof JSWebViewActivity) {
                AppLogger.debug( "%s JSWebViewActivity closeWebView", TAG );
                if (!((JSWebViewActivity) activity).closeWebView(false)) {
                    activity.finish();
                }
                easyNoticeJsCallResult(true);
            } else if (activity instanceof WebAnimEffect) {
                AppLogger.debug( "%s WebAnimEffect closeWebView", TAG );
                ((WebAnimEffect) activity).closeWebView(false);
                easyNoticeJsCallResult(true);
            } else if ((lWebView instanceof InnerLiveAnimWebView)) {

                ((InnerLiveAnimWebView) lWebView).closeView();
            } else {
                easyNoticeJsCallResult(false);
            }
        } else {
            easyNoticeJsCallResult(false);
        }

        if (params.has("window")) {
            String window = params.optString("window", "");
            if (TextUtils2.isNotEmpty(window)) {
                EventBus.getDefault().post(new WindowCloseEvent(window));
            }
        }

        MethodTracer.exit(77628);
    }
}
