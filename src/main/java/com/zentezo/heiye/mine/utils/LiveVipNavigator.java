/*
 * Opens the VIP page for a live room, using an action read from server config under the
 * "newvippage" group. Empty config shows an error toast and stops. Otherwise the JSON is parsed
 * into an Action, the live id is appended to its URL, and the host module runs it. A JSON parse
 * failure is logged and nothing is opened.
 */
package com.zentezo.heiye.mine.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.common.manager.ServerConfigManager;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.dorvinia.cylavik.commonbusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveVipNavigator {

    public static void openVipPage(Context context, long podcastId) {
        MethodTracer.i(30144);
        String newVipGroup = ServerConfigManager.getInstance().getActionGroup("newvippage");
        if (TextUtils.isEmpty(newVipGroup)) {
            SpiderToastManagerKt.toastShort(R.string.common_live_vip_goto_error);
            MethodTracer.o(30144);
            return;
        }
        try {
            JSONObject root = new JSONObject(newVipGroup);
            Action action = Action.parseJson(root, "");
            if (action != null && !TextUtils.isEmpty(action.url) && podcastId > 0) {
                // For example, url "p?a=1" with podcastId 42 becomes "p?a=1&liveId=42". A zero or
                // negative id leaves the url unchanged.
                action.url = String.format("%s&liveId=%s", action.url, podcastId);
            }
            ModuleServiceUtil.HostService.module.action(action, context);
        } catch (JSONException e) {
            Logz.e(e);
        }
        MethodTracer.o(30144);
    }
}
