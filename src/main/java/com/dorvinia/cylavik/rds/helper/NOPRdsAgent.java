/*
 * Fallback RdsAgent whose every method returns at once and does nothing. Events, user, ip, biz and
 * trace ids, init data and upload triggers are all dropped, so callers need no null checks.
 */
package com.dorvinia.cylavik.rds.helper;

import android.content.Context;

import com.dorvinia.cylavik.rds.RdsAgent;
import com.dorvinia.cylavik.rds.RdsParam;

import java.util.Map;

/**
 * <pre>
 *      功能：空实现，没有绑定rds实现时使用，消除空指针
 * </pre>
 */
public class NOPRdsAgent implements RdsAgent {

    /**
     * The class keeps no state, so this one shared instance can serve every caller.
     */
    public static final NOPRdsAgent NOP_RDS_AGENT = new NOPRdsAgent();

    @Override
    public void postEvent(String event, RdsParamCallback callback) {
    }

    @Override
    public void postEvent(String event, RdsParam args) {
    }

    @Override
    public void postEvent(Context context, String key, String subKey, int result) {
    }

    @Override
    public void setUserId(String userId) {
    }

    @Override
    public void setMyip(String ip) {
    }

    @Override
    public void setBizId(String bizId) {
    }

    @Override
    public void setTraceId(String traceId) {
    }

    @Override
    public void triggerUpload() {
    }

    /**
     * Start time, pid, os and channel are ignored, so nothing from init is kept.
     */
    @Override
    public void init(long appStartTime, long pid, String os, String channelId) {
    }

    @Override
    public void postEventReadTime(String eventName, Map<String, Object> params) {
    }

    /**
     * The map is neither read nor kept, and the event is dropped.
     */
    @Override
    public void postEvent(String eventName, Map<String, Object> rdsParam) {
    }
}
