/*
 * Checks the companion's start and stop of the call service under Robolectric. Repeated starts
 * issue a single service start and set the calling flag. The created service shows a foreground
 * notification whose tap intent opens EntryPointActivity and whose text is the calling string.
 * Stop both issues a service stop and clears the flag, so a later start goes out again. The @After
 * stop resets the companion state that the tests share.
 */
package com.zalnera.voicecall.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import com.dorvinia.cylavik.activities.EntryPointActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The one-to-one call keeps a foreground service while it lasts: started once however often the call asks, its
 * notification brings the user back to the app, and a stop ends it so that the next call starts it again.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceCallingServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void endTheCall() {
        // The companion's calling state outlives a single test, so it is cleared after each one.
        VoiceCallingService.Companion.stop(app);
    }

    @Test
    public void aCallStartsTheServiceOnceAndItsNotificationOpensTheApp() {
        VoiceCallingService.Companion.start(app);
        // A second start while the call is already active must not issue another start.
        VoiceCallingService.Companion.start(app);

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(VoiceCallingService.class.getName(), started.getComponent().getClassName());
        // Only one start was recorded for the two calls.
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(VoiceCallingService.Companion.getCalling());

        // Starting the service records an intent but creates nothing; buildService with create()
        // runs it, and that is where the foreground notification is read from.
        VoiceCallingService service = Robolectric.buildService(VoiceCallingService.class, started).create().get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        // getSavedIntent gives the intent held inside the notification's PendingIntent.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(EntryPointActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(app.getString(com.zalnera.voicecall.R.string.voicecall_calling), shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void aStoppedCallStopsTheServiceAndTheNextCallStartsItAgain() {
        VoiceCallingService.Companion.start(app);
        // Consumes the first start, so the later assertion sees only the restart.
        shadowOf(app).getNextStartedService();

        VoiceCallingService.Companion.stop(app);

        assertEquals(VoiceCallingService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(VoiceCallingService.Companion.getCalling());
        VoiceCallingService.Companion.start(app);
        assertEquals(VoiceCallingService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
