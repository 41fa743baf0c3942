/*
 * Asks the app to refresh user relationships by posting a UserRelationRefreshEvent on the default
 * EventBus. Parameters are ignored, and nothing is reported back to the page.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.greenrobot.eventbus.EventBus;
import zalnera.kotlin.profile.event.UserRelationRefreshEvent;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更新用户关系
 */
public class UserRelationUpdateFunction extends JSFunction {

    @Override
    public void invoke(final BaseActivity activity, LWebView lWebView, JSONObject params) throws JSONException {
        MethodTracer.enter(93472);
        EventBus.getDefault().post(new UserRelationRefreshEvent());
        MethodTracer.exit(93472);
    }
}
