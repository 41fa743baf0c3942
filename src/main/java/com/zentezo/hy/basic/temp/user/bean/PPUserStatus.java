/*
 * Holds a user's online state and companion-play status, built from a protocol status struct or
 * filled through setters. The struct constructor copies a field only when its presence check
 * passes. Absent fields keep their Java defaults: false for the online flag, null for the strings
 * and 0 for the numbers.
 */
package com.zentezo.hy.basic.temp.user.bean;

import com.zentezo.zalnera.ZalneRaBusiness;

public class PPUserStatus {
    /**
     * These are the known statusCode values. A statusCode of 0 means the struct carried none or
     * the no-argument constructor was used.
     */
    public static final int STREAMING = 1;//陪玩直播中
    public static final int PLAYING = 2;//陪玩中
    private boolean onlineStatus; // 在线状态，true在线，false不在线
    private String onlineStatusDesc; // 在线状态描述
    private String status;  // 陪玩状态
    private String statusActionJson; // 陪玩状态跳转Action，json字符串形式
    private int statusCode; // 陪玩状态类型 1:直播中，2:陪玩中
    private long statusColor; // 陪玩状态背景色
    private long liveId;  // 直播间id

    public PPUserStatus() {
    }

    /**
     * userStatus must be non-null. Each has-check guards its own field. For example, a struct
     * holding only status code 2 gives a PLAYING status with onlineStatus false and null
     * description, status and action strings.
     */
    public PPUserStatus(ZalneRaBusiness.structPPUserStatus userStatus) {
        if (userStatus.hasOnlineStatus()) {
            onlineStatus = userStatus.getOnlineStatus();
        }
        if (userStatus.hasOnlineStatusDesc()) {
            onlineStatusDesc = userStatus.getOnlineStatusDesc();
        }
        if (userStatus.hasStatus()) {
            status = userStatus.getStatus();
        }
        if (userStatus.hasStatusActionJson()) {
            statusActionJson = userStatus.getStatusActionJson();
        }
        if (userStatus.hasStatusCode()) {
            statusCode = userStatus.getStatusCode();
        }
        if (userStatus.hasLiveId()) {
            liveId = userStatus.getLiveId();
        }
    }

    public String getOnlineStatusDesc() {
        return onlineStatusDesc;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusActionJson() {
        return statusActionJson;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public long getStatusColor() {
        return statusColor;
    }

    public boolean isOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(boolean onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setOnlineStatusDesc(String onlineStatusDesc) {
        this.onlineStatusDesc = onlineStatusDesc;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusActionJson(String statusActionJson) {
        this.statusActionJson = statusActionJson;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusColor(long statusColor) {
        this.statusColor = statusColor;
    }
}
