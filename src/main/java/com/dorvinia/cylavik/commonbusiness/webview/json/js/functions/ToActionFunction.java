/*
 * Runs an app action described by the page. invoke parses the JSON text in the "action" parameter
 * into an Action, asks the host action service for a matching Intent and starts it from the
 * activity. It then reports success. When the activity has a positive live ID, it also tracks a
 * click event carrying that ID and the raw action text.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import android.content.Intent;

import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager;
import com.zentezo.hy.basic.bean.action.Action;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import com.zentezo.hy.basic.router.ModuleServiceUtil;
import logger.AppLogger;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

public class ToActionFunction extends JSFunction {

    @Override
    public void invoke(final BaseActivity activity, LWebView lWebView, JSONObject params) throws JSONException {
        MethodTracer.enter(83068);
        String jsonstr = "";
        try {
            // getString throws when "action" is missing, and JSONObject throws on text that is not
            // an object. Both cases land in the catch, which reports failed.
            jsonstr = params.getString("action");
            JSONObject jsonObject = new JSONObject(jsonstr);
            Action action = Action.parseJson(jsonObject, "");
            // A null Action or a null Intent ends the call with no result sent to the page.
            if (action != null) {
                Intent intent = ModuleServiceUtil.HostService.actionService.getActionIntent(action, activity, "", 0, 0);
                if (intent != null) {
                    activity.startActivity(intent);
                    // Success is reported as soon as the activity is started, before any tracking
                    // happens.
                    callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
                    long liveId = ModuleServiceUtil.LiveService.liveCommonModuleService.getLiveIdByActivity(activity);
                    // A zero or negative live ID skips tracking.
                    if (liveId > 0) {
                        JSONObject jsonObjectReport = new JSONObject();
                        try {
                            jsonObjectReport.put("liveId", liveId);
                            jsonObjectReport.put("report_json", jsonstr);
                        } catch (JSONException e) {
                            AppLogger.log(e);
                        }
                        SpiderLanvoTixManager.getInstance().trackEvent("EVENT_LIVE_ROOM_JS_ACTION_CLICK", jsonObjectReport, false);
                    }
                }
            }
        } catch (JSONException e) {
            AppLogger.log(e, "ToActionFunction error");
            callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
            e.printStackTrace();
        }
        MethodTracer.exit(83068);
    }
}
