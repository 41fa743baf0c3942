/*
 * Turns the page's params into a LiveGiftSceneInfoModel with JsonUtils2. If the model contains a
 * LiveGiftSceneInfo, the scene is passed to the live module service as an AI gift event. The reply
 * tells the page whether to close its web view.
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.LiveGiftSceneInfo;
import com.zentezo.hy.basic.bean.LiveGiftSceneInfoModel;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import app.text.JsonUtils2;

/**
 * usage: 直播房间的ai打招呼功能，native跳转入口
 */
public final class SendLiveGiftFunction extends JSFunction {


    @Override
    public void invoke(@Nullable BaseActivity activity, @Nullable LWebView webView, @Nullable JSONObject params) {
        MethodTracer.i(44333);
        try {
            // closeWebView is true only after a gift scene was dispatched. Anything else replies
            // false.
            LiveGiftSceneInfoModel liveGiftSceneInfoModel = params == null ? null
                    : JsonUtils2.fromJson(params.toString(), LiveGiftSceneInfoModel.class);
            LiveGiftSceneInfo liveGiftSceneInfo = liveGiftSceneInfoModel == null ? null
                    : liveGiftSceneInfoModel.getLiveGiftSceneInfo();
            if (liveGiftSceneInfo != null) {
                // The event is sent before the reply, so the page hears true only after the live
                // module accepted the call.
                ModuleServiceUtil.LiveService.liveModuleService.onLiveSendAiGiftEvent(liveGiftSceneInfo);
                sendResult("{\"closeWebView\":true}");
            } else {
                sendResult("{\"closeWebView\":false}");
            }
        } catch (Exception e) {
            // Parse errors and exceptions from the live service also produce a false reply here.
            sendResult("{\"closeWebView\":false}");
            e.printStackTrace();
        }
        MethodTracer.o(44333);
    }
}
