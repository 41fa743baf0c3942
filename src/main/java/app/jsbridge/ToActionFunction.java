/*
 * Turns an action described by the web page into a screen jump. The "action" argument holds a JSON
 * string that is parsed into an Action, turned into an Intent by the host service and started.
 * When the activity has a live id, the click is also tracked with that id and the raw action
 * string. Parse failures report false to the page.
 */
package app.jsbridge;

import android.content.Intent;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.dorvinia.cylavik.commonbusiness.R;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import app.common.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 跳转事件
 */
public class ToActionFunction extends JSFunction {

    @Override
    public void invoke(BaseActivity activity, LWebView webView, JSONObject jsonObject) throws JSONException {
        MethodTracer.i(45635);
        try {
            // The action arrives as a nested JSON string, not an object, so it is read with
            // getString and parsed again; a missing key or malformed string jumps to the catch
            // below.
            String actionJsonStr = jsonObject.getString("action");
            Action action = Action.parseJson(new JSONObject(actionJsonStr), "");
            if (action != null) {
                Intent actionIntent = ModuleServiceUtil.HostService.INSTANCE.getActionIntent(action, activity, "", 0, 0);
                if (actionIntent != null) {
                    activity.startActivity(actionIntent);
                    notifyResult(true);
                    long liveId = ModuleServiceUtil.LiveService.INSTANCE.getLiveIdByActivity(activity);
                    // Tracking only happens for a positive live id; for example, 0 skips it.
                    if (liveId > 0) {
                        //添加来自直播间js的Action点击埋点
                        JSONObject jsonObjectBuried = new JSONObject();
                        try {
                            jsonObjectBuried.put("liveId", liveId);
                            jsonObjectBuried.put("report_json", actionJsonStr);
                        } catch (JSONException e) {
                            Logger2.d(e);
                        }
                        SpiderLanvoTixManager.getInstance().trackEvent("EVENT_LIVE_ROOM_JS_ACTION_CLICK", jsonObjectBuried, false);
                    }
                }
                // This check does not depend on whether an Intent was built or started; an invalid
                // type only shows a short toast.
                if (!ModuleServiceUtil.HostService.INSTANCE.isValid(action.type)) {
                    SpiderToastManagerKt.toastShort(R.string.action_not_avalid);
                }
            }
        } catch (JSONException e) {
            Logger2.errorWithFormat(e, "ToActionFunction error");
            notifyResult(false);
            e.printStackTrace();
        }
        MethodTracer.o(45635);
    }
}
