/*
 * Keeps a two-hour alarm that broadcasts the stop-player timeout action to AutoStopPlayerReceiver.
 * On screen off it replaces any pending alarm and notifies OpenLockScreenReceiver. The alarm is
 * cancelled on screen on with no keyguard, or on user present unless a lock-screen activity is
 * marked shown. A custom action updates that static mark and returns before any screen handling.
 * Cancelling works because createStopPlayerIntent rebuilds a matching PendingIntent for the same
 * action.
 */
package com.dorvinia.cylavik.boot;

import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.common.Logger2;

/**
 * 屏幕开关广播。
 */
public class ScreenOnOrOffReceiver extends BroadcastReceiver {

    // 在off状态打开应用(打开了一个锁屏Activity)
    public static boolean isLockScreenActivityShown = false;

    /**
     * 判断手机锁屏状态。
     *
     * @return 如果锁屏，为<code>true</code>，否则<code>false</code>
     */
    public boolean isScreenLocked(Context context) {
        // inKeyguardRestrictedInputMode is true while the keyguard is showing.
        MethodTracer.i(146189);
        KeyguardManager mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        boolean suc = mKeyguardManager.inKeyguardRestrictedInputMode();
        MethodTracer.o(146189);
        return suc;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        MethodTracer.i(146188);
        AlarmManager mAlarmManger = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The state broadcast only updates the flag, which defaults to false when the extra is
        // missing.
        if ("com.dorvinia.cylaVik.ACTION.lock_screen_activity_state".equals(intent.getAction())) {
            isLockScreenActivityShown = intent.getBooleanExtra("lock_screen_activity_state",
                    false);
            MethodTracer.o(146188);
            return;
        }
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            boolean isScreenLocked = isScreenLocked(context);
            Logger2.info("screen turn on. isScreenLocked = %s", isScreenLocked);
            // If the screen turns on but stays locked, the alarm is kept; a later user-present
            // broadcast may cancel it.
            if (!isScreenLocked) {
                mAlarmManger.cancel(AutoStopPlayerReceiver.createStopPlayerIntent(context, "com.dorvinia.cylaVik.ACTION.stop_player_because_timeout"));
            }
        } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            Logger2.info("screen turn off.");
            // The old alarm is cancelled before the new one is set, so one timeout is pending.
            // Turning the screen off at time T sets RTC_WAKEUP for T + 7,200,000 ms, which is two
            // hours.
            mAlarmManger.cancel(AutoStopPlayerReceiver.createStopPlayerIntent(context, "com.dorvinia.cylaVik.ACTION.stop_player_because_timeout"));
            // 两小时后发出超时广播
            mAlarmManger.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 7200000L,
                    AutoStopPlayerReceiver.createStopPlayerIntent(context, "com.dorvinia.cylaVik.ACTION.stop_player_because_timeout"));
            // An explicit broadcast to OpenLockScreenReceiver, whose only effect is a log line.
            context.sendBroadcast(new Intent(context, OpenLockScreenReceiver.class));
        } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
            Logger2.info("user present.");
            // 退出锁屏，需要判断是否是在off时触发的LockScreenActivity
            if (!isLockScreenActivityShown) {
                // The alarm is kept when the screen-off state had shown the lock-screen activity.
                mAlarmManger.cancel(AutoStopPlayerReceiver.createStopPlayerIntent(context, "com.dorvinia.cylaVik.ACTION.stop_player_because_timeout"));
            }
        }
        MethodTracer.o(146188);
    }
}
