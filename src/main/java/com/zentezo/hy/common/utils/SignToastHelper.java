/*
 * Answers whether the app is currently in front of the user, and runs an action described as JSON.
 * isAppForeground looks up the importance of the app's own process through ActivityManager, then
 * asks isOtherAppOnTop whether another package's activity heads the most recent task. openAction
 * parses the JSON into an Action and hands it to the host action service.
 */
package com.zentezo.hy.common.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.util.PrivacyMethodProcessor;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SignToastHelper {
    public static boolean isOtherAppOnTop(Context context) {
        MethodTracer.i(45379);
        // Only the most recent task is requested; an empty list, a null top activity or a top
        // activity from this package all give false.
        List<ActivityManager.RunningTaskInfo> runningTasks = ((ActivityManager) context.getSystemService("activity")).getRunningTasks(1);
        if (!runningTasks.isEmpty()) {
            ComponentName componentName = runningTasks.get(0).topActivity;
            if (componentName == null || componentName.getPackageName().equals(context.getPackageName())) {
                MethodTracer.o(45379);
                return false;
            }
            MethodTracer.o(45379);
            return true;
        }
        MethodTracer.o(45379);
        return false;
    }

    public static boolean isAppForeground(Context context) {
        MethodTracer.i(45378);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = PrivacyMethodProcessor.getRunningAppProcesses((ActivityManager) context.getSystemService("activity"));
        // The first process whose name equals the package name decides the result; if none
        // matches, the method returns false.
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
            if (runningAppProcessInfo.processName.equals(context.getPackageName())) {
                Logz.i("yms appProcess.importance", "" + runningAppProcessInfo.importance);
                // Both foreground and visible processes pass. Even then the app is treated as
                // background if another app's activity is on top.
                if (runningAppProcessInfo.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                    if (isOtherAppOnTop(context)) {
                        MethodTracer.o(45378);
                        return false;
                    }
                    MethodTracer.o(45378);
                    return true;
                }
                MethodTracer.o(45378);
                return false;
            }
        }
        MethodTracer.o(45378);
        return false;
    }

    public static Action openAction(Context context, String actionJson) {
        Action action = null;
        MethodTracer.i(45377);
        // Null or empty JSON returns null without parsing.
        if (TextUtils.isEmpty(actionJson)) {
            MethodTracer.o(45377);
            return null;
        }
        try {
            // A parsed action runs at once with an empty third argument; if parsing yields null,
            // nothing runs and null is returned. Malformed JSON is caught and also returns null.
            action = Action.parseJson(new JSONObject(actionJson), null);
            if (action != null) {
                ModuleServiceUtil.HostService.actionService.action(action, context, "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            MethodTracer.o(45377);
            return null;
        }
        MethodTracer.o(45377);
        return action;
    }
}
