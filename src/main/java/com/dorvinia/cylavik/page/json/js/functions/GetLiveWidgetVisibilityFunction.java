/*
 * Asks the live module over EventBus for widget visibility of one live ID and relays the reply to
 * the page. invoke registers this object and posts a request. The result event arrives on the main
 * thread, is passed on unchanged, and then unregisters the object.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.commonbusiness.live.h5.events.LiveWidgetVisibilityRequestEvent;
import com.dorvinia.cylavik.commonbusiness.live.h5.events.LiveWidgetVisibilityResultEvent;
import app.common.Logger2;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

//H5 操作页面控件获取可见性函数
public class GetLiveWidgetVisibilityFunction extends JSFunction {


    @Override
    public void invoke(BaseActivity baseActivity, LWebView lWebView, JSONObject jsonObject) throws JSONException {
        Logger2.error("H5 - GetLiveWidgetVisibilityFunction - invoke() called with: activity = [ %s lWebView = [%s], params = [%s]",
                baseActivity, lWebView, jsonObject.toString());

        // liveId is read as a string and then parsed. An absent key gives 0, while non-numeric
        // text throws NumberFormatException.
        long liveId = Long.parseLong(jsonObject.optString("liveId", "0"));


        // Registering before posting lets a result delivered at once still reach this subscriber.
        // EventBus rejects a second register, so another invoke on the same instance must wait for
        // the result.
        EventBus.getDefault().register(this);
        //跨module 请求直播侧获取widget可见性
        EventBus.getDefault().post(new LiveWidgetVisibilityRequestEvent(liveId));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetLiveWidgetVisibilityResultEvent(LiveWidgetVisibilityResultEvent event) {
        Logger2.info("H5 -  GetLiveWidgetVisibilityFunction event.data = %s", event.data);
        callOnFunctionResultInvokedListener(event.data);
        //获取状态结果后，解绑相应的订阅
        EventBus.getDefault().unregister(this);
    }
}
