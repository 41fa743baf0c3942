/*
 * Sends the two screen broadcasts to the application and idles the main looper after each so the
 * receiver runs. Between them it reads ShadowAlarmManager's schedule and the PendingIntent saved
 * in the alarm.
 */
package com.dorvinia.cylavik.boot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The screen broadcasts (ScreenOnOrOffReceiver, as the manifest registers it): the screen going off
 * sets the player's stop alarm two hours on; the screen coming on unlocked takes it back.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenOnOrOffReceiverTest {
    /**
     * Each test gets Robolectric's application for that test, so alarms set here do not carry
     * over.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theScreenGoingOffSetsThePlayersStopAlarmAndComingOnUnlockedTakesItBack() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Taken before the broadcast, so before + 7,200,000 ms (two hours) is a lower bound on any
        // trigger time the receiver computes afterwards.
        long before = System.currentTimeMillis();

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertTrue(alarm.getTriggerAtMs() >= before + 7200000L);
        // The shadow of the alarm's PendingIntent gives back the intent it was built with, showing
        // its target receiver and action.
        Intent stop = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AutoStopPlayerReceiver.class.getName(), stop.getComponent().getClassName());
        assertEquals("com.dorvinia.cylaVik.ACTION.stop_player_because_timeout", stop.getAction());

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();

        // No unlock broadcast is sent; ACTION_SCREEN_ON alone leaves no alarm scheduled.
        assertNull(alarms.peekNextScheduledAlarm());
    }
}
