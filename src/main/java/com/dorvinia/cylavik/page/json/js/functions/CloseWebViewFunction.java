/*
 * Closes the current web container for a page call, choosing the close path by host type. It may
 * show a toast first, and it may post a WindowName event last, after the status has already been
 * sent. jsonObject must be non-null because has is called on it without a check.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import com.zentezo.hy.basic.temp.live.gift.ui.widget.InnerLiveAnimWebView;
import app.push.WindowName;
import com.zentezo.hy.basic.temp.live.listener.WebAnimEffect;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.dorvinia.cylavik.common.base.utils.CollectionUtils;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.common.base.views.activitys.JSWebViewActivity;
import app.common.AppContextHolder;
import app.common.Logger2;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关闭当前窗口
 */
public class CloseWebViewFunction extends JSFunction {

    private final String TAG = CloseWebViewFunction.class.getSimpleName();

    @Override
    public void invoke(BaseActivity baseActivity, LWebView lWebView, JSONObject jsonObject) throws JSONException {

        Logger2.debug("%s invoke closeWebView", TAG);

        // A toastText key holding an empty string shows nothing.
        if (jsonObject.has("toastText")) {

            String toastText = jsonObject.optString("toastText", "");

            if (CollectionUtils.isNotEmpty(toastText)) {

                ToastUtils.showToast(AppContextHolder.getContext(), toastText);
            }
        }

        if (baseActivity != null) {

            if (baseActivity instanceof JSWebViewActivity) {

                Logger2.debug("%s JSWebViewActivity closeWebView", TAG);
                // When closeWebView returns false the activity is finished instead, and success is
                // reported either way.
                if (!((JSWebViewActivity) baseActivity).closeWebView(false)){
                    baseActivity.finish();
                }
                callOnFunctionResultInvokedListener("{\"status\":\"success\"}");

            } else if (baseActivity instanceof WebAnimEffect){

                Logger2.debug("%s WebAnimEffect closeWebView", TAG);
                ((WebAnimEffect) baseActivity).closeWebView(false);
                callOnFunctionResultInvokedListener("{\"status\":\"success\"}");

            } else if (lWebView instanceof InnerLiveAnimWebView) {

                ((InnerLiveAnimWebView) lWebView).dispatchCloseWebView();
                callOnFunctionResultInvokedListener("{\"status\":\"success\"}");

            } else {

                // Reached when the activity is non-null, matches neither type above, and the web
                // view is not an InnerLiveAnimWebView. A null activity fails below without the web
                // view being checked.
                callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
            }
        } else {

            callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
        }

        // The window event is posted whether or not the close succeeded.
        if (jsonObject.has("window")) {

            String window = jsonObject.optString("window", "");
            if (CollectionUtils.isNotEmpty(window)) {

                EventBus.getDefault().post(new WindowName(window));
            }
        }
    }
}
