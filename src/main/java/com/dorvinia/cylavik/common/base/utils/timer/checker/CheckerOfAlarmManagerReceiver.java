/*
 * Handles the alarm broadcast by passing it to the CheckerOfAlarmManager singleton, and schedules
 * the next alarm only while that checker is still running.
 */
package com.dorvinia.cylavik.common.base.utils.timer.checker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CheckerOfAlarmManagerReceiver extends BroadcastReceiver {

    protected final static String ALARM_ACTION = "LIZHI_CHECKER_OF_ALARM_MANAGER_RECEIVER";

    @Override
    public void onReceive(Context context, Intent intent) {
        CheckerOfAlarmManager checker = CheckerOfAlarmManager.getInstance(context);
        checker.onAlarmReceived();
        // keep the alarm chain going while the checker runs
        if (checker.isRunning()) {
            checker.scheduleNextAlarm();
        }
    }
}
