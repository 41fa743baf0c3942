/*
 * The checker is a single instance made on first use, and the Checker base class drives onStart
 * and onStop. onStart sets one alarm an interval ahead. The alarm's broadcast goes to the
 * receiver, which calls onAlarmReceived and scheduleNextAlarm. onStop cancels whatever alarm is
 * pending. getContext, getInterval and getCallback come from the base class.
 */
package com.dorvinia.cylavik.common.base.utils.timer.checker;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * Checks once every interval through AlarmManager: each alarm reaches
 * CheckerOfAlarmManagerReceiver, which reports it and sets the next one while the checker runs.
 */
public class CheckerOfAlarmManager extends Checker {

    private static CheckerOfAlarmManager instance;

    /**
     * Synchronized so two threads cannot build two instances; the context of the first call is the
     * one kept, and later contexts are ignored.
     */
    public static synchronized CheckerOfAlarmManager getInstance(Context context) {
        if (instance == null) {
            instance = new CheckerOfAlarmManager(context);
        }
        return instance;
    }

    private CheckerOfAlarmManager(Context context) {
        super(context);
    }

    @Override
    protected void onStart() {
        scheduleNextAlarm();
    }

    @Override
    protected void onStop() {
        AlarmManager alarmManager = (AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(alarmIntent());
        }
    }

    /**
     * A changed interval takes effect from the next alarm.
     */
    public void scheduleNextAlarm() {
        AlarmManager alarmManager = (AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            // set() fires only once, so every later alarm must be set again.
            // ELAPSED_REALTIME_WAKEUP counts from boot, so changing the wall clock does not move
            // the alarm, and it wakes the device when due.
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + getInterval(), alarmIntent());
        }
    }

    public void onAlarmReceived() {
        CheckerCallback callback = getCallback();
        if (callback != null) {
            callback.onCheckerCallback();
        }
    }

    private PendingIntent alarmIntent() {
        Intent intent = new Intent(getContext(), CheckerOfAlarmManagerReceiver.class)
                .setAction(CheckerOfAlarmManagerReceiver.ALARM_ACTION);
        // The intent is built the same way each time, with the same receiver, action and request
        // code 0, so the PendingIntent that cancel gets matches the one set earlier.
        return PendingIntent.getBroadcast(getContext(), 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
