/*
 * Checks that a privacy update carried by the home-page alert makes the home start
 * PrivacyDialogActivity with the update's title, text, update flag and entry type as extras. The
 * fake server from the LoggedInHome rule answers getHomePageAlert, then the test logs in, opens
 * the home and polls for the dialog's intent.
 */
package com.zentezo.heiye.home.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.mine.ui.activity.PrivacyDialogActivity;

import fm.lizhi.hy.basic.protocol.PushShowPrivacyAlert;
import fm.lizhi.hy.basic.protocol.service.ResponseHomePageAlert;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The home's privacy update: an update the server's home alert carries, newer than the user's agreement, opens the privacy dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class HomePrivacyUpdateAlertTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void aNewerPrivacyUpdateOpensTheUpdateDialogWithItsText() throws Exception {
        // The update is stamped with the current time, which the test takes to be later than the
        // user's stored agreement.
        home.server().answer("getHomePageAlert", new ResponseHomePageAlert(1,
                new PushShowPrivacyAlert("Privacy terms updated", "We changed how voice clips are kept.", System.currentTimeMillis())));
        LoggedInHome.logIn();
        home.openHome();

        Application app = RuntimeEnvironment.getApplication();
        Intent dialog = null;
        // Polls at most 200 times with 50 ms sleeps between misses, about 10 s in all;
        // getNextStartedActivity pops each intent, so intents for other activities are dropped
        // along the way.
        for (int i = 0; i < 200 && dialog == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && PrivacyDialogActivity.class.getName().equals(next.getComponent().getClassName())) dialog = next;
            else Thread.sleep(50);
        }
        assertNotNull(dialog);
        assertEquals("Privacy terms updated", dialog.getStringExtra("key_title"));
        assertEquals("We changed how voice clips are kept.", dialog.getStringExtra("key_content"));
        assertTrue(dialog.getBooleanExtra("key_is_update", false));
        assertEquals(2, dialog.getIntExtra("key_entry_type", 0));
    }
}
