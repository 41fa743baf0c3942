/*
 * Drives a signed-in user from the home's mine tab into the settings, through the exit
 * confirmation, and on to the launcher that the exit restarts. Each screen is built by the rule
 * from the intent the screen before it started, so the test follows the same chain of intents a
 * device would. It ends by giving the exit intent to the launcher and checking that the launcher
 * finishes itself and starts nothing further.
 */
package com.dorvinia.cylavik.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.ui.activity.SettingsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Leaving the app from the settings: the exit, confirmed, brings the launcher back over the screens
 * above it with its exit extra, and the launcher closes instead of opening the home again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class AppExitTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void theSettingsExitClosesTheAppThroughTheLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();
        // The settings row starts the settings screen by intent, and the next line picks up that
        // started intent.
        LoggedInHome.clickTab(nav, LoggedInHome.MINE_TAB).getView().findViewById(R.id.llSettingView).performClick();
        SettingsActivity settings = home.open(SettingsActivity.class, Start.nextStarted(app));

        settings.findViewById(R.id.settings_exit).performClick();
        // Idling the main looper lets the confirmation dialog's fragment transaction commit before
        // the fragments are searched; if several are found, the last DialogFragment is used.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = null;
        for (Fragment f : settings.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) confirm = (DialogFragment) f;
        }
        confirm.getDialog().findViewById(com.dorvinia.cylavik.common.R.id.dialog_ok).performClick();

        Intent exit = Start.nextStarted(app);
        assertTrue(exit.getBooleanExtra("absolutely_exit", false));
        // Masking isolates the clear-top bit, so other flags on the intent don't affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, exit.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        EntryPointActivity launcher = home.open(EntryPointActivity.class, exit);

        assertTrue(launcher.isFinishing());
        // Null here means the launcher, given the exit extra, queued no further screen such as the
        // home.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
