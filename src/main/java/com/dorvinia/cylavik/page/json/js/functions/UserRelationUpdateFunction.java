/*
 * Asks listeners to refresh user relation data by posting a UserRelationRefreshEvent on the
 * default EventBus; the request content is ignored and no reply is sent to the page.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import zalnera.kotlin.profile.event.UserRelationRefreshEvent;

public class UserRelationUpdateFunction extends JSFunction {
    @Override
    public void invoke(BaseActivity activity, LWebView webView, JSONObject jsonObject) throws JSONException {
        EventBus.getDefault().post(new UserRelationRefreshEvent());
    }
}
