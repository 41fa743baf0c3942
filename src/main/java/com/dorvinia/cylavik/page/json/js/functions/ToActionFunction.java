/*
 * Turns an action description sent by a web page into an Intent and starts it from the activity.
 * The "action" value is a JSON object encoded as a string, parsed twice: first to text, then into
 * a JSONObject for Action.parseJson. After a successful launch inside a live room, a click event
 * carrying the live id and the raw action text is reported through UmsAgent.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import android.content.Intent;

import com.wbtech.ums.UmsAgent;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.bean.action.Action;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import app.common.Logger2;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class ToActionFunction extends JSFunction {

	@Override
	public void invoke(BaseActivity activity, LWebView webView, JSONObject jsonObject) throws JSONException {

		String report_json ="";
		try {
			// A missing "action" key or text that is not a JSON object throws JSONException,
			// caught below to reply "failed".
			report_json = jsonObject.getString("action");
			JSONObject actionJsonObj = new JSONObject(report_json);
			Action action = Action.parseJson(actionJsonObj, "");

			// A null Action or a null Intent ends the call silently, so the page gets neither
			// success nor failure.
			if (action != null) {

				Intent intent = ModuleServiceUtil.HostService.actionService.getActionIntent(action, activity, "", 0, 0);
				if (intent != null) {
					activity.startActivity(intent);
					// The success reply goes out before the live-room report, so a reporting
					// problem cannot change what the page is told.
					callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
					long liveId = ModuleServiceUtil.LiveService.liveCommonModuleService.getLiveIdByActivity(activity);
					// Only a positive live id is reported; outside a live room no event is sent.
					if(liveId > 0){
						JSONObject jsonObject2 = new JSONObject();
						// The inner catch keeps a failed put from reaching the outer catch, which
						// would send a second, "failed" reply after the success already sent.
						try {
							jsonObject2.put("liveId",liveId);
							jsonObject2.put("report_json",report_json);
						} catch (JSONException e) {
							Logger2.error(e);
						}
						UmsAgent.a(activity, "EVENT_LIVE_ROOM_JS_ACTION_CLICK", jsonObject2.toString());
					}
				}
			}

		} catch (JSONException e) {
			Logger2.errorWithFormat(e, "ToActionFunction error", new Object[0]);
			callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
			e.printStackTrace();
		}
	}
}
