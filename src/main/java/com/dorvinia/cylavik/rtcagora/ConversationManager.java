package com.dorvinia.cylavik.rtcagora;

import android.content.Context;

import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.rds.RdsAgentFactory;
import com.dorvinia.cylavik.rds.RdsParam;

/**
 * Reports the Agora engine's events with the fields of the call they belong to: role, engine
 * version, vendor key, expected duration, uid and channel. The fields are static, so every report
 * carries the values set last; nothing is reported before init has given a context.
 */
public class ConversationManager {
    private static final String TAG = "ConversationManager";

    private static Context appContext;
    private static int uid;
    private static String channelName = "";
    private static String roleType = "";
    private static String engineVersion = "";
    private static String vendorKey = "";
    private static long expectDuration;

    public static synchronized void init(Context context, int uid, String channelName) {
        appContext = context;
        ConversationManager.uid = uid;
        ConversationManager.channelName = channelName != null ? channelName : "";
    }

    public static void setRoleType(String roleType) {
        ConversationManager.roleType = roleType;
    }

    public static void setEngineVersion(String engineVersion) {
        ConversationManager.engineVersion = engineVersion;
    }

    public static void setVendorKey(String vendorKey) {
        ConversationManager.vendorKey = vendorKey;
    }

    public static void setExpectDuration(long expectDuration) {
        ConversationManager.expectDuration = expectDuration;
    }

    public static void setUid(int uid) {
        ConversationManager.uid = uid;
    }

    public static void setChannelName(String channelName) {
        ConversationManager.channelName = channelName;
    }

    /**
     * Adds the call's fields to param and posts it under event. Failures are logged, never thrown.
     */
    public static void report(String event, RdsParam param) {
        if (appContext == null) {
            return;
        }
        try {
            param.put("uid", uid);
            param.put("channelName", channelName);
            param.put("roleType", roleType);
            param.put("engineVersion", engineVersion);
            param.put("vendorKey", vendorKey);
            param.put("expectDuration", expectDuration);
            RdsAgentFactory.getRdsAgent().postEvent(event, param);
        } catch (Exception e) {
            AudioLogger.logError(TAG, "report " + event + " failed: " + e);
        }
    }
}
