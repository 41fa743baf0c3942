/*
 * Bridge handler that closes the current web page in whichever way the host supports, optionally
 * showing a toast first and posting a window-name event afterwards. The close path is chosen by
 * type, checked in this order: a JSWebViewActivity, then a WebAnimEffect activity, then an
 * InnerLiveAnimWebView. The first match is used and earns a success status. No match, or a null
 * activity, sends failure. The EventBus post comes after the status is sent and runs on every path
 * whenever a non-empty "window" value is given.
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.temp.live.gift.ui.widget.InnerLiveAnimWebView;
import com.zentezo.hy.basic.temp.live.listener.WebAnimEffect;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.common.base.views.activitys.JSWebViewActivity;
import com.zentezo.hy.basic.utils.ObjectUtils;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppContextHolder;
import app.common.Logger2;
import app.push.WindowName;
import ui.util.NetworkErrorUtils;

public class CloseWebViewFunction2 extends JSFunction {
    public final String logTag = CloseWebViewFunction2.class.getSimpleName();

    @Override
    public void invoke(BaseActivity activity, LWebView webView, JSONObject paramsObject) throws JSONException {
        MethodTracer.i(45513);
        Logger2.log("%s invoke closeWebView", logTag);
        if (paramsObject.has("toastText")) {
            String toastMsg = paramsObject.optString("toastText", "");
            // A present but empty toastText shows no toast.
            if (ObjectUtils.isNotEmpty(toastMsg)) {
                NetworkErrorUtils.showLongToastMessage(AppContextHolder.getContext(), toastMsg);
            }
        }
        if (activity != null) {
            if (activity instanceof JSWebViewActivity) {
                Logger2.log("%s JSWebViewActivity closeWebView", logTag);
                // When closeWebView(false) returns false the activity is finished directly; in
                // both cases success is reported.
                if (!(((JSWebViewActivity) activity).closeWebView(false))) {
                    activity.finish();
                }
                sendStatus(true);
            } else if (activity instanceof WebAnimEffect) {
                Logger2.log("%s WebAnimEffect closeWebView", logTag);
                ((WebAnimEffect) activity).closeWebView(false);
                sendStatus(true);
            } else if (webView instanceof InnerLiveAnimWebView) {
                ((InnerLiveAnimWebView) webView).dispatchCloseWebView();
                sendStatus(true);
            } else {
                sendStatus(false);
            }
        } else {
            sendStatus(false);
        }

        if (paramsObject.has("window")) {
            String window = paramsObject.optString("window", "");
            if (ObjectUtils.isNotEmpty(window)) {
                EventBus.getDefault().post(new WindowName(window));
            }
        }
        MethodTracer.o(45513);
    }

}
