/*
 * Handles a web page call that hands over a live gift scene. The JSON params are mapped onto a
 * model, and a scene found there is posted on the default EventBus wrapped in a GiftSceneHolder.
 * The page is then told whether it should close. Exactly one reply goes back per call, and it is
 * true only when a scene was posted.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.zentezo.hy.basic.bean.LiveGiftSceneInfo;
import com.dorvinia.cylavik.common.base.models.bean.LiveGiftSceneInfoModel;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import app.text.JsonUtils2;
import app.comment.GiftSceneHolder;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * 发送礼物场景事件，并通知web是否关闭页面
 */
public final class SendLiveGiftFunction extends JSFunction {

    @Override
    public void invoke(@Nullable BaseActivity activity, @Nullable LWebView lWebView, @Nullable JSONObject params) {
        MethodTracer.enter(93206);
        // Any exception while parsing or posting, such as a bad JSON shape, is caught and answered
        // as closeWebView false, so the page still gets a reply.
        try {
            LiveGiftSceneInfoModel model = params == null ? null
                    : JsonUtils2.fromJson(params.toString(), LiveGiftSceneInfoModel.class);
            LiveGiftSceneInfo liveGiftSceneInfo = model == null ? null : model.getLiveGiftSceneInfo();
            if (liveGiftSceneInfo != null) {
                EventBus.getDefault().post(new GiftSceneHolder(liveGiftSceneInfo));
                callOnFunctionResultInvokedListener("{\"closeWebView\":true}");
            } else {
                callOnFunctionResultInvokedListener("{\"closeWebView\":false}");
            }
        } catch (Exception e) {
            callOnFunctionResultInvokedListener("{\"closeWebView\":false}");
            e.printStackTrace();
        }
        MethodTracer.exit(93206);
    }
}
