/*
 * Closes the web view hosting the calling page, choosing the close method by the type of host, and
 * can show a toast before closing and post a WindowName event after.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.zentezo.hy.basic.temp.live.gift.ui.widget.InnerLiveAnimWebView;
import com.zentezo.hy.basic.temp.live.listener.WebAnimEffect;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.common.base.views.activitys.JSWebViewActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import app.push.WindowName;
import common.StringUtils;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import app.common.AppContextHolder;
import logger.AppLogger;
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

        // params must be non-null. The toast uses the application context rather than the
        // activity, which is about to close.
        if (params.has("toastText")) {
            String toastText = params.optString("toastText", "");
            if (StringUtils.isNotEmpty(toastText)) {
                ToastUtils.show(AppContextHolder.getContext(), toastText);
            }
        }

        if (activity != null) {
            if (activity instanceof JSWebViewActivity) {
                AppLogger.debug( "%s JSWebViewActivity closeWebView", TAG );
                // closeWebView returning false means the web view did not handle the close, so the
                // whole activity is finished instead.
                if (!((JSWebViewActivity) activity).closeWebView(false)) {
                    activity.finish();
                }
                easyNoticeJsCallResult(true);
            } else if (activity instanceof WebAnimEffect) {
                AppLogger.debug( "%s WebAnimEffect closeWebView", TAG );
                ((WebAnimEffect) activity).closeWebView(false);
                easyNoticeJsCallResult(true);
            } else if ((lWebView instanceof InnerLiveAnimWebView)) {

                ((InnerLiveAnimWebView) lWebView).dispatchCloseWebView();
                // The InnerLiveAnimWebView branch is only reached with a non-null activity that is
                // neither a JSWebViewActivity nor a WebAnimEffect.
                easyNoticeJsCallResult(true);
            } else {
                easyNoticeJsCallResult(false);
            }
        } else {
            // A null activity reports false even when lWebView could be closed.
            easyNoticeJsCallResult(false);
        }

        // The window event is posted whether or not the close succeeded.
        if (params.has("window")) {
            String window = params.optString("window", "");
            if (StringUtils.isNotEmpty(window)) {
                EventBus.getDefault().post(new WindowName(window));
            }
        }

        MethodTracer.exit(77628);
    }
}
