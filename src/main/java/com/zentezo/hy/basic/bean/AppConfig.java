/*
 * Reads three notification switches from the app's private shared preferences, each counting as on
 * while unset. isNoDisturbTimeAndOn returns true only when the do-not-disturb switch is on and the
 * local clock, measured from getDayStartTime, falls in the quiet window. The getters use string
 * literals equal to the key constants.
 */
package com.zentezo.hy.basic.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.Calendar;

import app.common.AppContextHolder;

public class AppConfig {

    public static final String MSG_NOTIFY_VIBRATE_SWITCH = "msg_notify_vibrate_switch";
    public static final String MSG_NOTIFY_VOICE_SWITCH = "msg_notify_voice_switch";
    public static final String MSG_NO_DISTURB_SWITCH = "msg_no_disturb_switch";

    public static boolean isVoiceNotifyOn() {
        MethodTracer.i(47903);
        // Mode 0 is Context.MODE_PRIVATE; the default true keeps voice notification on until the
        // key is written.
        boolean status = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getPreferencesName(), 0).getBoolean("msg_notify_voice_switch", true);
        MethodTracer.o(47903);
        return status;
    }

    public static boolean isVibrateNotifyOn() {
        MethodTracer.i(47904);
        boolean status = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getPreferencesName(), 0).getBoolean("msg_notify_vibrate_switch", true);
        MethodTracer.o(47904);
        return status;
    }

    public static boolean isNoDisturbOn() {
        MethodTracer.i(47905);
        // Defaulting to true makes do-not-disturb active on a fresh install.
        boolean status = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getPreferencesName(), 0).getBoolean("msg_no_disturb_switch", true);
        MethodTracer.o(47905);
        return status;
    }

    public static boolean isNoDisturbTimeAndOn() {
        MethodTracer.i(47906);
        if (isNoDisturbOn()) {
            // 28800000 ms is 8 h and 82800000 ms is 23 h after local midnight: 07:59 or 23:01
            // returns true, while 12:00 or exactly 08:00:00.000 or 23:00:00.000 returns false.
            long todayStartTime = getDayStartTime();
            long currentTime = System.currentTimeMillis();
            // 免打扰时段：当天 8:00 之前或 23:00 之后
            if (currentTime < todayStartTime + 28800000L || currentTime > todayStartTime + 82800000L) {
                MethodTracer.o(47906);
                return true;
            }
        }

        MethodTracer.o(47906);
        return false;
    }

    public static long getDayStartTime() {
        MethodTracer.i(47907);
        // Calendar.getInstance uses the default time zone, so the result is today's local midnight
        // in epoch milliseconds.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long timeInMillis = calendar.getTime().getTime();
        MethodTracer.o(47907);
        return timeInMillis;
    }
}
