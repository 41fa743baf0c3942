/*
 * Turns a push message into the Intent its notification opens when tapped. The intent first
 * targets the host entry activity with NEW_TASK and CLEAR_TOP and carries the message's group,
 * channel and raw key JSON. The message type then decides which fields of that JSON become extras.
 * Parse failures are logged, and the intent built up to that point is returned, so a tap still
 * opens the entry screen.
 */
package com.zentezo.hy.common.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.NotificationMessage;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.host.IConnectBridgeService;
import com.zentezo.hy.basic.router.provider.live.ILiveModuleService;

import org.json.JSONObject;

import app.common.AppContextHolder;
import app.common.IntentBuilder;
import app.common.Logger2;

public class NotificationIntentFactory {
    /**
     * Builds the intent fired when a push notification is tapped. It targets the host entry
     * activity, and the real destination travels in the "component_name" extra. The exception is a
     * type-20 action whose intent has no component; that intent is returned instead.
     */
    public static Intent buildClickIntent(NotificationMessage pushMessage, Context context) {
        MethodTracer.i(45321);
        IConnectBridgeService hostService = ModuleServiceUtil.HostService.connectBridgeService;
        IntentBuilder intentBuilder = new IntentBuilder(context, hostService.getEntryPointActivityClass());
        // NEW_TASK lets the intent start from a non-activity context, and CLEAR_TOP clears
        // activities above an existing entry activity in its task.
        intentBuilder.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentBuilder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentBuilder.putString("push_notification_group_id", pushMessage.groupId);
        intentBuilder.putString("push_notification_channel", pushMessage.channel);
        if (pushMessage.key != null) {
            intentBuilder.putString("push_notification_key", pushMessage.key.toString());
        }
        // With no key JSON there is nothing to route on, so only the basic entry intent is
        // returned.
        if (pushMessage.key == null) {
            Intent intent = intentBuilder.getIntent();
            MethodTracer.o(45321);
            return intent;
        }
        try {
            int pushType = pushMessage.type;
            // Each branch adds extras only when its field is present. A web-page message without
            // "url", for example, ends as the plain entry intent.
            if (pushType == NotificationMessage.TYPE_WEB_PAGE) {
                if (pushMessage.key.has("url")) {
                    intentBuilder.putParcelable("component_name", new ComponentName(AppContextHolder.getContext(), hostService.getWebViewActivityClass().getName()));
                    intentBuilder.putString("url", pushMessage.key.getString("url"));
                }
            } else if (pushType == NotificationMessage.TYPE_USER_INFO) {
                if (pushMessage.key.has("userId")) {
                    // No component_name is set here, so only the user_id extra separates this from
                    // a plain entry intent.
                    intentBuilder.putLong("user_id", pushMessage.key.getLong("userId"));
                }
            } else if (pushType == NotificationMessage.TYPE_NOTIFICATION) {
                if (pushMessage.key.has("tab")) {
                    // The tab value from the message becomes the current_pager extra, flagged as
                    // not yet rendered and as coming from a notification.
                    intentBuilder.putInt("current_pager", pushMessage.key.getInt("tab"));
                    intentBuilder.putBoolean("has_rendered", false);
                    intentBuilder.putBoolean("from_notification", true);
                }
            } else if (pushType == NotificationMessage.TYPE_LIVE) {
                if (pushMessage.key.has("liveId")) {
                    long liveId = pushMessage.key.getLong("liveId");
                    ILiveModuleService iLiveModuleService = ModuleServiceUtil.LiveService.liveModuleService;
                    intentBuilder.putParcelable("component_name", new ComponentName(AppContextHolder.getContext(), iLiveModuleService.getLiveStudioActivityClass().getName()));
                    // The live-id and radio-id extra keys come from the live module service rather
                    // than being fixed here.
                    intentBuilder.putLong(iLiveModuleService.getLiveIdKey(), liveId);
                    if (pushMessage.key.has("radioId")) {
                        intentBuilder.putLong(iLiveModuleService.getRadioIdKey(), pushMessage.key.getLong("radioId"));
                    }
                }
            } else if (pushType == NotificationMessage.TYPE_ACTION && pushMessage.key.has("action")) {
                // The action is a JSON string nested inside the key object, so it needs a second
                // parse. Malformed text throws into the catch below.
                Action action = Action.parseJson(new JSONObject(pushMessage.key.getString("action")), "");
                Intent actionIntent = ModuleServiceUtil.HostService.hostModuleService.getActionIntent(action, context, "", 0, 0);
                // A null action intent falls back to the entry intent built so far.
                if (actionIntent == null) {
                    Intent intent = intentBuilder.getIntent();
                    MethodTracer.o(45321);
                    return intent;
                }
                // An explicit action target is wrapped: it becomes component_name, and its data
                // and extras are copied onto the entry intent, so the host entry activity still
                // opens first.
                if (actionIntent.getComponent() != null) {
                    intentBuilder.putParcelable("component_name", actionIntent.getComponent());
                    if (actionIntent.getData() != null) {
                        intentBuilder.setData(actionIntent.getData());
                    }
                    Intent intent = intentBuilder.getIntent();
                    intent.putExtras(actionIntent.getExtras());
                    MethodTracer.o(45321);
                    return intent;
                }
                // An action intent with no component is returned as it is, without the push group,
                // channel or key extras added above.
                MethodTracer.o(45321);
                return actionIntent;
            }
        } catch (Exception e) {
            // The error is only logged. A wrongly typed field that makes getLong or getInt throw
            // still leaves the entry intent with the extras added before the failure.
            Logger2.d(e);
        }
        Intent intent = intentBuilder.getIntent();
        MethodTracer.o(45321);
        return intent;
    }
}
