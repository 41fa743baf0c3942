/*
 * Reads and writes the user's own chat status, chat-report switch and notification-guide close
 * time in the private "social_share_prefs" SharedPreferences file, which getPrefs opens anew on
 * each call through the application context.
 */
package com.dorvinia.cylavik.socialbusiness.common.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.AppContextHolder;

public class ChatReportPrefs {

    /**
     * 获取私聊状态 自己的
     *
     * @return int
     */
    public static int getChatStatus() {
        // With no stored value the getters fall back to 0, false and 0.
        return getPrefs().getInt("my_chat_status", 0);
    }

    /**
     * 获取私聊开关 自己的
     *
     * @return boolean
     */
    public static boolean isChatReportEnabled() {
        return getPrefs().getBoolean("my_chat_report_enable", false);
    }

    public static SharedPreferences getPrefs() {
        return AppContextHolder.getContext().getSharedPreferences("social_share_prefs", Context.MODE_PRIVATE);
    }

    /**
     * 设置私聊状态 自己的
     */
    public static void setChatStatus(int myChatStatus) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getter called right after sees the new value.
        getPrefs().edit().putInt("my_chat_status", myChatStatus).apply();
    }

    /**
     * 设置私聊开关状态 自己的
     */
    public static void setChatReportEnabled(boolean chatReport) {
        getPrefs().edit().putBoolean("my_chat_report_enable", chatReport).apply();
    }

    /**
     * 获取私聊弹框关闭时间
     */
    public static long getNotifyGuideCloseTime() {
        return getPrefs().getLong("notify_guide_close_tip", 0);
    }

    /**
     * 设置私聊弹框关闭时间
     */
    public static void markNotifyGuideClosed() {
        // Stores the current wall-clock time in milliseconds.
        getPrefs().edit().putLong("notify_guide_close_tip", System.currentTimeMillis()).apply();
    }
}
